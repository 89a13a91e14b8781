/*
 * Shows a settings screen's state on its views; kind picks the screen: 4 cards, 13 appearance.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.browser.opera.R

/**
 * fragment and value are cast according to kind. If the wrong fragment or state type is paired
 * with a kind, the first change throws ClassCastException.
 */
class SettingsStateObserver<T>(val fragment: Any, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        // A kind other than 4 or 13 does nothing.
        when (kind) {
            4 -> showCards(fragment as CardsSettingsFragment, value as CardsState)
            13 -> with(fragment as AppearanceSettingsFragment) {
                val s = value as AppearanceState
                themeChoicesAdapter.selected = s.theme
                accentChoicesAdapter.selected = s.accent
                binding.settingsNightMode.isChecked = s.nightMode
                // The warning is visible only while night mode is on.
                binding.settingsNightModeWarning.visibility = if (s.nightMode) View.VISIBLE else View.GONE
                binding.settingsForceDarkPages.isChecked = s.forceDarkPages
                binding.settingsShowTabBar.isChecked = s.showTabBar
                // The status text is picked by enum ordinal, so each array must list its entries
                // in the enum's declaration order. Ordinal 1 shows the array's second string.
                binding.settingsAddressBar.setStatus(
                    resources.getStringArray(R.array.settings_address_bar_positions)[s.addressBarPosition.ordinal])
                binding.settingsToolbars.setStatus(
                    resources.getStringArray(R.array.settings_layouts)[s.layout.ordinal])
            }
        }
    }
}
