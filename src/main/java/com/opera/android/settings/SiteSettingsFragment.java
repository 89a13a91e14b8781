/*
 * Builds the site settings main screen as a list of thirteen status buttons and wires each one to
 * its own click listener. onCreateView inflates the layout, looks up every button and stores them
 * in a SiteSettingsMainBinding, or throws naming the first button it cannot find. onViewCreated
 * then attaches the listeners, each built with this fragment and an integer that tells apart
 * entries sharing a listener class, and starts collecting the state holder's flow into a
 * SiteSettingsStateObserver. The binding exists only between onCreateView and onDestroyView, so
 * everything in onViewCreated depends on the lookup having succeeded first.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;

import unnamed.AdblockOrTranslateClickListener;
import unnamed.AllSitesOrExternalAppsClickListener;
import unnamed.DownloadsOrWeb3NetworkClickListener;
import unnamed.FlowCollectors;
import unnamed.FragmentSettingsProvider;
import unnamed.LocationClickListener;
import unnamed.MicrophoneClickListener;
import unnamed.NotificationsClickListener;
import unnamed.ProtectedMediaOrWeb3ClickListener;
import unnamed.SettingsRowClickListener;
import unnamed.SiteSettingsDelegate;
import unnamed.SiteSettingsMainBinding;
import unnamed.SiteSettingsStateHolder;
import unnamed.SiteSettingsStateObserver;
import unnamed.TrackerBlockingClickListener;

public final class SiteSettingsFragment extends BaseSettingsNewFragment
{
    public static final int NO_FLAGS = 0;

    @NonNull
    public final SiteSettingsDelegate settingsDelegate;

    @NonNull
    public final SiteSettingsStateHolder stateSource;

    public SiteSettingsMainBinding binding;

    @NonNull
    public final FragmentSettingsProvider settingsProvider = new FragmentSettingsProvider(this, 2);

    /**
     * The title resource goes to the base class; the delegate is stored, and the state holder is
     * read again in onViewCreated each time a view is created.
     */
    public SiteSettingsFragment(@NonNull SiteSettingsDelegate settingsDelegate, @NonNull SiteSettingsStateHolder stateSource)
    {
        super(R.string.site_settings_title);
        this.settingsDelegate = settingsDelegate;
        this.stateSource = stateSource;
    }

    @Override
    public final void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView)
    {
        super.onCreateView(inflater, rootView);

        // Inflating with attachToRoot false lets the root view's layout parameters apply to the
        // new layout without attaching it; addView then attaches it explicitly.
        View child = inflater.inflate(R.layout.site_settings_main, rootView, false);
        rootView.addView(child);
        // id always holds the resource of the lookup in progress, so when a lookup returns null
        // and control falls out of the nested checks, the exception below names that view. For
        // example, if the camera button is missing, id is site_settings_camera and the message
        // ends with that resource's name.
        int id;
        missing_view: {
            id = R.id.site_settings_adblock;
            // Lookups run in a fixed order and stop at the first null; buttons later in the chain
            // are not searched once one is missing.
            StatusButton siteSettingsAdblock = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_adblock);
            if (siteSettingsAdblock != null) {
                id = R.id.site_settings_all_microphone;
                StatusButton siteSettingsAllMicrophone = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_all_microphone);
                if (siteSettingsAllMicrophone != null) {
                    id = R.id.site_settings_all_sites;
                    StatusButton siteSettingsAllSites = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_all_sites);
                    if (siteSettingsAllSites != null) {
                        id = R.id.site_settings_automatic_downloads;
                        StatusButton siteSettingsAutomaticDownloads = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_automatic_downloads);
                        if (siteSettingsAutomaticDownloads != null) {
                            id = R.id.site_settings_camera;
                            StatusButton siteSettingsCamera = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_camera);
                            if (siteSettingsCamera != null) {
                                id = R.id.site_settings_external_apps;
                                StatusButton siteSettingsExternalApps = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_external_apps);
                                if (siteSettingsExternalApps != null) {
                                    id = R.id.site_settings_location;
                                    StatusButton siteSettingsLocation = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_location);
                                    if (siteSettingsLocation != null) {
                                        id = R.id.site_settings_notifications;
                                        StatusButton siteSettingsNotifications = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_notifications);
                                        if (siteSettingsNotifications != null) {
                                            id = R.id.site_settings_protected_media_identifier;
                                            StatusButton siteSettingsProtectedMediaIdentifier = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_protected_media_identifier);
                                            if (siteSettingsProtectedMediaIdentifier != null) {
                                                id = R.id.site_settings_tracker_blocking;
                                                StatusButton siteSettingsTrackerBlocking = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_tracker_blocking);
                                                if (siteSettingsTrackerBlocking != null) {
                                                    id = R.id.site_settings_translate_web_pages;
                                                    StatusButton siteSettingsTranslateWebPages = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_translate_web_pages);
                                                    if (siteSettingsTranslateWebPages != null) {
                                                        id = R.id.site_settings_web3;
                                                        StatusButton siteSettingsWeb3 = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_web3);
                                                        if (siteSettingsWeb3 != null) {
                                                            id = R.id.site_settings_web3_network;
                                                            StatusButton siteSettingsWeb3Network = (StatusButton) ViewBindings.findChildViewById(child, R.id.site_settings_web3_network);
                                                            if (siteSettingsWeb3Network != null) {
                                                                // The layout root must be a LinearLayout or this
                                                                // cast fails; the buttons are passed in the binding
                                                                // constructor's fixed order, so swapping two
                                                                // arguments would bind a listener to the wrong
                                                                // button.
                                                                binding = new SiteSettingsMainBinding((LinearLayout) child, siteSettingsAdblock, siteSettingsAllMicrophone, siteSettingsAllSites, siteSettingsAutomaticDownloads, siteSettingsCamera, siteSettingsExternalApps, siteSettingsLocation, siteSettingsNotifications, siteSettingsProtectedMediaIdentifier, siteSettingsTrackerBlocking, siteSettingsTranslateWebPages, siteSettingsWeb3, siteSettingsWeb3Network);
                                                                // Returning here is the only way past the throw
                                                                // below; every other path reaches it.
                                                                return;
                                                            } else break missing_view;
                                                        }
                                                    }
                                                }   
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view is reported as a NullPointerException carrying the resource name of the
        // id that failed, not just the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(child.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the binding releases the view references; between this call and the next
        // onCreateView the field is null, so code touching it in that window would fail.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Listener classes shared by two entries are told apart by their integer:
        // AllSitesOrExternalAppsClickListener takes 0 for all sites and 1 for external apps,
        // ProtectedMediaOrWeb3ClickListener 1 for protected media and 0 for web3,
        // DownloadsOrWeb3NetworkClickListener 1 for downloads and 0 for the web3 network,
        // AdblockOrTranslateClickListener 1 for adblock and 0 for translation.
        binding.siteSettingsAllSites.setOnClickListener(new AllSitesOrExternalAppsClickListener(this, 0));
        binding.siteSettingsLocation.setOnClickListener(new LocationClickListener(this, 22));
        binding.siteSettingsNotifications.setOnClickListener(new NotificationsClickListener(this, 4));
        binding.siteSettingsCamera.setOnClickListener(new SettingsRowClickListener(this, 27));
        binding.siteSettingsAllMicrophone.setOnClickListener(new MicrophoneClickListener(this, 0));
        binding.siteSettingsExternalApps.setOnClickListener(new AllSitesOrExternalAppsClickListener(this, 1));
        binding.siteSettingsProtectedMediaIdentifier.setOnClickListener(new ProtectedMediaOrWeb3ClickListener(this, 1));
        binding.siteSettingsAutomaticDownloads.setOnClickListener(new DownloadsOrWeb3NetworkClickListener(this, 1));
        binding.siteSettingsAdblock.setOnClickListener(new AdblockOrTranslateClickListener(this, 1));
        binding.siteSettingsTrackerBlocking.setOnClickListener(new TrackerBlockingClickListener(this, 2));
        binding.siteSettingsWeb3.setOnClickListener(new ProtectedMediaOrWeb3ClickListener(this, 0));
        binding.siteSettingsWeb3Network.setOnClickListener(new DownloadsOrWeb3NetworkClickListener(this, 0));
        binding.siteSettingsTranslateWebPages.setOnClickListener(new AdblockOrTranslateClickListener(this, 0));

        // Collects the state holder's flow and hands each value to a SiteSettingsStateObserver
        // bound to this fragment; the binding's root view is passed along, so this call needs
        // onCreateView to have set the binding.
        FlowCollectors.collect(stateSource.getState(), getViewLifecycleOwner(), binding.rootView, null, new SiteSettingsStateObserver(this));
    }

    @Override
    @NonNull
    public final SettingsDelegate createSettingsDelegate()
    {
        return settingsProvider;
    }
}
