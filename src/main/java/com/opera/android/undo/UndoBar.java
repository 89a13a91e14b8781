/*
 * A bar at the bottom of a screen telling about items just removed, with an undo button. show()
 * adds items and shows the bar; undo hands them back to the undo listener; when the bar times out
 * or is dismissed the callback gets the items for good. Either way the dismiss listener hears how
 * it went.
 */
package com.opera.android.undo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.List;

public class UndoBar<T> {
    public static final long TIMEOUT_MS = 5000;

    public enum DismissEvent { ACTION, TIMEOUT }

    public interface DismissListener {
        void onUndoDismiss(@NonNull DismissEvent event);
    }

    public interface Callback<T> extends DismissListener {
        void removeItems(@NonNull ArrayList<T> items);
    }

    /** Takes back the items of an undone removal. */
    public interface UndoListener<T> {
        void onUndo(@NonNull List<T> items);
    }

    @NonNull
    public final ArrayList<T> items = new ArrayList<>();
    @Nullable
    public UndoListener<T> undoListener;

    private final Activity activity;
    private final ViewGroup container;
    private final Callback<T> callback;
    private final DismissListener dismissListener;
    private final boolean darkTheme;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(true);
    private int messagePluralsRes;
    private LinearLayout bar;
    private TextView message;

    private UndoBar(Activity activity, ViewGroup container, Callback<T> callback,
            DismissListener dismissListener, boolean darkTheme) {
        this.activity = activity;
        this.container = container;
        this.callback = callback;
        this.dismissListener = dismissListener;
        this.darkTheme = darkTheme;
    }

    /** A bar shown at the bottom of container. */
    @NonNull
    public static <T> UndoBar<T> create(@NonNull Activity activity, @NonNull View container,
            @NonNull Callback<T> callback, @NonNull DismissListener dismissListener, boolean darkTheme) {
        return new UndoBar<>(activity, (ViewGroup) container, callback, dismissListener, darkTheme);
    }

    /** The message: a plural resource taking the number of items. */
    public void setMessagePlurals(int pluralsRes) {
        messagePluralsRes = pluralsRes;
    }

    public void show(@NonNull List<T> newItems) {
        items.addAll(newItems);
        if (bar == null) {
            bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(darkTheme ? 0xFF121212 : 0xFF323232);
            bar.setClickable(true);
            message = new TextView(activity);
            message.setTextColor(Color.WHITE);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            message.setPadding(padding, 0, padding, 0);
            bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button undo = new Button(activity);
            undo.setText(R.string.undo_bar_undo);
            undo.setOnClickListener(v -> dismiss(false));
            bar.addView(undo);
            container.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        message.setText(activity.getResources().getQuantityString(messagePluralsRes, items.size(), items.size()));
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public boolean isShown() {
        return bar != null;
    }

    /** Hides the bar; commit gives the items to the callback for good, else they are undone. */
    public void dismiss(boolean commit) {
        handler.removeCallbacks(timeout);
        if (bar == null) {
            return;
        }
        container.removeView(bar);
        bar = null;
        ArrayList<T> shown = new ArrayList<>(items);
        items.clear();
        if (commit) {
            callback.removeItems(shown);
        } else if (undoListener != null) {
            undoListener.onUndo(shown);
        }
        dismissListener.onUndoDismiss(commit ? DismissEvent.TIMEOUT : DismissEvent.ACTION);
    }
}
