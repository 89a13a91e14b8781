/*
 * Settings screen for data savings: a big switch that mirrors the compression setting, an image
 * quality button, a VPN warning, a statistics value and a savings graph. The fragment observes the
 * settings manager from onAttach until onDetach, so every preference change refreshes the compression
 * section, and a change to "compression" also refreshes the whole screen. The view binding is
 * built in onCreateView, wired in onViewCreated and set to null in onDestroyView. The update methods
 * therefore run only while the view exists. Fragment arguments can ask for the free-data
 * onboarding dialog when the fragment attaches.
 */
package com.opera.android.settings.datasavings;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Configuration;
import android.text.format.Formatter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.ui.UiBridge;
import com.opera.android.vpn.VpnController;
import com.opera.android.widget.GraphView;

import java.util.Objects;

import unnamed.ActionClickListener;
import unnamed.CompressedMode;
import unnamed.ConfirmDialog;
import unnamed.DataSavingsBinding;
import unnamed.DataSavingsDependencies;
import unnamed.DataSavingsGraphClickListener;
import unnamed.DataSavingsSettings;
import unnamed.DataUsageTracker;
import unnamed.DialogButtonListener;
import unnamed.DialogHost;
import unnamed.DirectMode;
import unnamed.NavigableDialog;
import unnamed.OnboardingHost;
import unnamed.PreferenceObserver;
import unnamed.ProxyConfig;
import unnamed.StatusClickListener;
import unnamed.IndexedViewAction;
import unnamed.ViewUtils;

public final class DataSavingsFragment extends BaseSettingsNewFragment implements OnboardingHost, PreferenceObserver {
    public static final int INITIAL_VALUE = 0;
    @NonNull public final DialogHost dialogHost;
    @NonNull public final ProxyConfig proxyConfig;
    @NonNull public final SettingsManager settingsManager;
    @NonNull public final DataUsageTracker dataUsageTracker;
    @NonNull public final VpnController vpnController;
    @NonNull public final DataSavingsSettings settingsDescriptor;
    /**
     * Non-null only between onCreateView and onDestroyView; updateUi, updateStatisticText and
     * updateCompressionUi dereference it without checks.
     */
    public DataSavingsBinding binding;
    /**
     * When true, the statistics value shows the saved percentage; when false, it shows the
     * formatted saved byte count.
     */
    public boolean showPercentage;

    public DataSavingsFragment(@NonNull SettingsManager settingsManager, @NonNull VpnController vpnController, @NonNull ProxyConfig proxyConfig, @NonNull DataUsageTracker dataUsageTracker, @NonNull DialogHost dialogHost, @NonNull DataSavingsDependencies dependencies) {
        super(R.string.settings_data_savings_fragment_title, R.menu.data_savings_menu);
        this.settingsManager = settingsManager;
        this.vpnController = vpnController;
        this.proxyConfig = proxyConfig;
        this.dataUsageTracker = dataUsageTracker;
        this.dialogHost = dialogHost;
        // A null dependencies object fails here with NullPointerException, before
        // DataSavingsSettings ever sees it.
        Objects.requireNonNull(dependencies);
        this.settingsDescriptor = new DataSavingsSettings(dependencies, 1);
    }

    /**
     * The work is wrapped in a UiBridge callback added to the lifecycle. Once resumed, the callback
     * removes itself from the owner's lifecycle, and then chooses and shows the onboarding dialog.
     */
    public final void showFreeDataDialog(boolean autoEnableCompression) {
        getLifecycle().addObserver(new UiBridge() {
            @Override
            public final void onResume(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                // Compression is written only when the caller asked for it and the VPN state is
                // not enabled; with the VPN on, the request is ignored.
                if (autoEnableCompression && !vpnController.state.enabled)
                    settingsManager.setInt(1, "compression");
                NavigableDialog onboardingDialog;
                // Compression is read after the optional write above, so the choice between
                // CompressedMode and DirectMode sees that write.
                if (settingsManager.getCompression())
                    onboardingDialog = new CompressedMode();
                else
                    onboardingDialog = new DirectMode(proxyConfig, settingsManager, vpnController);
                dialogHost.show(onboardingDialog);
            }
        });
    }

