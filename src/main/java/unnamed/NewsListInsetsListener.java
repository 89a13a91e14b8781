/*
 * Window insets listener of a screen, by kind. 1: keeps the news settings' chip grid clear of the
 * bottom system bar.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.opera.android.settings.NewsCategoriesSettingsFragment;

/**
 * Whatever its kind, it pads the fragment's list so the last rows can scroll above the bottom
 * system bar.
 */
public final class NewsListInsetsListener implements OnApplyWindowInsetsListener {
    @NonNull
    public final NewsCategoriesSettingsFragment fragment;
    public final int kind;

    public NewsListInsetsListener(@NonNull NewsCategoriesSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // recyclerView is null when the fragment's view does not exist, and the insets are then
        // passed on untouched.
        if (fragment.recyclerView != null) {
            View list = fragment.recyclerView;
            // Only the bottom padding is replaced by the bottom system window inset; the insets
            // are returned unconsumed so other listeners still see them.
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(),
                    insets.getSystemWindowInsetBottom());
        }
        return insets;
    }
}
