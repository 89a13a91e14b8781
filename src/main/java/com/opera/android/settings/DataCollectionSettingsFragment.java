/*
 * Builds the data-collection settings screen by inflating a layout, checking that every switch and
 * button view is present, and binding each switch to a preference key read from the
 * SettingsManager. onCreateView must run first, because onViewCreated, both refresh methods and
 * the preference listener all read binding, which onDestroyView clears again.
 * PreferenceChangeListener is added in onViewCreated and removed in onDestroyView. When a news key
 * changes it reloads the news feed and rebinds the news switches, and when an ads key changes it
 * rebuilds the ads row. NewsBlockingPersonalizationTracker writes an int setting each time the
 * news-blocked-by-personalization state flips. ConsentPolicy.isCmpEnabled decides whether ads
 * consent appears as a switch or as the consent button.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.ui.UiBridge;

import unnamed.ActionCallback;
import unnamed.ClickHandler;
import unnamed.ConsentPolicy;
import unnamed.DataCollectionSettingsDelegate;
import unnamed.FragmentBinding;
import unnamed.PreferenceObserver;
import unnamed.ToggleListener;
import unnamed.ViewIdBundler;
import unnamed.ViewUtils;

public final class DataCollectionSettingsFragment extends BaseSettingsNewFragment {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches a switch
     * dereferences it, so they must run inside that window.
     */
    public FragmentBinding binding;

    /**
     * A single instance, so the object passed to addObserver in onViewCreated is the same one
     * removeObserver takes out in onDestroyView.
     */
    @NonNull
    public final PreferenceChangeListener prefListener = new PreferenceChangeListener();

    /**
     * Created once per fragment and handed out by createSettingsDelegate every time it is called.
     */
    @NonNull
    public final DataCollectionSettingsDelegate settingsPage = new DataCollectionSettingsDelegate(this);

    /**
     * Consulted on every ads refresh and in onViewCreated, so the ads row and the
     * general-interests switch follow its current answer rather than a cached one.
     */
    @NonNull
    public final ConsentPolicy consentPolicy;

    public DataCollectionSettingsFragment(@NonNull ConsentPolicy consentPolicy) {
        super(R.string.settings_data_collection_title);
        this.consentPolicy = consentPolicy;
    }

    /**
     * Looks the manager up through the Application object on each call instead of storing it, so
     * it only works while requireContext() yields a context.
     */
    @NonNull
    public final SettingsManager getSettingsManager() {
        Context context = requireContext();
        return ((OperaApplication) context.getApplicationContext()).getSettingsManager();
    }

    @Override
    public final void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        super.onCreateView(inflater, container);

        // Inflated with attachToRoot false and then added to the container explicitly on the next
        // line.
        View view = inflater.inflate(R.layout.settings_data_collection, container, false);
        container.addView(view);

        // Look up every required child view; the first one missing is reported below.
        int missingId = R.id.illustration;
        // missingId is advanced just before each lookup, so on failure it names the first absent
        // view; if the illustration and ads switch exist but the news switch does not, it ends as
        // settings_allow_personalized_news and later views are never looked up.
        FragmentBinding viewBinding = null;
        ImageView illustration = ViewBindings.findChildViewById(view, R.id.illustration);
        if (illustration != null) {
            missingId = R.id.settings_allow_personalized_ads;
            OperaSwitch adsSwitch = ViewBindings.findChildViewById(view, R.id.settings_allow_personalized_ads);
            if (adsSwitch != null) {
                missingId = R.id.settings_allow_personalized_news;
                OperaSwitch newsSwitch = ViewBindings.findChildViewById(view, R.id.settings_allow_personalized_news);
                if (newsSwitch != null) {
                    missingId = R.id.settings_cmp_consent;
                    StatusButton cmpConsentButton = ViewBindings.findChildViewById(view, R.id.settings_cmp_consent);
                    if (cmpConsentButton != null) {
                        missingId = R.id.settings_general_interests;
                        OperaSwitch interestsSwitch = ViewBindings.findChildViewById(view,
                                R.id.settings_general_interests);
                        if (interestsSwitch != null) {
                            missingId = R.id.settings_location;
                            OperaSwitch locationSwitch = ViewBindings.findChildViewById(view, R.id.settings_location);
                            if (locationSwitch != null) {
                                missingId = R.id.settings_news_topics;
                                OperaSwitch topicsSwitch = ViewBindings.findChildViewById(view,
                                        R.id.settings_news_topics);
                                if (topicsSwitch != null) {
                                    missingId = R.id.settings_usage_statistics;
                                    OperaSwitch statisticsSwitch = ViewBindings.findChildViewById(view,
                                            R.id.settings_usage_statistics);
                                    if (statisticsSwitch != null) {
                                        missingId = R.id.switches;
                                        LinearLayout switches = ViewBindings.findChildViewById(view, R.id.switches);
                                        if (switches != null) {
                                            // The cast requires the layout's root to be a
                                            // ConstraintLayout; the binding is built only when all
                                            // nine child views were found.
                                            viewBinding = new FragmentBinding((ConstraintLayout) view, illustration,
                                                    adsSwitch, newsSwitch, cmpConsentButton, interestsSwitch,
                                                    locationSwitch, topicsSwitch, statisticsSwitch, switches);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails fast at creation with the resource name of the missing view, rather than failing
        // later on a null switch.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;

        Bundle args = getArguments();
        // Runs only when the highlight flag is present and true; the key is then removed from the
        // bundle that requireArguments() returns before the ordering is worked out.
        if (args != null)
            if (args.getBoolean("DataCollectionSettingsFragment.highlight_news_personalization_consents", false)) {
                requireArguments().remove("DataCollectionSettingsFragment.highlight_news_personalization_consents");

                boolean newsTopicsIsOn = getSettingsManager().getBoolean("process_news_topics");
                boolean personalizedNewsIsOn = getSettingsManager().getPersonalizedNews();
                int feedFirstIdx;
                int[] ids;
                // When both settings agree, topics come first with index 0. When they differ, the
                // switch that is off comes first with index 1: topics on and news off gives ids
                // [news, topics] and feedFirstIdx 1.
                if (newsTopicsIsOn == personalizedNewsIsOn) {
                    feedFirstIdx = 0;
                    ids = new int[]{binding.settingsNewsTopics.getId(), binding.settingsAllowPersonalizedNews.getId()};
                } else if (!newsTopicsIsOn) {
                    feedFirstIdx = 1;
                    ids = new int[]{binding.settingsNewsTopics.getId(), binding.settingsAllowPersonalizedNews.getId()};
                } else {
                    feedFirstIdx = 1;
                    ids = new int[]{binding.settingsAllowPersonalizedNews.getId(), binding.settingsNewsTopics.getId()};
                }
                // Packs the order into the arguments, for the highlight.
                Bundle highlightArgs = ViewIdBundler.Factory.build(feedFirstIdx, ids);
                if (highlightArgs != null) {
                    requireArguments().putAll(highlightArgs);
                }
            }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before binding is cleared, so a late preference callback can
        // never reach a null binding.
        getSettingsManager().removeObserver(prefListener);
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner viewLifecycle = getViewLifecycleOwner();
        // The tracker takes its starting blocked state now, so only changes made after the view is
        // created are counted as flips.
        viewLifecycle.getLifecycle().addObserver(new NewsBlockingPersonalizationTracker(getSettingsManager()));

        getSettingsManager().addObserver(prefListener);

        // Every switch follows the same steps: its tag is set to the preference key it mirrors,
        // its checked state is loaded from SettingsManager, and a fresh ToggleListener is
        // attached. The refresh methods and the listener repeat these steps.
        OperaSwitch gaSwitch = binding.settingsUsageStatistics;
        boolean gaEnabled = getSettingsManager().getBoolean("ga_usage_statistics");
        gaSwitch.setTag("ga_usage_statistics");
        gaSwitch.setChecked(gaEnabled);
        gaSwitch.toggleListener = new ToggleListener();

        // With CMP enabled the general-interests switch is hidden and never bound, so it keeps no
        // tag or listener.
        if (consentPolicy.isCmpEnabled()) {
            binding.settingsGeneralInterests.setVisibility(View.GONE);
        } else {
            OperaSwitch interestsSwitch = binding.settingsGeneralInterests;
            boolean interestsEnabled = getSettingsManager().getBoolean("collect_website_categories");
            interestsSwitch.setTag("collect_website_categories");
            interestsSwitch.setChecked(interestsEnabled);
            interestsSwitch.toggleListener = new ToggleListener();
        }

        OperaSwitch newsTopicsSwitch = binding.settingsNewsTopics;
        boolean newsTopicsEnabled = getSettingsManager().getBoolean("process_news_topics");
        newsTopicsSwitch.setTag("process_news_topics");
        newsTopicsSwitch.setChecked(newsTopicsEnabled);
        newsTopicsSwitch.toggleListener = new ToggleListener();

        OperaSwitch locationSwitch = binding.settingsLocation;
        boolean locationEnabled = getSettingsManager().getBoolean("process_location");
        locationSwitch.setTag("process_location");
        locationSwitch.setChecked(locationEnabled);
        locationSwitch.toggleListener = new ToggleListener();

        refreshNewsSwitch();
        refreshAdsSwitch();

        ViewUtils.bindCallback(binding.illustration, new ActionCallback(this, 13));

        // Skips the state-change animations of the drawables, so switches set from code show their
        // final state immediately on first display.
        binding.switches.jumpDrawablesToCurrentState();
    }

    /**
     * With CMP enabled, the ads switch is hidden and the consent button is shown with a click
     * handler. Otherwise the button is hidden and the switch is rebound to "personalized_ads".
     * Each call re-reads consentPolicy, so a change in policy takes effect on the next refresh.
     */
    public final void refreshAdsSwitch() {
        if (consentPolicy.isCmpEnabled()) {
            binding.settingsAllowPersonalizedAds.setVisibility(View.GONE);
            binding.settingsCmpConsent.setVisibility(View.VISIBLE);
            binding.settingsCmpConsent.setOnClickListener(new ClickHandler(this, 1));
        } else {
            binding.settingsAllowPersonalizedAds.setVisibility(View.VISIBLE);
            binding.settingsCmpConsent.setVisibility(View.GONE);
            OperaSwitch adsSwitch = binding.settingsAllowPersonalizedAds;
            boolean personalizedAds = getSettingsManager().getPersonalizedAds();
            adsSwitch.setTag("personalized_ads");
            adsSwitch.setChecked(personalizedAds);
            adsSwitch.toggleListener = new ToggleListener();
        }
    }

    /**
     * Reloads the switch from getPersonalizedNews and replaces its ToggleListener on every call,
     * so repeated refreshes leave exactly one listener attached.
     */
    public final void refreshNewsSwitch() {
        OperaSwitch newsSwitch = binding.settingsAllowPersonalizedNews;
        boolean personalizedNews = getSettingsManager().getPersonalizedNews();
        newsSwitch.setTag("personalized_news");
        newsSwitch.setChecked(personalizedNews);
        newsSwitch.toggleListener = new ToggleListener();
    }

    /**
     * Watches only "personalized_news" and "process_news_topics". It records a change only when
     * isNewsBlockedByPersonalization actually flips, writing 0 when news became blocked and 1 when
     * it became unblocked.
     */
    public static class NewsBlockingPersonalizationTracker extends UiBridge implements PreferenceObserver {
        @NonNull
        public final SettingsManager settingsManager;
        public boolean wasBlocked;

        public NewsBlockingPersonalizationTracker(@NonNull SettingsManager settingsManager) {
            this.settingsManager = settingsManager;
            this.wasBlocked = settingsManager.isNewsBlockedByPersonalization();
        }

        @Override
        public final void onDestroy(@NonNull LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            settingsManager.removeObserver(this);
        }

        @Override
        public final void onCreate(@NonNull LifecycleOwner owner) {
            settingsManager.addObserver(this);
        }

        @Override
        public final void onPreferenceChanged(@NonNull String key) {
            if (key.equals("personalized_news") || key.equals("process_news_topics")) {
                boolean isBlocked = settingsManager.isNewsBlockedByPersonalization();
                // Example: wasBlocked false and the user turns personalized news off, making
                // isBlocked true, so 0 is written and wasBlocked becomes true. A later change to
                // the same key that leaves the state unchanged writes nothing.
                if (isBlocked != wasBlocked) {
                    wasBlocked = isBlocked;
                    settingsManager.setInt(isBlocked ? 0 : 1, "news_is_blocked_by_personalization_change");
                }
            }
        }
    }

    /**
     * An inner class because it reads the fragment's binding; it depends on being removed in
     * onDestroyView before binding is set to null.
     */
    public final class PreferenceChangeListener implements PreferenceObserver {

        @Override
        public final void onPreferenceChanged(@NonNull String key) {
            switch (key) {
                case "personalized_news":
                case "process_news_topics":
                    // The feed is reloaded first, then both news switches are re-read, since the
                    // event may come from either key and the two switches are shown together.
                    OperaApplication.from(getContext()).getNewsFeedManager().refresh(true, null);
                    OperaSwitch newsTopicsSwitch = binding.settingsNewsTopics;
                    boolean newsTopicsEnabled = getSettingsManager().getBoolean("process_news_topics");
                    newsTopicsSwitch.setTag("process_news_topics");
                    newsTopicsSwitch.setChecked(newsTopicsEnabled);
                    newsTopicsSwitch.toggleListener = new ToggleListener();
                    refreshNewsSwitch();
                    break;
                case "personalized_ads":
                    refreshAdsSwitch();
                    break;
                // This key feeds both the news and ads settings, so both rows are rebuilt; keys
                // not listed here are ignored.
                case "personalized_default":
                    refreshNewsSwitch();
                    refreshAdsSwitch();
                    break;
            }
        }
    }

    @Override
    @NonNull
    public final BaseSettingsNewFragment.SettingsDelegate createSettingsDelegate() {
        return settingsPage;
    }
}
