/*
 * View helpers: bindCallback applies a callback to a view now and again each time the view is
 * attached to a window (e.g. after a theme change rebuilt the screen); onLayout runs a callback once
 * after the view's next layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewUtils {
    public interface Callback {
        void apply(@NonNull View view);
    }

    private ViewUtils() {
    }

    public static void bindCallback(@NonNull View view, @NonNull Callback callback) {
        callback.apply(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                callback.apply(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The app's components (shared objects) for the context's application. */
    @NonNull
    public static com.opera.android.OperaApplication getComponent(@NonNull android.content.Context context) {
        return com.opera.android.OperaApplication.get(context);
    }

    public static void setWindowInsetsListener(@NonNull View view,
            @NonNull androidx.core.view.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** Runs action once the view is attached and laid out. */
    public static void postOnLayout(@NonNull View view, @NonNull Runnable action) {
        view.post(action);
    }

    /** Registers a theme listener on view and runs it now and each time the view is attached. */
    public static void attachListener(@NonNull View view, @NonNull ThemeObserver.Listener listener) {
        ThemeObserver.add(view, listener);
        bindCallback(view, listener::onThemeChanged);
    }

    /** Runs callback on view and on every view under it that is a type. */
    public static void forEachViewOfType(@NonNull View view, @NonNull Class<?> type, @NonNull Callback callback) {
        if (type.isInstance(view)) {
            callback.apply(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachViewOfType(group.getChildAt(i), type, callback);
            }
        }
    }

    /** Runs callback once, after the view's next layout. */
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

    /** Applies callback to view now and on each re-attach (theme change). */
    public static void attachListener(@NonNull View view, @NonNull Callback callback) {
        bindCallback(view, callback);
    }

    /** Registers a styler: applied now and again on each re-attach (theme change). */
    public static void registerStyler(@NonNull View view, @NonNull Callback styler) {
        bindCallback(view, styler);
    }

    /** Applies callback to view now and on each re-attach. */
    public static void attachCallback(@NonNull View view, @NonNull Callback callback) {
        bindCallback(view, callback);
    }

    /** Hides the soft keyboard shown for view's window. */
    public static void hideKeyboard(@NonNull View view) {
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Tells listener of each layout of view. */
    public static void bindListener(@NonNull View view, @NonNull View.OnLayoutChangeListener listener) {
        view.addOnLayoutChangeListener(listener);
    }
}
