/*
 * Shows one permission type as a default control above a list of sites that have their own state,
 * with a reset footer below. onCreateView creates the PermissionSitesAdapter, binds the layout,
 * wraps the adapter for an empty state and picks the default control: none for notifications, a
 * StatusButton for types that support asking and offer more than two states, and a switch
 * otherwise. updateVisibility recomputes which parts show, and PermissionEventHandler re-runs the
 * adapter update and updateVisibility whenever permissions change. The handler is registered with
 * AppEvents in onViewCreated and unregistered in onDestroyView, so updates only arrive while the
 * view exists.
 */
package com.opera.android.settings;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.ActionBarFragment;
import com.opera.android.custom_views.OperaIconedMessage;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SeparatorView;

import unnamed.AppEvents;
import unnamed.DefaultSwitchListener;
import unnamed.EmptyViewWrapper;
import unnamed.ListSettingsFragment;
import unnamed.OnEvent;
import unnamed.PermissionManager;
import unnamed.PermissionSearchQueryListener;
import unnamed.PermissionState;
import unnamed.PermissionType;
import unnamed.PermissionUi;
import unnamed.PermissionsChangedEvent;
import unnamed.SearchExpandListener;
import unnamed.SettingsFooterBinding;
import unnamed.SettingsRowClickListener;
import unnamed.SiteSettingsPermissionBinding;

/**
 * This fragment corresponds to the pages where all pages of permission are listed. There are mainly two
 * components in this page, the default grant and the list of all sites with grants.
 */
