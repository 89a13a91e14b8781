/*
 * View binding of a permission screen (layout site_settings_permission).
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.settings.StatusButton;

/**
 * Holds only view references for a permission screen: a list of sites, the default row with its
 * switch, two message views, a divider and an inner container.
 */
public final class SiteSettingsPermissionBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The RecyclerView of the sites that have a setting for this permission.
     */
    @NonNull public final RecyclerView allSitesSitePermissionList;
    /**
     * The permission's default is shown both as a status row and as a switch; the two are kept as
     * separate fields.
     */
    @NonNull public final StatusButton permissionDefault;
    @NonNull public final OperaSwitch permissionDefaultSwitch;
    /**
     * A LinearLayout distinct from rootView, so code that places views in container does not touch
     * the outer root.
     */
    @NonNull public final LinearLayout container;
    @NonNull public final OperaIconedMessage siteSettingsProtectedMediaIdentifiers;
    @NonNull public final OperaIconedMessage siteSettingsWeb3;
    @NonNull public final SeparatorView topDivider;

    /**
     * The two OperaIconedMessage parameters have the same type, so passing them in reverse still
     * compiles but would bind each field to the other message.
     */
    public SiteSettingsPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView allSitesSitePermissionList, @NonNull StatusButton permissionDefault,
            @NonNull OperaSwitch permissionDefaultSwitch, @NonNull LinearLayout container,
            @NonNull OperaIconedMessage siteSettingsProtectedMediaIdentifiers,
            @NonNull OperaIconedMessage siteSettingsWeb3, @NonNull SeparatorView topDivider) {
        this.rootView = rootView;
        this.allSitesSitePermissionList = allSitesSitePermissionList;
        this.permissionDefault = permissionDefault;
        this.permissionDefaultSwitch = permissionDefaultSwitch;
        this.container = container;
        this.siteSettingsProtectedMediaIdentifiers = siteSettingsProtectedMediaIdentifiers;
        this.siteSettingsWeb3 = siteSettingsWeb3;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer rootView, not container.
        return rootView;
    }
}
