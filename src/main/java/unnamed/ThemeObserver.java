/*
 * Theme-change listeners of views: ViewUtils.attachListener registers one on a view, and
 * notifyThemeChanged(root) runs those of every view under root after the theme changed in place
 * (a screen rebuilt for a new theme runs them again as its views attach).
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.List;

public final class ThemeObserver {
    public interface Listener {
        void onThemeChanged(@NonNull View view);
    }

    private ThemeObserver() {
    }

    @SuppressWarnings("unchecked")
    static void add(@NonNull View view, @NonNull Listener listener) {
        List<Listener> listeners = (List<Listener>) view.getTag(R.id.theme_listeners);
        if (listeners == null) {
            listeners = new ArrayList<>();
            view.setTag(R.id.theme_listeners, listeners);
        }
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    public static void notifyThemeChanged(@NonNull View root) {
        List<Listener> listeners = (List<Listener>) root.getTag(R.id.theme_listeners);
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onThemeChanged(root);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                notifyThemeChanged(group.getChildAt(i));
            }
        }
    }
}
