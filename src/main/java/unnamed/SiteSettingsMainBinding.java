/*
 * View binding of the site settings screen (layout site_settings_main): its thirteen rows.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opera.android.settings.StatusButton;

/**
 * Holds only view references for the screen: the root LinearLayout that getRoot returns and the
 * StatusButton row of each setting.
 */
public final class SiteSettingsMainBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * SiteSettingsStateObserver writes a default status into eleven of these rows; it sets nothing
     * on siteSettingsAdblock or siteSettingsAllSites, and SiteSettingsStateHolder leaves ALL_SITES
     * out of its defaults.
     */
    @NonNull public final StatusButton siteSettingsAdblock;
    @NonNull public final StatusButton siteSettingsAllMicrophone;
    @NonNull public final StatusButton siteSettingsAllSites;
    @NonNull public final StatusButton siteSettingsAutomaticDownloads;
    @NonNull public final StatusButton siteSettingsCamera;
    @NonNull public final StatusButton siteSettingsExternalApps;
    @NonNull public final StatusButton siteSettingsLocation;
    @NonNull public final StatusButton siteSettingsNotifications;
    @NonNull public final StatusButton siteSettingsProtectedMediaIdentifier;
    @NonNull public final StatusButton siteSettingsTrackerBlocking;
    @NonNull public final StatusButton siteSettingsTranslateWebPages;
    @NonNull public final StatusButton siteSettingsWeb3;
    @NonNull public final StatusButton siteSettingsWeb3Network;

    /**
     * All thirteen rows share the type StatusButton, so the compiler cannot catch two arguments
     * that are swapped; the wrong row would then get another setting's status. Callers must pass
     * them in the order of this parameter list, which is the order the fields are assigned in.
     */
    public SiteSettingsMainBinding(@NonNull LinearLayout rootView, @NonNull StatusButton adblock,
            @NonNull StatusButton allMicrophone, @NonNull StatusButton allSites,
            @NonNull StatusButton automaticDownloads, @NonNull StatusButton camera,
            @NonNull StatusButton externalApps, @NonNull StatusButton location,
            @NonNull StatusButton notifications, @NonNull StatusButton protectedMediaIdentifier,
            @NonNull StatusButton trackerBlocking, @NonNull StatusButton translateWebPages,
            @NonNull StatusButton web3, @NonNull StatusButton web3Network) {
        this.rootView = rootView;
        this.siteSettingsAdblock = adblock;
        this.siteSettingsAllMicrophone = allMicrophone;
        this.siteSettingsAllSites = allSites;
        this.siteSettingsAutomaticDownloads = automaticDownloads;
        this.siteSettingsCamera = camera;
        this.siteSettingsExternalApps = externalApps;
        this.siteSettingsLocation = location;
        this.siteSettingsNotifications = notifications;
        this.siteSettingsProtectedMediaIdentifier = protectedMediaIdentifier;
        this.siteSettingsTrackerBlocking = trackerBlocking;
        this.siteSettingsTranslateWebPages = translateWebPages;
        this.siteSettingsWeb3 = web3;
        this.siteSettingsWeb3Network = web3Network;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer LinearLayout, which the caller attaches to the window; the rows are children
        // of it.
        return rootView;
    }
}
