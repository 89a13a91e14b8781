/*
 * The views of the data savings screen (layout settings_data_savings_fragment).
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.GraphView;

/**
 * Plain holder of the data savings views, filled by its caller; it does no inflation or lookup and
 * has no getRoot, so callers read root directly.
 */
public final class DataSavingsBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final BigSwitchButton bigSwitch;
    @NonNull public final StatusButton imageQuality;
    @NonNull public final OperaIconedMessage vpnWarning;
    @NonNull public final SettingsStatisticView statistics;
    @NonNull public final LayoutDirectionFrameLayout hud;
    @NonNull public final GraphView savingsGraph;

    public DataSavingsBinding(@NonNull LinearLayout root, @NonNull BigSwitchButton bigSwitch,
            @NonNull StatusButton imageQuality, @NonNull OperaIconedMessage vpnWarning,
            @NonNull SettingsStatisticView statistics, @NonNull LayoutDirectionFrameLayout hud,
            @NonNull GraphView savingsGraph) {
        // Every field is final and set once, so a screen that recreates its views needs a new
        // binding rather than updating this one.
        this.root = root;
        this.bigSwitch = bigSwitch;
        this.imageQuality = imageQuality;
        this.vpnWarning = vpnWarning;
        this.statistics = statistics;
        this.hud = hud;
        this.savingsGraph = savingsGraph;
    }
}
