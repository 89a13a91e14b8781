/*
 * Views of the privacy and security settings screen (fragment_privacy_and_security_settings),
 * looked up by PrivacySecurityBindingInflater.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.StatusButton;

/**
 * Holds the privacy and security screen's views: an illustration and message, and switches for ad
 * blocking, pop-ups, safe browsing, trackers and VPN. It also holds StatusButton rows for clearing
 * browsing data, clearing data on exit, cookies, data collection, secure DNS and site settings.
 * The views are found elsewhere and passed to the public constructor, which stores each in its
 * final field. getRoot then returns the LinearLayout root for ViewBinding users.
 */
public final class FragmentPrivacyAndSecuritySettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final StylingImageView illustration;
    @NonNull public final TextView message;
    @NonNull public final OperaSwitch settingsAdBlocking;
    @NonNull public final OperaSwitch settingsBlockPopups;
    @NonNull public final StatusButton settingsClearBrowsingData;
    @NonNull public final StatusButton settingsClearDataOnExit;
    @NonNull public final StatusButton settingsCookies;
    @NonNull public final StatusButton settingsDataCollection;
    @NonNull public final OperaSwitch settingsSafeBrowsing;
    @NonNull public final StatusButton settingsSecureDns;
    @NonNull public final StatusButton settingsSiteSettings;
    @NonNull public final OperaSwitch settingsTrackerBlocking;
    @NonNull public final OperaSwitch settingsVpn;

    /**
     * Parameters follow the field order; several share a type (five OperaSwitch, six
     * StatusButton), so a swapped pair compiles and silently binds the wrong rows, and callers
     * must keep this exact order.
     */
    public FragmentPrivacyAndSecuritySettingsBinding(@NonNull LinearLayout root,
            @NonNull StylingImageView illustration,
            @NonNull TextView message,
            @NonNull OperaSwitch settingsAdBlocking,
            @NonNull OperaSwitch settingsBlockPopups,
            @NonNull StatusButton settingsClearBrowsingData,
            @NonNull StatusButton settingsClearDataOnExit,
            @NonNull StatusButton settingsCookies,
            @NonNull StatusButton settingsDataCollection,
            @NonNull OperaSwitch settingsSafeBrowsing,
            @NonNull StatusButton settingsSecureDns,
            @NonNull StatusButton settingsSiteSettings,
            @NonNull OperaSwitch settingsTrackerBlocking,
            @NonNull OperaSwitch settingsVpn) {
        this.root = root;
        this.illustration = illustration;
        this.message = message;
        this.settingsAdBlocking = settingsAdBlocking;
        this.settingsBlockPopups = settingsBlockPopups;
        this.settingsClearBrowsingData = settingsClearBrowsingData;
        this.settingsClearDataOnExit = settingsClearDataOnExit;
        this.settingsCookies = settingsCookies;
        this.settingsDataCollection = settingsDataCollection;
        this.settingsSafeBrowsing = settingsSafeBrowsing;
        this.settingsSecureDns = settingsSecureDns;
        this.settingsSiteSettings = settingsSiteSettings;
        this.settingsTrackerBlocking = settingsTrackerBlocking;
        this.settingsVpn = settingsVpn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root LinearLayout as passed in, typed narrowly so callers need no cast.
        return root;
    }
}