    /**
     * Redraws the main section from two inputs: the compression flag and the saved bytes in a
     * fresh tracker snapshot. It covers the hud, the graph, the switch, the statistics and the
     * reset menu item, and then schedules a graph layout listener.
     */
    public final void updateUi() {
        boolean compressionEnabled = this.settingsManager.getCompression();
        this.binding.hud.setEnabled(compressionEnabled);
        View savingsGraph = this.binding.savingsGraph;
        long savedBytes = dataUsageTracker.getSnapshot().getSavedBytes();
        // INVISIBLE keeps the graph's layout space, so the screen does not shift when the savings
        // become non-zero.
        if (savedBytes == 0L)
            savingsGraph.setVisibility(View.INVISIBLE);
        else
            savingsGraph.setVisibility(View.VISIBLE);

        // The switch state, status text and label text all follow the compression flag as one set.
        if (compressionEnabled) {
            binding.bigSwitch.setState(3);
            binding.bigSwitch.setStatusText(this.getResources().getString(R.string.settings_data_savings_enabled));
            binding.bigSwitch.setLabelText(this.getResources().getString(R.string.data_savings_enabled_label));
        } else {
            binding.bigSwitch.setState(0);
            this.binding.bigSwitch.setStatusText(this.getResources().getString(R.string.settings_data_savings_disabled));
            this.binding.bigSwitch.setLabelText(this.getResources().getString(R.string.data_savings_disabled_label));
        }

        this.binding.statistics.setActivated(compressionEnabled);
        this.updateStatisticText();
        MenuItem menuItem = this.findMenuItem(R.id.reset_stats);
        boolean detailsMenuForDataSavingsIsVisible;
        // The reset_stats item shows only for a positive saved count; for example, 0 saved bytes
        // hides both the graph and this item.
        if (savedBytes > 0L)
            detailsMenuForDataSavingsIsVisible = true;
        else
            detailsMenuForDataSavingsIsVisible = false;
        menuItem.setVisible(detailsMenuForDataSavingsIsVisible);
        // The listener is posted until the graph is attached, so it runs only once the view can be
        // measured.
        ViewUtils.postOnLayout(savingsGraph, new IndexedViewAction(this, 19, savingsGraph));
    }

    /**
     * Reads a new snapshot on every call, so the value reflects the tracker at the time of the
     * call, not the one updateUi used.
     */
    public final void updateStatisticText() {
        Context context = this.binding.statistics.getContext();
        DataUsageTracker.Snapshot snapshot = dataUsageTracker.getSnapshot();
        long savedBytes = snapshot.getSavedBytes();
        if (showPercentage)
            binding.statistics.binding.valueText.setText(getString(R.string.data_savings_percentage, snapshot.getSavedPercent()));
        else
            this.binding.statistics.binding.valueText.setText(Formatter.formatShortFileSize(context, savedBytes));
    }

    public final void updateCompressionUi() {
        int vpnWarningVisibility;
        // The warning shows only when all three hold: the VPN state is enabled, the VPN is not
        // available, and compression is off.
        if (this.vpnController.state.enabled && !this.vpnController.isAvailable() && !this.settingsManager.getCompression())
            vpnWarningVisibility = View.VISIBLE;
        else
            vpnWarningVisibility = View.GONE;
        this.binding.vpnWarning.setVisibility(vpnWarningVisibility);
        StatusButton imageQualityButton = this.binding.imageQuality;
        // Image quality only matters with compression on, so the button is GONE otherwise.
        imageQualityButton.setVisibility(this.settingsManager.getCompression() ? View.VISIBLE : View.GONE);
        // Modes map as 2 to LOW, 3 to MEDIUM and 4 to HIGH; mode 1 and any other value keep this
        // OFF default. For example, mode 3 takes the middle else branch and gives MEDIUM.
        SettingsManager.ImageQuality imageQuality = SettingsManager.ImageQuality.OFF;
        int turboImageQualityMode = this.settingsManager.getTurboImageQualityMode();
        if (turboImageQualityMode != 1) {
            if (turboImageQualityMode != 2) {
                if (turboImageQualityMode != 3) {
                    if (turboImageQualityMode == 4) {
                        imageQuality = SettingsManager.ImageQuality.HIGH;
                    }
                } else {
                    imageQuality = SettingsManager.ImageQuality.MEDIUM;
                }
            } else {
                imageQuality = SettingsManager.ImageQuality.LOW;
            }
        }

        // The label text is resolved against the fragment's resources.
        imageQualityButton.setStatus(imageQuality.getLabel(this.getResources()));
    }

    @Override
    @NonNull
    public final String getOnboardingId() {
        return "data-savings";
    }

