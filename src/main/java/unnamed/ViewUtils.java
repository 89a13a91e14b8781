/*
 * View helpers: bindCallback applies a callback to a view now and again each time the view is
 * attached to a window (e.g. after a theme change rebuilt the screen); onLayout runs a callback once
 * after the view's next layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import com.opera.android.OperaApplication;

public final class ViewUtils {
    public interface Callback {
        void apply(@NonNull View view);
    }

    private ViewUtils() {
    }

    /**
     * Applies the callback at once and again on every later attach. The listener is never removed,
     * so calling this twice on one view runs the callback twice on each attach.
     */
    public static void bindCallback(@NonNull View view, @NonNull Callback callback) {
        callback.apply(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Uses v, the view the listener was added to.
                callback.apply(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @NonNull
    public static OperaApplication getComponent(@NonNull Context context) {
        return OperaApplication.get(context);
    }

    public static void setWindowInsetsListener(@NonNull View view,
            @NonNull OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Only posts the action to the view's message queue, so it runs on a later pass of the looper;
     * nothing ties it to a layout.
     */
    public static void postOnLayout(@NonNull View view, @NonNull Runnable action) {
        view.post(action);
    }

    /**
     * Registers with ThemeObserver and also calls onThemeChanged now and on each re-attach,
     * besides whatever ThemeObserver.add arranges.
     */
    public static void attachListener(@NonNull View view, @NonNull ThemeObserver.Listener listener) {
        ThemeObserver.add(view, listener);
        bindCallback(view, listener::onThemeChanged);
    }

    /**
     * Walks depth-first in pre-order: a matching group is handled before its children, and the
     * walk enters the children of any ViewGroup whether or not the group itself matched.
     */
    public static void forEachViewOfType(@NonNull View view, @NonNull Class<?> type, @NonNull Callback callback) {
        if (type.isInstance(view)) {
            callback.apply(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachViewOfType(group.getChildAt(i), type, callback);
            }
        }
    }

    /**
     * The listener removes itself before running the callback, so the callback runs once, on the
     * first layout change after this call; a layout the callback triggers does not call it again.
     */
    public static void onLayout(@NonNull View view, @NonNull Runnable callback) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                callback.run();
            }
        });
    }

    /**
     * This and the next two helpers only forward to bindCallback, with the same
     * apply-now-and-on-each-attach behaviour.
     */
    public static void attachListener(@NonNull View view, @NonNull Callback callback) {
        bindCallback(view, callback);
    }

    public static void registerStyler(@NonNull View view, @NonNull Callback styler) {
        bindCallback(view, styler);
    }

    public static void attachCallback(@NonNull View view, @NonNull Callback callback) {
        bindCallback(view, callback);
    }

    /**
     * Hides the soft keyboard for the window this view belongs to, through its window token, with
     * no extra flags.
     */
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager keyboard = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Unlike onLayout, the listener stays until the caller removes it and fires on every layout
     * change.
     */
    public static void bindListener(@NonNull View view, @NonNull View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }
}
