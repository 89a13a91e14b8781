/*
 * A bubble pointing at an anchor view: its layout shown over the parent, above the anchor
 * (position 1) or below it (0), offsetPx away. A tap on it dismisses it as a user interaction; its
 * dismiss button (id bubble_dismiss_button), when the layout has one, first tells the listeners.
 */
package com.opera.android.bubbleview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import org.chromium.base.ObserverList;

import unnamed.SheetEvents.SheetCallback;

/**
 * The view is inflated at construction but stays detached until show. Being shown simply means the
 * view has a parent, and dismiss removes it again.
 */
public class Bubble {
    public interface Listener {
        default void onShown() {
        }

        default void onDismissed(@NonNull SheetCallback event) {
        }

        default void onDismissClicked() {
        }
    }

    public static final int POSITION_BELOW = 0;
    public static final int POSITION_ABOVE = 1;

    @NonNull
    public final ObserverList<Listener> listeners = new ObserverList<>();
    @NonNull
    public final View view;
    @NonNull
    private final ViewGroup parent;
    @NonNull
    private final View anchor;
    private final int offsetPx;
    private final int position;

    public Bubble(@NonNull ViewGroup parent, @NonNull View anchor, int offsetPx, int position, int layoutRes) {
        this.parent = parent;
        this.anchor = anchor;
        this.offsetPx = offsetPx;
        this.position = position;
        // The parent is passed only so the layout's root parameters are resolved; the view is not
        // attached here.
        view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // A tap anywhere on the bubble dismisses it as a user interaction.
        view.setOnClickListener(v -> dismiss(SheetCallback.USER_INTERACTION));
        View dismissButton = view.findViewById(R.id.bubble_dismiss_button);
        if (dismissButton != null) {
            // Listeners hear onDismissClicked first and then onDismissed. The button handles its
            // own click, so the bubble's own click listener does not also fire.
            dismissButton.setOnClickListener(v -> {
                for (Listener listener : listeners) {
                    listener.onDismissClicked();
                }
                dismiss(SheetCallback.USER_INTERACTION);
            });
        }
    }

    public void addListener(@NonNull Listener listener) {
        listeners.addObserver(listener);
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    /**
     * Must not be called while the bubble is shown, because addView throws for a view that already
     * has a parent.
     */
    public void show() {
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        parent.getLocationInWindow(parentAt);
        // The anchor's offset from the parent's top, worked out from window coordinates, so the
        // anchor need not be a direct child. Example: anchor at y=500 and parent at y=80 gives
        // top=420.
        int top = anchorAt[1] - parentAt[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == POSITION_ABOVE) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            // The margin is measured up from the parent's bottom. With parent height 1000, top 420
            // and offsetPx 16, bottomMargin is 596. The bubble's bottom then sits at y=404, which
            // is 16 px above the anchor's top.
            params.bottomMargin = parent.getHeight() - top + offsetPx;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            // Any position other than 1 lands here. With anchor height 48 and the numbers above,
            // topMargin is 420+48+16=484, i.e. 16 px below the anchor.
            params.topMargin = top + anchor.getHeight() + offsetPx;
        }
        // Lines up the bubble's left edge with the anchor's left edge, measured from the parent.
        params.leftMargin = anchorAt[0] - parentAt[0];
        parent.addView(view, params);
        for (Listener listener : listeners) {
            listener.onShown();
        }
    }

    public void dismiss(@NonNull SheetCallback event) {
        // Dismissing a bubble that is not shown does nothing and notifies nobody, so a second tap
        // cannot report twice.
        if (!isShown()) {
            return;
        }
        parent.removeView(view);
        for (Listener listener : listeners) {
            listener.onDismissed(event);
        }
    }
}
