/*
 * Builds the About settings screen: it inflates a layout, binds its rows and fills them with the
 * app version, an installation id, a pushed-content status string and, when an updates channel is
 * configured, an updates link. getUpdateStatus reads timestamps from the pushed-content handler's
 * preferences and feeds both the first view setup and ForceCheckForPushedContentCallback, which
 * rewrites the configuration row after a check only while bindings is still set.
 * AboutSettingsProvider describes the same screen as a catalog entry and flags it when no updates
 * channel exists, the same test that hides the updates section. ThresholdClickListener is a base
 * for rows that react only after a set number of taps.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.custom_views.LinkSettingsItem;
import com.opera.android.ui.UiBridge;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.AboutContentBuilder;
import unnamed.AboutFragmentFactory;
import unnamed.AboutOperaFragmentBinding;
import unnamed.AboutTitleFactory;
import unnamed.ChildEntry;
import unnamed.ClickHandler;
import unnamed.EntryState;
import unnamed.InstallationIdStore;
import unnamed.PackageUtils;
import unnamed.ScreenSpec;
import unnamed.SettingsCatalog;
import unnamed.SettingsDsl;
import unnamed.SettingsHost;
import unnamed.SettingsRowClickListener;
import unnamed.TermsDataCollectionOrCloseClickListener;
import unnamed.ThirdPartyNoticesOrCloseClickListener;
import unnamed.UpdatesChannelClickListener;
import unnamed.UpdatesConfig;

public class AboutOperaFragment extends BaseSettingsNewFragment {

	/**
	 * Locale.ROOT keeps the digits independent of the device language, and the static block pins
	 * the zone to UTC, so the status text does not depend on device settings.
	 */
	@NonNull
	public static final SimpleDateFormat timestampFormat =
			new SimpleDateFormat("yyyyMMdd_HHmm", Locale.ROOT);

	static {
		timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Null until onCreateView finishes and again after onDestroyView, so code that runs later, such as
	 * the pushed-content callback, must check it before touching views.
	 */
	public AboutOperaFragmentBinding bindings;
	/**
	 * May be null, since the no-argument constructor passes null; then the menu resource passed up
	 * is 0 and toolbarCallback does nothing.
	 */
	public final SettingsHost host;

	public AboutOperaFragment() {
		this(null);
	}

	public AboutOperaFragment(SettingsHost host) {
		super(0, (host == null) ? 0 : R.menu.base_settings_menu, 0, 12);

		this.host = host;
	}

	/**
	 * Returns an empty string when neither timestamp is stored and no version key exists, and "U"
	 * when only the version key exists. Otherwise it returns the UTC time of the last success,
	 * with "A" and the whole hours between last success and last data appended when last data is
	 * set. Example: data stored 7,200,000 ms before the success gives the formatted time followed
	 * by A2.
	 */
	@NonNull
	public String getUpdateStatus() {
		PushedContentHandler pushedContentHandler =
				OperaApplication.get(getContext()).getPushedContentHandler();
		long lastSuccessTime = pushedContentHandler.preferences.get()
				.getLong("last-success", 0);
		long lastDataTime = pushedContentHandler.preferences.get()
				.getLong("last-data", 0);
		// Both reads default to 0, so a 0 is treated the same as a value that was never recorded.
		if (lastSuccessTime == 0 && lastDataTime == 0) {
			if (pushedContentHandler.preferences.get()
					.contains("version")) {
				return "U";
			}
			return "";
		}
		String s = timestampFormat.format(new Date(lastSuccessTime));
		if (lastDataTime != 0) {
			// toHours truncates, so 5,399,999 ms gives 1; if last data is later than last success,
			// the difference and the suffix are negative.
			long ageHours = TimeUnit.MILLISECONDS.toHours(
					lastSuccessTime - lastDataTime);
			s += "A" + ageHours;
		}
		return s;
	}

	@Override
	public void onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
		super.onCreateView(layoutInflater, viewGroup);

		View root = layoutInflater
				.inflate(R.layout.about_opera_fragment, viewGroup, false);

		// Attached here by hand because inflate was told not to attach the view to viewGroup.
		viewGroup.addView(root);

		LinearLayout rootView = (LinearLayout) root;
		// id always holds the view currently being looked up, so when any lookup returns null the
		// nested checks fall through to the exception naming exactly that view.
		int id = R.id.settings_configuration;
		StatusButton settingsConfiguration = (StatusButton) ViewBindings.findChildViewById(root, R.id.settings_configuration);
		if (settingsConfiguration != null) {
			id = R.id.settings_eula;
			StatusButton settingsEula = (StatusButton) ViewBindings.findChildViewById(root, R.id.settings_eula);
			if (settingsEula != null) {
				id = R.id.settings_installation_id;
				StatusButton settingsInstallationId =
						(StatusButton) ViewBindings.findChildViewById(root, R.id.settings_installation_id);
				if (settingsInstallationId != null) {
					id = R.id.settings_privacy_statement;
					StatusButton settingsPrivacyStatement =
							(StatusButton) ViewBindings.findChildViewById(root, R.id.settings_privacy_statement);
					if (settingsPrivacyStatement != null) {
						id = R.id.settings_terms;
						StatusButton settingsTerms =
								(StatusButton) ViewBindings.findChildViewById(root, R.id.settings_terms);
						if (settingsTerms != null) {
							id = R.id.settings_third_party;
							StatusButton settingsThirdParty =
									(StatusButton) ViewBindings.findChildViewById(root, R.id.settings_third_party);
							if (settingsThirdParty != null) {
								id = R.id.settings_updates;
								LinkSettingsItem settingsUpdates =
										(LinkSettingsItem) ViewBindings.findChildViewById(root, R.id.settings_updates);
								if (settingsUpdates != null) {
									id = R.id.settings_updates_section;
									LinearLayout settingsUpdatesSection =
											(LinearLayout) ViewBindings.findChildViewById(root, R.id.settings_updates_section);
									if (settingsUpdatesSection != null) {
										id = R.id.settings_version;
										StatusButton settingsVersion =
												(StatusButton) ViewBindings.findChildViewById(root, R.id.settings_version);
										if (settingsVersion != null) {
											// The binding is built only after every required view
											// was found.
											bindings = new AboutOperaFragmentBinding(
													rootView,
													settingsConfiguration,
													settingsEula,
													settingsInstallationId,
													settingsPrivacyStatement,
													settingsTerms,
													settingsThirdParty,
													settingsUpdates,
													settingsUpdatesSection,
													settingsVersion
											);

											settingsVersion.setStatus(PackageUtils.getAppVersionName(requireContext()));
											bindings.settingsEula.setOnClickListener(new ClickHandler(this, 0));
											bindings.settingsPrivacyStatement.setOnClickListener(new SettingsRowClickListener(this, 23));
											bindings.settingsTerms.setOnClickListener(new TermsDataCollectionOrCloseClickListener(this, 23));
											bindings.settingsThirdParty.setOnClickListener(new ThirdPartyNoticesOrCloseClickListener(this, 22));
											// Reading the id and, when it is absent or empty,
											// generating it happen under one lock, so callers that
											// also take the lock all see the same id.
											SharedPreferences preferences = InstallationIdStore.getPreferences();
											String installationId;
											synchronized (InstallationIdStore.lock) {
												installationId = preferences.getString("installation_id", null);
												if (TextUtils.isEmpty(installationId)) {
													installationId = InstallationIdStore.generateId(preferences);
												}
											}
											bindings.settingsInstallationId.setStatus(installationId);
											bindings.settingsInstallationId.setOnClickListener(new InstallationIdClickListener(this));
											// Shows the stored status at once;
											// ForceCheckForPushedContentCallback can overwrite it
											// once a check completes.
											bindings.settingsConfiguration.setStatus(getUpdateStatus());
											bindings.settingsConfiguration.setOnClickListener(new ConfigurationClickListener(this));
											View updatesItem = bindings.settingsUpdates;
											View updatesSection = bindings.settingsUpdatesSection;
											String channelId
													= UpdatesConfig.get(updatesItem.getContext())
													.getValue().channelId;
											// An empty channel id counts as no channel, so the
											// section is hidden and no click listener is set;
											// AboutSettingsProvider.buildState applies the same
											// test.
											if (TextUtils.isEmpty(channelId)) {
												channelId = null;
											}

											if (channelId == null) {
												updatesSection.setVisibility(View.GONE);
											} else {
												updatesSection.setVisibility(View.VISIBLE);
												updatesItem.setOnClickListener(new UpdatesChannelClickListener(channelId, 20));
											}
											// Returning here is the only way to skip the exception
											// below.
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

		// Gives the full resource name of the first missing view, e.g. the settings_terms id when
		// the five earlier rows exist but the terms row does not.
		String idName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + idName);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding lets the pushed-content callback see that the views are gone and
		// skip its update.
		bindings = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Context context = requireContext();
		// The heading string takes the app name as its format argument.
		toolbar.setTitle(context.getString(R.string.settings_about_heading,
				context.getString(R.string.app_name_title)));

	}

	@NonNull
	public final MenuCallback toolbarCallback = new MenuCallback() {
		@Override
		public final void onMenuAction() {
			if (host == null) {
				return;
			}

			host.handleMenuAction();
		}
	};

	@Override
	@NonNull
	public MenuCallback getMenuCallback() {
		return toolbarCallback;
	}

	/**
	 * Refreshes the configuration row when a pushed-content check finishes. The constructor adds
	 * the callback to the view lifecycle, onCheckComplete removes it before updating, and onDestroy
	 * drops the fragment reference.
	 */
	public static class ForceCheckForPushedContentCallback extends UiBridge
			implements PushedContentHandler.CheckCallback {

		public AboutOperaFragment fragment;

		public ForceCheckForPushedContentCallback(@NonNull AboutOperaFragment fragment) {
			this.fragment = fragment;

			LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
			viewLifecycleOwner.getLifecycle().addObserver(this);
		}

		@Override
		public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
			lifecycleOwner.getLifecycle().removeObserver(this);

			// From here on onCheckComplete returns at once, even if a check completes later.
			fragment = null;
		}

		@Override
		public void onCheckComplete(boolean hasNewData) {
			if (fragment == null) {
				return;
			}

			{
				LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
				viewLifecycleOwner.getLifecycle().removeObserver(this);
			}

			// The check can finish after onDestroyView cleared the binding; then only the view update is
			// skipped.
			if (fragment.bindings == null) {
				return;
			}

			fragment.bindings.settingsConfiguration.setStatus(fragment.getUpdateStatus());
		}
	}

	/**
	 * Calls onThresholdReached on exactly the tap that makes the count equal the threshold, e.g.
	 * the fifth tap when the threshold is 5. The count keeps rising past it, so later taps on the
	 * same instance do not fire again.
	 */
	public static abstract class ThresholdClickListener implements View.OnClickListener {

		public final int clickThreshold;
		public int clickCount;

		public ThresholdClickListener(int clickThreshold) {
			this.clickThreshold = clickThreshold;
		}

		@Override
		public void onClick(@NonNull View v) {
			clickCount++;
			if (clickCount == clickThreshold) {
				onThresholdReached();
			}
		}

		public abstract void onThresholdReached();
	}

	public static final class AboutSettingsProvider extends SettingsCatalog.Entry {

		@NonNull
		public final Context appContext;

		public AboutSettingsProvider(@NonNull Context context) {
			super(3);

			// Keeps only the application context, not the context that was passed in.
			appContext = context.getApplicationContext();
		}

		@Override
		@NonNull
		public SettingsDsl createItem(int index) {
			return new SettingsDsl(
					index,
					new ScreenSpec<>(SettingsHost.class,
							new AboutFragmentFactory()
					),
					new AboutTitleFactory(),
					new SettingsDsl.Title(R.string.settings_about_caption),
					R.drawable.ic_material_info,
					true,
					true,
					true,
					new AboutContentBuilder()
			);
		}

		@NonNull
		@Override
		public List<ChildEntry> getChildEntries() { return Collections.emptyList(); }

		/**
		 * Adds flag 1 when the updates channel id is null or empty, the same case in which
		 * onCreateView hides the updates section, then lets the base class finish building.
		 */
		@NonNull
		@Override
		public EntryState buildState(@NonNull EntryState.Builder builder) {
			// No updates channel available
			String updatesChannelId = UpdatesConfig.get(appContext).getValue().channelId;
			if (TextUtils.isEmpty(updatesChannelId)) {
				updatesChannelId = null;
			}
			if (updatesChannelId == null) {
				builder.addFlag(1);
			}
			return super.buildState(builder);
		}
	}
}
