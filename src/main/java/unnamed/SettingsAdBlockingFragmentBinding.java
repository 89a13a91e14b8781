/*
 * The views of the ad blocking screen (layout settings_ad_blocking_fragment).
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.GraphView;

/**
 * Stores the ad blocking screen's views as final fields without inflating or looking them up. The
 * fields are therefore only as non-null as the arguments the caller passes.
 */
public final class SettingsAdBlockingFragmentBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final StatusButtonCheckable acceptCookieDialogs;
    @NonNull public final StatusButton adblockExcludedSites;
    @NonNull public final SettingsStatisticView adblockStatistics;
    @NonNull public final BigSwitchButton bigSwitchButton;
    @NonNull public final OperaSwitch blockCookieDialogs;
    @NonNull public final SeparatorView cookieBlockerSeparator;
    /**
     * This has the same type as cookieBlockerSeparator, so only the argument position tells the
     * two apart.
     */
    @NonNull public final SeparatorView excludedSitesSeparator;
    @NonNull public final FrameLayout hud;
    @NonNull public final GraphView usageGraph;

    /**
     * Arguments are taken by position, in the order the fields are declared.
     * cookieBlockerSeparator and excludedSitesSeparator are both SeparatorView, so a call that
     * swaps them still compiles and binds each separator to the other's place.
     */
    public SettingsAdBlockingFragmentBinding(@NonNull LinearLayout root, @NonNull StatusButtonCheckable acceptCookieDialogs,
            @NonNull StatusButton adblockExcludedSites, @NonNull SettingsStatisticView adblockStatistics,
            @NonNull BigSwitchButton bigSwitchButton, @NonNull OperaSwitch blockCookieDialogs,
            @NonNull SeparatorView cookieBlockerSeparator, @NonNull SeparatorView excludedSitesSeparator,
            @NonNull FrameLayout hud, @NonNull GraphView usageGraph) {
        this.root = root;
        this.acceptCookieDialogs = acceptCookieDialogs;
        this.adblockExcludedSites = adblockExcludedSites;
        this.adblockStatistics = adblockStatistics;
        this.bigSwitchButton = bigSwitchButton;
        this.blockCookieDialogs = blockCookieDialogs;
        this.cookieBlockerSeparator = cookieBlockerSeparator;
        this.excludedSitesSeparator = excludedSitesSeparator;
        this.hud = hud;
        this.usageGraph = usageGraph;
    }
}
