/*
 * The actions of the privacy and security screen's rows (target is the screen,
 * kind picks the action): the switches write their settings, the rows open their screens, and
 * PrivacySecurityStateObserver shows the screen's state.
 */
package unnamed

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.Observer
import com.browser.opera.R
import com.opera.android.OperaApplication
import com.opera.android.custom_views.OperaSwitch
import com.opera.android.custom_views.StylingImageView
import com.opera.android.settings.DataCollectionSettingsFragment
import com.opera.android.settings.SiteSettingsFragment
import com.opera.android.settings.StatusButton
import com.opera.android.settings.cleardata.StorageActivity
import unnamed.PrivacySecuritySettingsViewModel.Companion as Keys
import com.opera.android.settings.vpn.LocationPicker

private fun PrivacySecuritySettingsFragment.settings() =
    OperaApplication.get(requireContext()).settingsManager

/** Writes a switch's setting when the user toggles it. */
open class PrivacySwitchListener(val target: PrivacySecuritySettingsFragment, val key: String) : OperaSwitch.Listener {
    override fun onToggled(operaSwitch: OperaSwitch) = target.settings().setBoolean(operaSwitch.isChecked, key)
}

/** VPN switch (kind 2). */
class VpnSwitchListener(target: PrivacySecuritySettingsFragment, val kind: Int) : PrivacySwitchListener(target, Keys.VPN)

/** Ad-blocking switch (kind 4). */
class AdBlockingSwitchListener(target: PrivacySecuritySettingsFragment, val kind: Int) : PrivacySwitchListener(target, Keys.AD_BLOCKING)

/** Tracker-blocking switch (kind 7). */
class TrackerBlockingSwitchListener(val kind: Int, target: PrivacySecuritySettingsFragment) : PrivacySwitchListener(target, Keys.TRACKER_BLOCKING)

/** Safe-browsing switch (kind 1). */
class SafeBrowsingSwitchListener(target: PrivacySecuritySettingsFragment, val kind: Int) : PrivacySwitchListener(target, Keys.SAFE_BROWSING)

/** Pop-up blocking switch (kind 2). */
class BlockPopupsSwitchListener(target: PrivacySecuritySettingsFragment, val kind: Int) : PrivacySwitchListener(target, Keys.BLOCK_POPUPS)

/** Illustration (kind 13): the privacy picture, tinted with the theme's accent. */
class PrivacyIllustrationCallback(val target: PrivacySecuritySettingsFragment, val kind: Int) : ViewUtils.Callback {
    override fun apply(view: View) {
        (view as StylingImageView).setImageResource(R.drawable.illustration_privacy)
        view.setImageTint(ColorStateList.valueOf(ThemeAttributes.getColor(R.attr.colorAccent, view.context)))
    }
}

/** VPN row beside the switch (kind 26): the VPN locations. */
class VpnLocationsClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = SiteSettingsRows.open(target, LocationPicker())
}

/** Tracker-blocking row beside the switch (kind 26): its sites' permission screen. */
class TrackerBlockingSitesClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) =
        SiteSettingsRows.openPermission(target, R.string.settings_tracker_blocking_title, PermissionType.TRACKER_BLOCKING)
}

/** Site settings row (kind 29). */
class SiteSettingsClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) =
        SiteSettingsRows.open(target, SiteSettingsFragment(SiteSettingsDelegate(), SiteSettingsStateHolder()))
}

/** Cookies row (kind 3): which cookies sites may keep. */
class CookiesClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = pickChoice(target, R.string.settings_cookies_title, R.array.settings_cookies_choices, Keys.COOKIES)
}

/** Rows 1 data collection, 0 clear data on exit (what is cleared when the app closes). */
class DataCollectionOrClearOnExitClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> SiteSettingsRows.open(target, DataCollectionSettingsFragment(ConsentPolicy(target.settings())))
            0 -> pickChoice(target, R.string.settings_clear_data_on_exit_title,
                R.array.settings_clear_data_on_exit_choices, Keys.CLEAR_DATA_ON_EXIT)
        }
    }
}

/** Rows 1 secure DNS, 0 clear browsing data (the storage screen). */
class SecureDnsOrClearBrowsingDataClickListener(val target: PrivacySecuritySettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> target.startActivity(Intent(v.context, StorageActivity::class.java))
            1 -> OperaApplication.get(v.context).let { app ->
                SiteSettingsRows.open(target, SecureDnsSettingsFragment(app.vpnManager, app.secureDnsController,
                    SnackbarController(target.requireActivity())))
            }
        }
    }
}

/** Opens the picker of a choice stored by index under key. */
private fun pickChoice(target: PrivacySecuritySettingsFragment, titleRes: Int, choicesRes: Int, key: String) {
    val choices = target.resources.getStringArray(choicesRes).toList()
    val settings = target.settings()
    SettingsRows.pick(target, titleRes, choices, choices[settings.getInt(key)]) {
        settings.setInt(choices.indexOf(it), key)
    }
}

/** Shows the screen's state (kind 11): the switches and the chosen cookies and on-exit clearing. */
class PrivacySecurityStateObserver(val target: PrivacySecuritySettingsFragment, val kind: Int) : Observer<PrivacySecurityState> {
    override fun onChanged(value: PrivacySecurityState) {
        val root = target.requireView()
        val switches = mapOf(Keys.VPN to R.id.settings_vpn, Keys.AD_BLOCKING to R.id.settings_ad_blocking,
            Keys.TRACKER_BLOCKING to R.id.settings_tracker_blocking, Keys.SAFE_BROWSING to R.id.settings_safe_browsing,
            Keys.BLOCK_POPUPS to R.id.settings_block_popups)
        switches.forEach { (key, id) -> Views.require<OperaSwitch>(root, id).isChecked = value.switches[key] == true }
        Views.require<StatusButton>(root, R.id.settings_cookies)
            .setStatus(target.resources.getStringArray(R.array.settings_cookies_choices)[value.cookies])
        Views.require<StatusButton>(root, R.id.settings_clear_data_on_exit)
            .setStatus(target.resources.getStringArray(R.array.settings_clear_data_on_exit_choices)[value.clearDataOnExit])
    }
}
