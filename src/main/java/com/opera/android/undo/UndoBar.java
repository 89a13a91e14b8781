/*
 * A bar at the bottom of a screen telling about items just acted on, with one action button.
 * show() adds items and shows the bar; the action button runs the action, or, on an undo bar,
 * hands the items back to the undo listener; when the bar times out or is dismissed for good the
 * callback gets the items. Either way the dismiss listener hears how it went.
 */
package com.opera.android.undo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UndoBarLayout;

/**
 * Items pile up across show() calls until one dismissal hands the whole batch to a single receiver
 * and clears the list.
 */
public class UndoBar<T> {
    /**
     * Each show() restarts the timer, so the bar stays up 5 seconds after the last show().
     */
    public static final long TIMEOUT_MS = 5000;

    /**
     * ACTION comes from the button or dismiss(false); TIMEOUT comes from the timer or
     * dismiss(true).
     */
    public enum DismissEvent { ACTION, TIMEOUT }

    public interface DismissListener {
        void onUndoDismiss(@NonNull DismissEvent event);
    }

    public interface Callback<T> extends DismissListener {
        void removeItems(@NonNull ArrayList<T> items);
    }

    public interface UndoListener<T> {
        void onUndo(@NonNull List<T> items);
    }

    @NonNull
    public final Context context;
    @NonNull
    public final UndoBarController controller = new UndoBarController(this);
    public boolean actionEnabled;
    public int messageResId;
    public int messagePluralsRes;
    @NonNull
    public final ArrayList<T> items = new ArrayList<>();
    @Nullable
    public UndoListener<T> undoListener;

    private final Activity activity;
    @Nullable
    private ViewGroup container;
    @Nullable
    private final Runnable action;
    private final Callback<T> callback;
    private final DismissListener dismissListener;
    private final boolean darkTheme;
    /**
     * A main-looper handler, so the timeout runs on the UI thread, where the bar's views may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(DismissEvent.TIMEOUT);

    private UndoBar(Activity activity, @Nullable Runnable action, Callback<T> callback, DismissListener dismissListener,
            boolean darkTheme) {
        this.activity = activity;
        this.context = activity;
        this.action = action;
        this.callback = callback;
        this.dismissListener = dismissListener;
        this.darkTheme = darkTheme;
    }

    @NonNull
    public static <T> UndoBar<T> create(@NonNull Activity activity, @NonNull Runnable action,
            @NonNull Callback<T> callback, @NonNull DismissListener dismissListener, boolean darkTheme) {
        // This form has an action and no container, so the bar goes into the activity's content
        // view and its button runs the action rather than the undo listener.
        return new UndoBar<>(activity, action, callback, dismissListener, darkTheme);
    }

    @NonNull
    public static <T> UndoBar<T> create(@NonNull Activity activity, @NonNull View container,
            @NonNull Callback<T> callback, @NonNull DismissListener dismissListener, boolean darkTheme) {
        // With no action, the button falls through to undoListener. The bar goes into the given
        // container, which must be a ViewGroup or the cast throws ClassCastException.
        UndoBar<T> bar = new UndoBar<>(activity, null, callback, dismissListener, darkTheme);
        bar.container = (ViewGroup) container;
        bar.actionEnabled = true;
        bar.controller.actionText = activity.getString(R.string.undo_bar_undo);
        return bar;
    }

    public void setMessagePlurals(int pluralsRes) {
        messagePluralsRes = pluralsRes;
    }

    /**
     * Rebinds only while the bar is on screen; otherwise the next show() binds it anyway.
     */
    public void updateMessage() {
        if (controller.layout != null) {
            controller.bind(controller.layout);
        }
    }

    public void show(@NonNull List<T> newItems) {
        // New items join those already waiting, so two removals before dismissal give one bar
        // holding two items.
        items.addAll(newItems);
        // The layout is inflated once per showing and reused by later show() calls until
        // dismissal.
        if (controller.layout == null) {
            ViewGroup content = container != null ? container : activity.findViewById(android.R.id.content);
            UndoBarLayout layout = (UndoBarLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.undo_bar, content, false);
            layout.setBackgroundResource(darkTheme ? R.color.undo_bar_dark : R.color.undo_bar_light);
            layout.actionButton.setOnClickListener(v -> dismiss(DismissEvent.ACTION));
            content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            controller.layout = layout;
        }
        controller.bind(controller.layout);
        // Removing first restarts the timer instead of adding a second one: shows at 0 s and at 3
        // s give one timeout at 8 s.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public boolean isShown() {
        // The layout is attached exactly while a batch waits, since dismiss clears both together.
        return controller.layout != null;
    }

    public void dismiss(boolean commit) {
        // true commits the items to the callback as a timeout would; false acts like a tap on the
        // button.
        dismiss(commit ? DismissEvent.TIMEOUT : DismissEvent.ACTION);
    }

    private void dismiss(DismissEvent event) {
        // The timer is cancelled even when the bar is already gone, so a late call does nothing.
        handler.removeCallbacks(timeout);
        // A second dismissal stops here, so receivers hear of each batch only once.
        if (controller.layout == null) {
            return;
        }
        ((ViewGroup) controller.layout.getParent()).removeView(controller.layout);
        controller.layout = null;
        // Copied before the clear, so receivers get the batch while items is already empty, and a
        // show() called from a receiver starts a fresh batch.
        ArrayList<T> shown = new ArrayList<>(items);
        items.clear();
        if (event == DismissEvent.ACTION) {
            // A bar with an action runs it and passes no items to the undo listener; a bar with
            // neither an action nor an undo listener drops the items.
            if (action != null) {
                action.run();
            } else if (undoListener != null) {
                undoListener.onUndo(shown);
            }
        } else {
            // Timeouts and dismiss(true) pass the batch to callback.removeItems.
            callback.removeItems(shown);
        }
        // Called last, after the items have reached their receiver, for both events.
        dismissListener.onUndoDismiss(event);
    }
}
