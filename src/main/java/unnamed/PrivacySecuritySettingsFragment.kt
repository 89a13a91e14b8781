/*
 * Builds the privacy and security settings screen on top of BaseSettingsNewFragment, titled with
 * the settings_privacy_security string. The view model is created lazily through
 * ViewModelProvider, scoped to this fragment, and is also handed to the base class. The view
 * binding comes from PrivacySecurityBindingInflater. Once the view exists, onViewCreated fills in
 * the message, attaches click and change listeners to every row, and then subscribes to the view
 * model's privacySecurityState for as long as the view lives.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.browser.opera.R
import com.opera.android.settings.BaseSettingsNewFragment

class PrivacySecuritySettingsFragment :
    BaseSettingsNewFragment(R.string.settings_privacy_security) {

    /**
     * ViewModelProvider returns the same instance for this fragment on every call, so the lazy
     * wrapper only delays the lookup until first use.
     */
    private val viewModel: PrivacySecuritySettingsViewModel by lazy {
        ViewModelProvider(this)[PrivacySecuritySettingsViewModel::class.java]
    }

    override fun getSettingsViewModel() = viewModel

    private val binding by BaseSettingsNewFragment.ViewBindingProperty(PrivacySecurityBindingInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.bindCallback(binding.illustration, PrivacyIllustrationCallback(this, 13))
        binding.message.text = getString(
            R.string.settings_privacy_screen_message,
            getString(R.string.app_name_title)
        )

        binding.settingsVpn.setClickHandler(VpnLocationsClickListener(this, 26))
        binding.settingsVpn.toggleListener = VpnSwitchListener(this, 2)

        binding.settingsAdBlocking.setClickHandler(CloseOrAdBlockingClickListener(this, 24))
        binding.settingsAdBlocking.toggleListener = AdBlockingSwitchListener(this, 4)

        binding.settingsTrackerBlocking.setClickHandler(TrackerBlockingSitesClickListener(this, 26))
        binding.settingsTrackerBlocking.toggleListener = TrackerBlockingSwitchListener(7, this)

        binding.settingsSiteSettings.setOnClickListener(SiteSettingsClickListener(this, 29))

        binding.settingsCookies.setOnClickListener(CookiesClickListener(this, 3))

        binding.settingsDataCollection.setOnClickListener(DataCollectionOrClearOnExitClickListener(this, 1))

        binding.settingsSecureDns.setOnClickListener(SecureDnsOrClearBrowsingDataClickListener(this, 1))

        binding.settingsSafeBrowsing.toggleListener = SafeBrowsingSwitchListener(this, 1)

        binding.settingsBlockPopups.toggleListener = BlockPopupsSwitchListener(this, 2)

        binding.settingsClearDataOnExit.setOnClickListener(DataCollectionOrClearOnExitClickListener(this, 0))

        binding.settingsClearBrowsingData.setOnClickListener(SecureDnsOrClearBrowsingDataClickListener(this, 0))

        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // rather than when the fragment is.
        FlowCollectors.collect(
            viewModel.privacySecurityState,
            viewLifecycleOwner,
            binding.root,
            null,
            PrivacySecurityStateObserver(this, 11)
        )
    }
}