    @Override
    public final void onPreferenceChanged(@NonNull String key) {
        // Without a view, as on the back stack, there is nothing to redraw; onViewCreated redraws it.
        if (this.binding == null)
            return;
        this.updateCompressionUi();
        // The compression section is cheap to refresh for any key; the full redraw runs only when
        // the compression key itself changes.
        if ("compression".equals(key))
            this.updateUi();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with removeListener in onDetach; the fragment receives onPreferenceChanged between the
        // two calls.
        this.settingsManager.addListener(this);
        Bundle arguments = this.getArguments();
        if (arguments != null && arguments.getBoolean("extra_show_free_data_dialog", false)) {
            // The show flag is removed before the dialog opens, so a later attach with the same
            // bundle does not show it again. The compression flag defaults to false when absent.
            arguments.remove("extra_show_free_data_dialog");
            this.showFreeDataDialog(arguments.getBoolean("extra_enable_compression", false));
        }
    }

    @Override
    public final void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        super.onCreateView(inflater, root);
        // Inflated without attaching and then added by hand, so content is the inflated root, cast
        // to LinearLayout for the binding.
        View content = inflater.inflate(R.layout.settings_data_savings_fragment, root, false);
        root.addView(content);
        int viewId = R.id.big_switch_button;
        BigSwitchButton bigSwitchButton = (BigSwitchButton) ViewBindings.findChildViewById(content, R.id.big_switch_button);
        if (bigSwitchButton != null) {
            viewId = R.id.compression_image_quality;
            StatusButton imageQualityButton = (StatusButton) ViewBindings.findChildViewById(content, R.id.compression_image_quality);
            if (imageQualityButton != null) {
                viewId = R.id.data_savings_disables_vpn_warning;
                OperaIconedMessage vpnWarning = (OperaIconedMessage) ViewBindings.findChildViewById(content, R.id.data_savings_disables_vpn_warning);
                if (vpnWarning != null) {
                    viewId = R.id.data_savings_statistics;
                    SettingsStatisticView statisticsView = (SettingsStatisticView) ViewBindings.findChildViewById(content, R.id.data_savings_statistics);
                    if (statisticsView != null) {
                        viewId = R.id.hud;
                        LayoutDirectionFrameLayout hud = (LayoutDirectionFrameLayout) ViewBindings.findChildViewById(content, R.id.hud);
                        if (hud != null) {
                            viewId = R.id.savings_graph;
                            GraphView savingsGraph = (GraphView) ViewBindings.findChildViewById(content, R.id.savings_graph);
                            if (savingsGraph != null) {
                                this.binding = new DataSavingsBinding((LinearLayout) content, bigSwitchButton, imageQualityButton, vpnWarning, statisticsView, hud, savingsGraph);
                                return;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = content.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; any update call after this point would hit a null binding.
        this.binding = null;
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateUi();
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        // The base class gets the first chance at the item; only unhandled items reach the reset
        // check.
        if (super.onMenuItemClick(item))
            return true;
        if (item.getItemId() == R.id.reset_stats) {
            // The confirm dialog's button action lives in DialogButtonListener, which receives
            // this fragment.
            ConfirmDialog confirmDialog = new ConfirmDialog(0, R.string.clear_data_savings_dialog_message, R.string.clear_button, new DialogButtonListener(this, 1), false);
            this.dialogHost.show(confirmDialog);
            return true;
        } else
            return false;
    }

    @Override
    public final void onDetach() {
        // The fragment stops observing before the base teardown runs.
        this.settingsManager.removeListener(this);
        super.onDetach();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GraphView savingsGraph = this.binding.savingsGraph;
        ViewUtils.attachListener(savingsGraph, new DataSavingsGraphClickListener(this, savingsGraph));
        this.binding.bigSwitch.setOnClickListener(new ActionClickListener(this, 22));
        // Both update methods run here, so the first frame already matches the current settings.
        this.updateCompressionUi();
        this.updateUi();
        this.binding.statistics.setOnClickListener(new ActionClickListener(this, 27));
        View imageQualityButton = this.binding.imageQuality;
        imageQualityButton.setOnClickListener(new StatusClickListener(this, 10, imageQualityButton));
        // Makes the switch drawables show their current state without the state-change animation.
        this.binding.bigSwitch.jumpDrawablesToCurrentState();
        // The transition is installed after the initial updates, so their visibility changes are
        // not animated, while later ones, such as the VPN warning or the image quality button
        // appearing, are.
        this.binding.root.setLayoutTransition(new LayoutTransition());
    }

    @Override
    @NonNull
    public final BaseSettingsNewFragment.SettingsDelegate createSettingsDelegate() {
        return this.settingsDescriptor;
    }

}
