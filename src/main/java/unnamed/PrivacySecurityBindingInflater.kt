/*
 * Inflates the privacy and security settings layout and collects its thirteen required child views
 * into a FragmentPrivacyAndSecuritySettingsBinding. It is a function object with the same shape as
 * a binding's inflate method, so it can be passed wherever such a factory is expected. The
 * children are looked up one at a time. The first one that is missing ends the lookup and raises a
 * NullPointerException that names that view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.browser.opera.R
import com.opera.android.custom_views.OperaSwitch
import com.opera.android.custom_views.StylingImageView
import com.opera.android.settings.StatusButton

object PrivacySecurityBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrivacyAndSecuritySettingsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): FragmentPrivacyAndSecuritySettingsBinding {
        // The layout is inflated with attachToRoot false so that the returned view is the layout's
        // own root and not the container; attaching is done by hand below.
        val rootView = inflater.inflate(R.layout.fragment_privacy_and_security_settings, container, false)
        if (attach) {
            // An attach request with a null container fails here with a NullPointerException.
            container!!.addView(rootView)
        }
        // Id of the child currently looked up; reported if it is missing
        var id = R.id.illustration
        // Each lookup updates id before it searches. A null result leaves the run block with id
        // still naming the missing view, while full success returns from invoke directly, so the
        // code after the block runs only on failure.
        run {
            val illustration = ViewBindings.findChildViewById<StylingImageView>(rootView, id) ?: return@run
            id = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.settings_ad_blocking
            val settingsAdBlocking = ViewBindings.findChildViewById<OperaSwitch>(rootView, id) ?: return@run
            id = R.id.settings_block_popups
            val settingsBlockPopups = ViewBindings.findChildViewById<OperaSwitch>(rootView, id) ?: return@run
            id = R.id.settings_clear_browsing_data
            val settingsClearBrowsingData = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_clear_data_on_exit
            val settingsClearDataOnExit = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_cookies
            val settingsCookies = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_data_collection
            val settingsDataCollection = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_safe_browsing
            val settingsSafeBrowsing = ViewBindings.findChildViewById<OperaSwitch>(rootView, id) ?: return@run
            id = R.id.settings_secure_dns
            val settingsSecureDns = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_site_settings
            val settingsSiteSettings = ViewBindings.findChildViewById<StatusButton>(rootView, id) ?: return@run
            id = R.id.settings_tracker_blocking
            val settingsTrackerBlocking = ViewBindings.findChildViewById<OperaSwitch>(rootView, id) ?: return@run
            id = R.id.settings_vpn
            val settingsVpn = ViewBindings.findChildViewById<OperaSwitch>(rootView, id) ?: return@run
            // The layout root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            return FragmentPrivacyAndSecuritySettingsBinding(
                rootView as LinearLayout,
                illustration,
                message,
                settingsAdBlocking,
                settingsBlockPopups,
                settingsClearBrowsingData,
                settingsClearDataOnExit,
                settingsCookies,
                settingsDataCollection,
                settingsSafeBrowsing,
                settingsSecureDns,
                settingsSiteSettings,
                settingsTrackerBlocking,
                settingsVpn,
            )
        }
        // For example, if settings_cookies is absent, the block exits at that lookup and the
        // message reports the full resource name of R.id.settings_cookies, in the
        // package:type/entry form.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
