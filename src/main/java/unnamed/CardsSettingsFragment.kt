/*
 * Builds the saved payment cards settings screen. It has a switch for saving and autofilling
 * cards, an add-card row, and the cards list, whose state reaches SettingsStateObserver through
 * FlowCollectors. When the view is created, an undo bar is built from the view model's
 * deletedCards and stored on the view model, and its message is a plural resource. presenter is
 * cleared in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.browser.opera.R
import com.opera.android.settings.BaseSettingsNewFragment

class CardsSettingsFragment : BaseSettingsNewFragment(
        R.string.autofill_cards_settings_title
) {
    // Initialization ----------------------------------------------------------

    val binding by BaseSettingsNewFragment.ViewBindingProperty(
            FragmentCardsSettingsBinding::inflate
    )

    val viewModel by lazy { ViewModelProvider(this)[CardsSettingsViewModel::class.java] }

    /**
     * Nothing in this class assigns presenter; onDestroyView only clears it.
     */
    var presenter: CardsPresenter? = null

    // Settings model ----------------------------------------------------------

    override fun getSettingsViewModel(): BaseSettingsNewFragment.SettingsModel = viewModel

    // Lifecycle ---------------------------------------------------------------

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    // View --------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingCardsRecyclerView.isFocusableInTouchMode = false

        binding.settingSaveAndAutofillCards.toggleListener = SaveCardsSwitchListener(this, 0)
        binding.settingsAddCard.root.setOnClickListener(FragmentClickListener(this, 9))

        with(viewModel) {
            val owner = this@CardsSettingsFragment.view
            val cards = deletedCards
            // deletedCards is passed as both of the factory's list arguments. The factory may
            // return null, so the message is set only when a bar exists.
            val bar = undoBarFactory.create(owner, cards, cards)
            undoBar = bar
            bar?.setMessagePlurals(R.plurals.autofill_cards_deleted)
        }

        FlowCollectors.collect(
                viewModel.state,
                viewLifecycleOwner,
                binding.root,
                null,
                SettingsStateObserver(this, 4))
    }
}