public final class PermissionSettingsFragment extends ListSettingsFragment implements
        PermissionSitesAdapter.Listener
{
    public static final int DEFAULT_FLAGS = 0;

    public SiteSettingsPermissionBinding binding;

    public MenuItem searchMenuItem;
    public EmptyViewWrapper emptyAdapter;
    public SettingsFooterBinding footerBinding;
    public PermissionSitesAdapter adapter;
    @NonNull public final PermissionType permissionType;
    /**
     * Kept as one instance so the same object that is registered is later unregistered.
     */
    @NonNull public final PermissionEventHandler eventSubscriber = new PermissionEventHandler();

    /**
     * Last refresh flag passed to updateVisibility, so that permission change events re-apply the
     * same layout rather than reset it.
     */
    public boolean lastRefreshFlag;

    public PermissionSettingsFragment(int titleRes, @NonNull PermissionType permissionType)
    {
        super(createConfig(titleRes));
        this.permissionType = permissionType;
    }

    private static ActionBarFragment.Config createConfig(int titleRes)
    {
        ActionBarFragment.Config.Builder builder = ActionBarFragment.Config.Builder.createWithType(2);
        ActionBarFragment.Config config = builder.config;
        config.titleRes = titleRes;
        config.menuRes = R.menu.toolbar_search;
        builder.setFlag(1, true);
        return config;
    }

    public final void bindDefaultButton(StatusButton defaultButton)
    {
        defaultButton.setCaption(PermissionUi.getTitle(getContext(), permissionType));
        // The button's status text is derived from the stored default for this type, read from the
        // PermissionManager store each time the button is bound.
        PermissionState defaultState = PermissionManager.instance.store.getDefaultState(permissionType);
        defaultButton.setStatus(PermissionUi.getStateText(getContext(), permissionType, defaultState, null));
    }

    /**
     * Binds the switch to the default setting of this permission. When denying is one of the
     * available states the switch is checked unless the default is denied, otherwise it is
     * checked only when the default is granted.
     */
    public final void bindDefaultSwitch(OperaSwitch defaultSwitch)
    {
        defaultSwitch.setCaption(PermissionUi.getTitle(getContext(), permissionType));
        PermissionState defaultState = PermissionManager.instance.store.getDefaultState(permissionType);
        defaultSwitch.setStatus(PermissionUi.getStateText(getContext(), permissionType, defaultState, null));
        // For example, if the available states include DENIED and the default is ASK, the switch
        // is checked; if they lack DENIED and the default is ASK, it is unchecked, because only
        // GRANTED checks it then.
        boolean canDeny = false;
        for (PermissionState state : PermissionUi.getAvailableStates(permissionType)) {
            if (state == PermissionState.DENIED) {
                canDeny = true;
                break;
            }
        }
        if (canDeny) {
            defaultSwitch.setChecked(defaultState != PermissionState.DENIED);
        } else {
            defaultSwitch.setChecked(defaultState == PermissionState.GRANTED);
        }
    }

    @Override
    public final void onBackPressed(boolean fromActionBar) {
        // Back collapses an open search first; with search closed it closes the screen.
        if (searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
            searchMenuItem.collapseActionView();
        } else {
            close();
        }

    }

    @Override
    public final void createResetFooter(@NonNull LayoutInflater inflater, @NonNull ViewGroup footerLayout)
    {
        // The footer offers a single reset button with the secondary view hidden; updateVisibility
        // relies on footerBinding being set here.
        footerBinding = SettingsFooterBinding.inflate(inflater, footerLayout);
        footerBinding.primaryButton.setText(R.string.site_settings_reset_permissions);
        footerBinding.primaryButton.setOnClickListener(new SettingsRowClickListener(this, 28));
        footerBinding.secondaryView.setVisibility(View.GONE);
    }

    @Override
    public final void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView)
    {
        // The adapter is created before the layout so the empty wrapper and the visibility checks
        // below can use it; this fragment receives its Listener callbacks.
        adapter = new PermissionSitesAdapter(getContext(), permissionType, this);

        View child = inflater.inflate(R.layout.site_settings_permission, rootView, false);
        rootView.addView(child);
        int id;
        // id tracks the view being searched, so when one lookup returns null the exception after
        // the block names it; the root must also be a LinearLayout for the cast below.
        missing_view: {
        id = R.id.all_sites_site_permission_list;
        RecyclerView allSitesSitePermissionList = (RecyclerView) ViewBindings.findChildViewById(child, R.id.all_sites_site_permission_list);
        if (allSitesSitePermissionList != null) {
            id = R.id.permission_default;
            StatusButton permissionDefault = (StatusButton) ViewBindings.findChildViewById(child, R.id.permission_default);
            if (permissionDefault != null) {
                id = R.id.permission_default_switch;
                OperaSwitch permissionDefaultSwitch = (OperaSwitch) ViewBindings.findChildViewById(child, R.id.permission_default_switch);
                if (permissionDefaultSwitch != null) {
                    LinearLayout layout = (LinearLayout) child;
                    id = R.id.site_settings_protected_media_identifiers;
                    OperaIconedMessage siteSettingsProtectedMediaIdentifiers = (OperaIconedMessage) ViewBindings.findChildViewById(child, R.id.site_settings_protected_media_identifiers);
                    if (siteSettingsProtectedMediaIdentifiers != null) {
                        id = R.id.site_settings_web3;
                        OperaIconedMessage siteSettingsWeb3 = (OperaIconedMessage) ViewBindings.findChildViewById(child, R.id.site_settings_web3);
                        if (siteSettingsWeb3 != null) {
                            id = R.id.top_divider;
                            SeparatorView topDivider = (SeparatorView) ViewBindings.findChildViewById(child, R.id.top_divider);
                            if (topDivider != null) {
                                // The root layout is passed both as the root and as the container,
                                // so the transition below animates the root's own children.
                                binding = new SiteSettingsPermissionBinding(layout, allSitesSitePermissionList, permissionDefault, permissionDefaultSwitch, layout, siteSettingsProtectedMediaIdentifiers, siteSettingsWeb3, topDivider);
                                // Siblings move with an accelerate-decelerate curve when children
                                // appear or disappear, which smooths the visibility changes made
                                // by updateVisibility.
                                LayoutTransition layoutTransition = new LayoutTransition();
                                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                                layoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING, interpolator);
                                layoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, interpolator);
                                binding.container.setLayoutTransition(layoutTransition);

                                // Only notifications get an empty-state illustration; every other
                                // type passes 0. Web3 and protected-media types instead reveal
                                // their info message here, which updateVisibility may hide again.
                                int emptyIcon = 0;
                                if (permissionType == PermissionType.WEB3) {
                                    binding.siteSettingsWeb3.setVisibility(View.VISIBLE);
                                } else if (permissionType == PermissionType.PROTECTED_MEDIA_IDENTIFIER) {
                                    binding.siteSettingsProtectedMediaIdentifiers.setVisibility(View.VISIBLE);
                                } else if (permissionType == PermissionType.NOTIFICATIONS) {
                                    emptyIcon = R.drawable.illustration_notification;
                                }

                                emptyAdapter = new EmptyViewWrapper(adapter, R.string.no_sites_added, emptyIcon);
                                binding.allSitesSitePermissionList.setLayoutManager(new LinearLayoutManager(getContext()));
                                binding.allSitesSitePermissionList.setAdapter(emptyAdapter.adapter);

                                // Notifications show no default control at all; every other type
                                // gets exactly one of the button or the switch, and the other is
                                // hidden.
                                boolean isDefaultExcepted = permissionType != PermissionType.NOTIFICATIONS;
                                if (isDefaultExcepted) {
                                    // For example, a type that supports asking with three
                                    // available states uses the button; with only two, or without
                                    // ask support, it uses the switch.
                                    boolean canUseButtons = SettingsManager.isAskSupported(permissionType)
                                            && PermissionUi.getAvailableStates(permissionType).length > 2;
                                    if (canUseButtons) {
                                        StatusButton button = binding.permissionDefault;
                                        bindDefaultButton(button);
                                        // The listener receives this fixed order of ASK, GRANTED,
                                        // DENIED together with the button it updates.
                                        PermissionState[] stateOrder = {PermissionState.ASK, PermissionState.GRANTED, PermissionState.DENIED};

                                        button.setOnClickListener(new DefaultStateClickListener(this, stateOrder, button));
                                        binding.permissionDefaultSwitch.setVisibility(View.GONE);
                                    } else {
                                        OperaSwitch defaultSwitch = binding.permissionDefaultSwitch;
                                        bindDefaultSwitch(defaultSwitch);

                                        defaultSwitch.toggleListener = new DefaultSwitchListener(this, defaultSwitch);
                                        binding.permissionDefault.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.permissionDefault.setVisibility(View.GONE);
                                    binding.permissionDefaultSwitch.setVisibility(View.GONE);
                                }
                                // Refreshes the wrapper once the list is attached so its empty
                                // state matches the adapter.
                                emptyAdapter.refresh();
                                return;
                            }
                        }  
                    }
                }
            }
        }
         
        }
        throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView()
    {
        // Unregistered before the base teardown so no permission event reaches updateVisibility
        // while the view is being destroyed.
        AppEvents.unregister(eventSubscriber);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs with refresh false, so the default control and info messages start in their normal
        // state.
        updateVisibility(false);
        AppEvents.register(eventSubscriber);
    }

    /**
     * binding and footerBinding are both dereferenced, so this needs onCreateView and
     * createResetFooter to have run. refresh true hides the default control, info messages,
     * divider and footer; the flag is stored for the event handler.
     */
    public final void updateVisibility(boolean refresh) {
        lastRefreshFlag = refresh;
        findMenuItem(R.id.search).setVisible(adapter.getItemCount() > 0);

        boolean isDefaultExcepted = permissionType != PermissionType.NOTIFICATIONS;
        // For example, a non-notification type with three sites and refresh false shows the
        // default control, divider and footer; the same list with refresh true hides all three;
        // notifications with no sites hide the default control, divider and footer.
        int visibility = refresh || !isDefaultExcepted ? View.GONE : View.VISIBLE;
        // Same choice as in onCreateView, so only the control that was kept there is toggled; the
        // other stays gone.
        boolean canUseButtons = SettingsManager.isAskSupported(permissionType) && PermissionUi.getAvailableStates(permissionType).length > 2;
        if (canUseButtons) {
            binding.permissionDefault.setVisibility(visibility);
        } else {
            binding.permissionDefaultSwitch.setVisibility(visibility);
        }
        // The info messages follow the same rule as in onCreateView but also hide while refresh is
        // true.
        binding.siteSettingsWeb3.setVisibility(permissionType == PermissionType.WEB3 && !refresh && isDefaultExcepted ? View.VISIBLE : View.GONE);
        binding.siteSettingsProtectedMediaIdentifiers.setVisibility(permissionType == PermissionType.PROTECTED_MEDIA_IDENTIFIER && !refresh && isDefaultExcepted ? View.VISIBLE : View.GONE);

        boolean empty = adapter.getItemCount() == 0;
        boolean showExceptionsSeparator = isDefaultExcepted && !empty && !refresh;
        boolean hideFooter = empty || refresh;
        binding.topDivider.setVisibility(showExceptionsSeparator ? View.VISIBLE : View.GONE);
        footerBinding.rootView.setVisibility(hideFooter ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void setupSearchMenu(@NonNull MenuBuilder menu) {
        searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new PermissionSearchQueryListener(this));

        // Add search close listener
        searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this, menu));
    }

    public final class PermissionEventHandler
    {
        @OnEvent
        public void onPermissionChanged(PermissionsChangedEvent event)
        {
            // Re-runs the adapter update with its own current site list, then re-applies
            // visibility with the stored flag so an ongoing refresh state is kept.
            adapter.update(adapter.sites);
            updateVisibility(lastRefreshFlag);
        }
    }
}
