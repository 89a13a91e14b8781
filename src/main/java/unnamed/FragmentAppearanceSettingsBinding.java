/*
 * Views of the appearance settings screen (fragment_appearance_settings).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/**
 * Keeps the appearance settings screen's root and its eleven child views, filled once the
 * constructor has looked each one up.
 */
public final class FragmentAppearanceSettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final RecyclerView settingsThemeChoices;
    @NonNull public final RecyclerView settingsThemeAccentChoices;
    @NonNull public final StatusButton settingsWallpaper;
    @NonNull public final StatusButton settingsNightModeWarning;
    @NonNull public final OperaSwitch settingsNightMode;
    @NonNull public final OperaSwitch settingsForceDarkPages;
    @NonNull public final OperaSwitch settingsShowTabBar;
    @NonNull public final StatusButton settingsAddressBar;
    @NonNull public final StatusButton settingsToolbars;
    @NonNull public final StatusButton settingsAccessibility;
    @NonNull public final StatusButton settingsGesturesShortcuts;

    /**
     * root must be a LinearLayout, or the cast throws ClassCastException before any lookup runs;
     * the lookups then run in field order, each by its resource id.
     */
    private FragmentAppearanceSettingsBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        settingsThemeChoices = Views.require(root, R.id.settings_theme_choices);
        settingsThemeAccentChoices = Views.require(root, R.id.settings_theme_accent_choices);
        settingsWallpaper = Views.require(root, R.id.settings_wallpaper);
        settingsNightModeWarning = Views.require(root, R.id.settings_night_mode_warning);
        settingsNightMode = Views.require(root, R.id.settings_night_mode);
        settingsForceDarkPages = Views.require(root, R.id.settings_force_dark_pages);
        settingsShowTabBar = Views.require(root, R.id.settings_show_tab_bar);
        settingsAddressBar = Views.require(root, R.id.settings_address_bar);
        settingsToolbars = Views.require(root, R.id.settings_toolbars);
        settingsAccessibility = Views.require(root, R.id.settings_accessibility);
        settingsGesturesShortcuts = Views.require(root, R.id.settings_gestures_shortcuts);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAppearanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params; the view
        // is added by hand only when asked, and then parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_appearance_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The constructor does the lookups, so a binding is returned only after every view has
        // been looked up.
        return new FragmentAppearanceSettingsBinding(root);
    }
}
