/*
 * Shows the ad blocking settings page: an on/off switch, cookie dialog options and an excluded
 * sites entry that appear only while blocking is active, and a blocked-items counter with a usage
 * graph. Views are bound in onCreateView. onViewCreated registers the listeners and draws the page
 * the first time. Later setting or statistics changes redraw it through refreshAdBlockingControls
 * and refreshStatistics. Blocking counts as active only when the setting is on and the device
 * supports it. onDestroyView unregisters everything before dropping the binding, and onDestroy
 * cancels any confirmation still pending.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.ListenerRegistry;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SeparatorView;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.GraphView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class AdBlockingFragment extends BaseSettingsNewFragment implements PreferenceObserver, ThemedFragment {
    public static final int DEFAULT_MODE = 0;
    public SettingsAdBlockingFragmentBinding binding;
    /**
     * This is set once in onViewCreated and stays false until then; every active-state check ANDs
     * it with the setting.
     */
    public boolean adBlockSupported;
    @NonNull
    public final AdBlockStatistics.Observer statsCallback = new AdBlockStatistics.Observer() {
        @Override
        public final void onReset() {
        }

        @Override
        public final void onChanged() {
            refreshStatistics();
        }
    };
    @NonNull
    public final AdBlockStateListener settingsListener = new AdBlockStateListener(this);
    /**
     * Holds the handles of confirmation dialogs opened from the menu, so onDestroy can cancel
     * them.
     */
    @NonNull
    public final ArrayList pendingRequests = new ArrayList();
    @NonNull
    public final SettingsManager settingsManager;
    @NonNull
    public final ListenerRegistry listenerRegistry;
    @NonNull
    public final AdBlockStatistics statisticsProvider;
    @NonNull
    public final AdBlockingPageConfig pageConfig;

    /**
     * The preferences feed only the page header config, which is built once here and returned by
     * createPageConfig; requireNonNull makes a null store fail at construction.
     */
    public AdBlockingFragment(@NonNull SettingsManager settingsManager, @NonNull ListenerRegistry listenerRegistry, @NonNull AdBlockStatistics statisticsProvider, @NonNull PreferenceStore sharedPreferences) {
        super(R.string.settings_ad_blocking_enable_button, R.menu.reset_stats_settings_menu);
        this.settingsManager = settingsManager;
        this.listenerRegistry = listenerRegistry;
        this.statisticsProvider = statisticsProvider;
        Objects.requireNonNull(sharedPreferences);
        this.pageConfig = new AdBlockingPageConfig(sharedPreferences);
    }

    public final void refreshStatistics() {
        // For example, with the setting on but adBlockSupported false, the HUD is disabled and the
        // counter inactive, just as when the setting is off.
        boolean adBlockingEnabled = this.settingsManager.getAdBlocking() && this.adBlockSupported;
        this.binding.hud.setEnabled(adBlockingEnabled);
        long blockedItems = this.statisticsProvider.getBlockedCount();
        // The count is formatted with the default locale, so 12345 shows as 12,345 in an English
        // locale and as 12.345 in a German one.
        String formattedCount = NumberFormat.getNumberInstance().format(blockedItems);
        this.binding.adblockStatistics.binding.valueText.setText(formattedCount);
        this.binding.adblockStatistics.setActivated(adBlockingEnabled);
        GraphView graphView = this.binding.usageGraph;
        // Both graph colors are read from the current theme on each refresh, with black_12 as the
        // fallback, so a theme change is picked up on the next statistics refresh.
        graphView.lineColor = ThemeAttributes.getColorOrDefault(graphView.getContext(), R.attr.graphLineColor, R.color.black_12);
        graphView.invalidate();
        graphView.fillColor = ThemeAttributes.getColorOrDefault(graphView.getContext(), R.attr.graphColor, R.color.black_12);
        graphView.applyColors();
        // With no blocked items the graph is hidden but keeps its
        // space, so the layout does not jump when the first item is counted.
        graphView.setVisibility(blockedItems > 0L ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.postOnLayout(graphView, new IndexedViewAction(this, 25, graphView));
        MenuItem resetStats = this.findMenuItem(R.id.reset_stats);
        // The reset menu item is shown only once at least one item has been blocked.
        boolean blockedItemsAvailable = this.statisticsProvider.getBlockedCount() > 0L;
        resetStats.setVisible(blockedItemsAvailable);
    }

    /**
     * Redraws the switch and option rows from the current setting. It runs on first display and on
     * every relevant setting change, and it replaces the switch's click listener each time.
     */
    public final void refreshAdBlockingControls() {
        boolean adBlockingEnabled = this.settingsManager.getAdBlocking() && this.adBlockSupported;
        // State 3 means on and 0 means off; DispatchClickListener action 5 reads this same state
        // to decide whether a click enables or disables blocking.
        this.binding.bigSwitchButton.setState(adBlockingEnabled ? 3 : 0);
        BigSwitchButton adBlockingSwitch = this.binding.bigSwitchButton;
        DispatchClickListener dispatchClickListener = new DispatchClickListener(this, 5, adBlockingSwitch);
        adBlockingSwitch.setOnClickListener(dispatchClickListener);
        // These rows show only while blocking is active, so when
        // blocking is off they take no space.
        View[] controls = new View[]{this.binding.cookieBlockerSeparator, this.binding.blockCookieDialogs, this.binding.acceptCookieDialogs, this.binding.excludedSitesSeparator, this.binding.adblockExcludedSites};
        for (View control : controls) {
            control.setVisibility(adBlockingEnabled ? View.VISIBLE : View.GONE);
        }
        if (adBlockingEnabled) {
            this.binding.bigSwitchButton.setState(3);
            this.binding.bigSwitchButton.setTitle(this.getResources().getString(R.string.settings_ad_blocking_enabled));
            this.binding.bigSwitchButton.setSubtitle(this.getResources().getString(R.string.adblock_switch_label_enabled));
            OperaSwitch blockCookieDialogsSwitch = this.binding.blockCookieDialogs;
            blockCookieDialogsSwitch.setChecked(settingsManager.getBoolean("banner_blocker"));
            blockCookieDialogsSwitch.toggleListener = new IndexedSwitchListener(5, this);
            StatusButtonCheckable acceptCookieDialogsCheckbox = this.binding.acceptCookieDialogs;
            // Auto-accept can be changed only while cookie dialog blocking is on; its checked
            // state is still loaded from banner_auto_accept either way.
            acceptCookieDialogsCheckbox.setEnabled(settingsManager.getBoolean("banner_blocker"));
            acceptCookieDialogsCheckbox.setChecked(settingsManager.getBoolean("banner_auto_accept"));
            acceptCookieDialogsCheckbox.checkedListener = new AutoAcceptCheckedListener(this);
        } else {
            this.binding.bigSwitchButton.setState(0);
            this.binding.bigSwitchButton.setTitle(this.getResources().getString(R.string.settings_ad_blocking_disabled));
            this.binding.bigSwitchButton.setSubtitle(this.getResources().getString(R.string.adblock_switch_label_disabled));
        }
    }

    /**
     * Only these four keys redraw the page, and both refreshes run because the active state drives
     * both the controls and the statistics.
     */
    @Override
    public final void onPreferenceChanged(@NonNull String key) {
        if ("ad_blocking".equals(key) || "banner_blocker".equals(key) || "banner_auto_accept".equals(key) || "tracker_blocker".equals(key)) {
            this.refreshAdBlockingControls();
            this.refreshStatistics();
        }
    }

    /**
     * Inflates the layout, attaches it, then looks up each required child in turn. The id variable
     * always holds the one currently being looked up, so the first missing view is the one named
     * in the exception.
     */
    @Override
    public final void onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        super.onCreateView(layoutInflater, viewGroup);
        View view = layoutInflater.inflate(R.layout.settings_ad_blocking_fragment, viewGroup, false);
        viewGroup.addView(view);
        int id = R.id.accept_cookie_dialogs;
        StatusButtonCheckable statusButtonCheckable = (StatusButtonCheckable)ViewBindings.findChildViewById(view, R.id.accept_cookie_dialogs);
        if (statusButtonCheckable != null) {
            id = R.id.adblock_excluded_sites;
            StatusButton statusButton = (StatusButton)ViewBindings.findChildViewById(view, R.id.adblock_excluded_sites);
            if (statusButton != null) {
                id = R.id.adblock_statistics;
                SettingsStatisticView settingsStatisticView = (SettingsStatisticView)ViewBindings.findChildViewById(view, R.id.adblock_statistics);
                if (settingsStatisticView != null) {
                    id = R.id.big_switch_button;
                    BigSwitchButton bigSwitchButton = (BigSwitchButton)ViewBindings.findChildViewById(view, R.id.big_switch_button);
                    if (bigSwitchButton != null) {
                        id = R.id.block_cookie_dialogs;
                        OperaSwitch operaSwitch = (OperaSwitch)ViewBindings.findChildViewById(view, R.id.block_cookie_dialogs);
                        if (operaSwitch != null) {
                            id = R.id.cookie_blocker_separator;
                            SeparatorView cookieBlockerSeparator = (SeparatorView)ViewBindings.findChildViewById(view, R.id.cookie_blocker_separator);
                            if (cookieBlockerSeparator != null) {
                                id = R.id.excluded_sites_separator;
                                SeparatorView excludedSitesSeparator = (SeparatorView)ViewBindings.findChildViewById(view, R.id.excluded_sites_separator);
                                if (excludedSitesSeparator != null) {
                                    id = R.id.hud;
                                    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.hud);
                                    if (frameLayout != null) {
                                        id = R.id.usage_graph;
                                        GraphView graphView = (GraphView)ViewBindings.findChildViewById(view, R.id.usage_graph);
                                        if (graphView != null) {
                                            // The binding is created only when all nine views were
                                            // found, with the inflated root cast to LinearLayout.
                                            this.binding = new SettingsAdBlockingFragmentBinding((LinearLayout)view, statusButtonCheckable, statusButton, settingsStatisticView, bigSwitchButton, operaSwitch, cookieBlockerSeparator, excludedSitesSeparator, frameLayout, graphView);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if usage_graph is absent, every earlier lookup succeeds, id ends as
        // R.id.usage_graph, and that resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Every pending confirmation is finished with CANCELLED, and the list is then cleared so
        // the handles are not kept.
        ArrayList list = this.pendingRequests;
        for (PendingDialog dialog : (ArrayList<PendingDialog>) list) {
            dialog.finish(SheetEvents.SheetCallback.CANCELLED);
        }
        list.clear();
    }

    @Override
    public final void onDestroyView() {
        // Observers and listeners are removed before the binding is nulled, because a late
        // callback would reach a refresh method and dereference a null binding.
        this.statisticsProvider.observers.removeObserver(this.statsCallback);
        this.settingsManager.removeListener(this);
        this.listenerRegistry.remove(this.settingsListener);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem menuItem) {
        // The base class gets the first chance at every menu item; reset_stats is handled here
        // only if the base class declined it.
        if (!super.onMenuItemClick(menuItem)) {
            if (menuItem.getItemId() == R.id.reset_stats) {
                // The confirmation's handle goes into pendingRequests so onDestroy can cancel it
                // if the fragment is destroyed first.
                this.pendingRequests.add(ConfirmDialogs.show(this.requireContext(), 0, R.string.settings_ad_blocking_clear_statistics, R.string.settings_ad_blocking_confirm_clear, new IndexedConfirmAction(this, 1)));
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are registered before the first refresh so later changes trigger a redraw.
        // adBlockSupported must be set before either refresh, because both read it.
        this.listenerRegistry.add(this.settingsListener);
        this.settingsManager.addListener(this);
        this.statisticsProvider.observers.addObserver(this.statsCallback);
        this.adBlockSupported = AdBlockAvailability.isAvailable(this.requireContext());
        ViewUtils.attachListener(this.binding.hud, new DispatchingClickListener(this, 4));
        this.binding.adblockExcludedSites.setOnClickListener(new IndexedClickListener(this, 29));
        this.refreshAdBlockingControls();
        this.refreshStatistics();
        // This skips the switch's drawable transition, so the initial state shows at once.
        this.binding.bigSwitchButton.jumpDrawablesToCurrentState();
        // The layout transition is installed only after the first refresh, so the initial showing
        // or hiding of rows is not animated, while later toggles are.
        this.binding.root.setLayoutTransition(new LayoutTransition());
    }

    @Override
    @NonNull
    public final BaseSettingsNewFragment.SettingsDelegate createSettingsDelegate() {
        // Returns the same header config built in the constructor on every call.
        return this.pageConfig;
    }

    /** A theme change redraws the statistics, which read the graph colours from the theme. */
    @Override
    public final void refresh() {
        refreshStatistics();
    }
}
