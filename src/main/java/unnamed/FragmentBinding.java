/*
 * View binding of the settings_data_collection layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/**
 * Plain holder for the data collection screen's views: a ConstraintLayout root, an illustration,
 * the LinearLayout of switches, the consent StatusButton, and switches for personalized ads and
 * news, general interests, location, news topics and usage statistics. The public constructor sets
 * every field once from views the caller has already found. It neither implements ViewBinding nor
 * inflates anything, so it has no getRoot, and callers read rootView directly.
 */
public final class FragmentBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView illustration;
    @NonNull public final OperaSwitch settingsAllowPersonalizedAds;
    @NonNull public final OperaSwitch settingsAllowPersonalizedNews;
    @NonNull public final StatusButton settingsCmpConsent;
    @NonNull public final OperaSwitch settingsGeneralInterests;
    @NonNull public final OperaSwitch settingsLocation;
    @NonNull public final OperaSwitch settingsNewsTopics;
    @NonNull public final OperaSwitch settingsUsageStatistics;
    @NonNull public final LinearLayout switches;

    /**
     * Arguments are stored as given, with no lookup or check; several share the OperaSwitch type,
     * so passing them out of order compiles but binds the wrong switches.
     */
    public FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView illustration,
            @NonNull OperaSwitch settingsAllowPersonalizedAds, @NonNull OperaSwitch settingsAllowPersonalizedNews,
            @NonNull StatusButton settingsCmpConsent, @NonNull OperaSwitch settingsGeneralInterests,
            @NonNull OperaSwitch settingsLocation, @NonNull OperaSwitch settingsNewsTopics,
            @NonNull OperaSwitch settingsUsageStatistics, @NonNull LinearLayout switches) {
        this.rootView = rootView;
        this.illustration = illustration;
        this.settingsAllowPersonalizedAds = settingsAllowPersonalizedAds;
        this.settingsAllowPersonalizedNews = settingsAllowPersonalizedNews;
        this.settingsCmpConsent = settingsCmpConsent;
        this.settingsGeneralInterests = settingsGeneralInterests;
        this.settingsLocation = settingsLocation;
        this.settingsNewsTopics = settingsNewsTopics;
        this.settingsUsageStatistics = settingsUsageStatistics;
        this.switches = switches;
    }
}
