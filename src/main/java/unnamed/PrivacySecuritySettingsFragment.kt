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

        ViewUtils.bindCallback(binding.illustration, x21(this, 13))
        binding.message.text = getString(
            R.string.settings_privacy_screen_message,
            getString(R.string.app_name_title)
        )

        binding.settingsVpn.setClickHandler(v0c(this, 26))
        binding.settingsVpn.toggleListener = u5(this, 2)

        binding.settingsAdBlocking.setClickHandler(il9(this, 24))
        binding.settingsAdBlocking.toggleListener = ld1(this, 4)

        binding.settingsTrackerBlocking.setClickHandler(kl9(this, 26))
        binding.settingsTrackerBlocking.toggleListener = yc(7, this)

        binding.settingsSiteSettings.setOnClickListener(ml9(this, 29))

        binding.settingsCookies.setOnClickListener(ul1(this, 3))

        binding.settingsDataCollection.setOnClickListener(tq7(this, 1))

        binding.settingsSecureDns.setOnClickListener(uq7(this, 1))

        binding.settingsSafeBrowsing.toggleListener = xi4(this, 1)

        binding.settingsBlockPopups.toggleListener = xc7(this, 2)

        binding.settingsClearDataOnExit.setOnClickListener(tq7(this, 0))

        binding.settingsClearBrowsingData.setOnClickListener(uq7(this, 0))

        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // rather than when the fragment is.
        FlowCollectors.collect(
            viewModel.privacySecurityState,
            viewLifecycleOwner,
            binding.root,
            null,
            b41(this, 11)
        )
    }
}
