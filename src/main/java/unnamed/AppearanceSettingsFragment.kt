/*
 * Builds the appearance settings screen: a three-column grid of theme choices, a horizontal row of
 * accent choices, and rows for wallpaper, night mode, forced dark pages, tab bar, address bar,
 * toolbars, accessibility and gestures, each wired to its own listener object holding this
 * fragment. The screen's state comes from viewModel, and FlowCollectors pushes it into
 * SettingsStateObserver. When onDestroy runs, the layout and address bar position held in that
 * state are written back through the settings manager. The view model's callback listeners are
 * then cleared.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.browser.opera.R
import com.opera.android.settings.BaseSettingsNewFragment

class AppearanceSettingsFragment : BaseSettingsNewFragment(
    R.string.settings_appearance
) {

    // Initialization ----------------------------------------------------------

    val binding by BaseSettingsNewFragment.ViewBindingProperty(
        FragmentAppearanceSettingsBinding::inflate
    )

    /**
     * Created lazily on first access. It is scoped to this fragment through ViewModelProvider, and
     * settingsViewModel returns the same instance.
     */
    val viewModel by lazy { ViewModelProvider(this)[AppearanceSettingsViewModel::class.java] }

    val themeChoicesAdapter = ThemeChoicesAdapter(ThemeChoiceListener(this, 1))
    val accentChoicesAdapter = AccentChoicesAdapter(AccentChoiceListener(this, 20))

    // Settings model ----------------------------------------------------------

    override fun getSettingsViewModel(): BaseSettingsNewFragment.SettingsModel = viewModel

    // View --------------------------------------------------------------------

    override fun onDestroy() {
        super.onDestroy()
        with(viewModel) {
            val s = state

            // Store the layout choices made on this screen
            val layout = s.layout
            // The setting is written only when the chosen value differs from the stored one. It is
            // stored as the enum ordinal, so reordering the enum constants changes what saved
            // values mean.
            if (layout != settingsManager.layoutSetting) {
                settingsManager.setValue(layout.ordinal, "app_layout")
            }

            val addressBarPosition = s.addressBarPosition
            if (addressBarPosition != settingsManager.addressBarPositionSetting) {
                settingsManager.setValue(addressBarPosition.ordinal, "addressbar_position")
            }

            // Both callback listeners are cleared only after the two settings above have been
            // saved.
            callbacks.primaryListener = null
            callbacks.secondaryListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("SuspiciousIndentation")
        with(binding) {
            with(settingsThemeChoices) {
                adapter = themeChoicesAdapter
                layoutManager = GridLayoutManager(context, 3)
                val space = DisplayUtils.dpToPx(8f, resources)
                addItemDecoration(SpacingDecoration(space))
            }

            with(settingsThemeAccentChoices) {
                adapter = accentChoicesAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Items in the accent row are spaced 12dp apart.
                val space = DisplayUtils.dpToPx(12f, resources)
                addItemDecoration(SpacingDecoration(space))
                // Start and end padding each shrink by 6dp, half the item spacing. For example, a
                // 16dp start padding becomes 10dp.
                val h = DisplayUtils.dpToPx(6f, resources)
                setPaddingRelative(paddingStart - h, paddingTop, paddingEnd - h, paddingBottom)
            }

            settingsWallpaper.setOnClickListener(AppearanceClickListener(this@AppearanceSettingsFragment, 0))

            settingsNightModeWarning.setOnClickListener(SettingsRowClickListener(this@AppearanceSettingsFragment, 29))

            settingsNightMode.addListener(NightModeSwitchListener(this@AppearanceSettingsFragment, 1))
            settingsNightMode.toggleListener = NightModeChangeListener(this@AppearanceSettingsFragment, 1)

            settingsForceDarkPages.toggleListener = ForceDarkPagesChangeListener(this@AppearanceSettingsFragment, 1)

            settingsShowTabBar.toggleListener = TabBarChangeListener(this@AppearanceSettingsFragment, 1)

            settingsAddressBar.setOnClickListener(AddressBarOrChatFailureClickListener(this@AppearanceSettingsFragment, 12))

            settingsToolbars.setOnClickListener(FragmentClickListener(this@AppearanceSettingsFragment, 22))

            settingsAccessibility.setOnClickListener(AppearanceClickListener(this@AppearanceSettingsFragment, 1))

            settingsGesturesShortcuts.setOnClickListener(FragmentItemClickListener(this@AppearanceSettingsFragment, 25))

            settingsThemeAccentChoices.addOnLayoutChangeListener(
                    AccentChoicesLayoutListener(this@AppearanceSettingsFragment, 2))
        }

        FlowCollectors.collect(
                viewModel.state.state,
                viewLifecycleOwner,
                binding.root,
                null,
                SettingsStateObserver(this, 13))
    }
}
