/*
 * The privacy and security screen's model: its switches' settings and the rows' statuses, emitted
 * again whenever one of them changes (also from another screen).
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.opera.android.OperaApplication
import com.opera.android.settings.BaseSettingsNewFragment

/** What the privacy and security screen shows: each switch's key and value, and the choices. */
class PrivacySecurityState(val switches: Map<String, Boolean>, val cookies: Int, val clearDataOnExit: Int)

class PrivacySecuritySettingsViewModel : ViewModel(), BaseSettingsNewFragment.SettingsModel {
    val settingsManager = OperaApplication.getInstance().settingsManager
    val privacySecurityState = MutableLiveData<PrivacySecurityState>()
    private val observer = PreferenceObserver { publish() }

    init {
        publish()
        settingsManager.addObserver(observer)
    }

    fun publish() {
        privacySecurityState.value = PrivacySecurityState(SWITCHES.associateWith { settingsManager.getBoolean(it) },
            settingsManager.getInt(COOKIES), settingsManager.getInt(CLEAR_DATA_ON_EXIT))
    }

    override fun onCleared() = settingsManager.removeObserver(observer)

    companion object {
        const val VPN = "vpn"
        const val AD_BLOCKING = "ad_blocking"
        const val TRACKER_BLOCKING = "tracker_blocker"
        const val SAFE_BROWSING = "safe_browsing"
        const val BLOCK_POPUPS = "block_popups"
        const val COOKIES = "cookies"
        const val CLEAR_DATA_ON_EXIT = "clear_data_on_exit"
        val SWITCHES = listOf(VPN, AD_BLOCKING, TRACKER_BLOCKING, SAFE_BROWSING, BLOCK_POPUPS)
    }
}
