/*
 * View binding of the about_opera_fragment layout.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.LinkSettingsItem;
import com.opera.android.settings.StatusButton;

/**
 * Holds the root and the named child views of one inflated about_opera_fragment layout. The fields
 * are final, so a binding stays tied to that single view tree.
 */
public final class AboutOperaFragmentBinding {
    /**
     * The layout's root, which contains the rows below.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final StatusButton settingsConfiguration;
    @NonNull public final StatusButton settingsEula;
    @NonNull public final StatusButton settingsInstallationId;
    @NonNull public final StatusButton settingsPrivacyStatement;
    @NonNull public final StatusButton settingsTerms;
    @NonNull public final StatusButton settingsThirdParty;
    /**
     * The only row typed as LinkSettingsItem. Every other row is a StatusButton.
     */
    @NonNull public final LinkSettingsItem settingsUpdates;
    /**
     * A LinearLayout of its own, apart from the settingsUpdates item, so the section and the item
     * are separate references.
     */
    @NonNull public final LinearLayout settingsUpdatesSection;
    @NonNull public final StatusButton settingsVersion;

    /**
     * Arguments come in the same order as the fields and are stored as given, with no lookups or
     * checks here.
     */
    public AboutOperaFragmentBinding(@NonNull LinearLayout rootView, @NonNull StatusButton settingsConfiguration,
            @NonNull StatusButton settingsEula, @NonNull StatusButton settingsInstallationId,
            @NonNull StatusButton settingsPrivacyStatement, @NonNull StatusButton settingsTerms,
            @NonNull StatusButton settingsThirdParty, @NonNull LinkSettingsItem settingsUpdates,
            @NonNull LinearLayout settingsUpdatesSection, @NonNull StatusButton settingsVersion) {
        this.rootView = rootView;
        this.settingsConfiguration = settingsConfiguration;
        this.settingsEula = settingsEula;
        this.settingsInstallationId = settingsInstallationId;
        this.settingsPrivacyStatement = settingsPrivacyStatement;
        this.settingsTerms = settingsTerms;
        this.settingsThirdParty = settingsThirdParty;
        this.settingsUpdates = settingsUpdates;
        this.settingsUpdatesSection = settingsUpdatesSection;
        this.settingsVersion = settingsVersion;
    }
}
