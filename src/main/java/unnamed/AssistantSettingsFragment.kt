/*
 * Builds the Assistant settings screen. The binding delegate inflates the layout through
 * BindingInflater, and onViewCreated then wires each toggle's listener to the one view model so
 * user changes reach it. It also adds click handlers to the FAQ and tester-mode buttons and a text
 * watcher to the endpoint override field. The view model's state is bound to the root view, and
 * the suggestions disclaimer is turned into a clickable link.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.browser.opera.R
import com.opera.android.settings.BaseSettingsNewFragment

/**
 * Settings screen for Assistant
 */
class AssistantSettingsFragment :
    BaseSettingsNewFragment(R.string.ai_assistant_name) {

    /**
     * The delegate builds the binding with BindingInflater, and the binding is read only inside
     * onViewCreated, after the view exists.
     */
    private val binding by BaseSettingsNewFragment.ViewBindingProperty(BindingInflater)

    /**
     * Lazy, so getSettingsViewModel and every listener built below share one view model instance.
     */
    private val viewModel by lazy { assistantSettingsViewModel() }

    /** settings view model */
    override fun getSettingsViewModel(): BaseSettingsNewFragment.SettingsModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.settingsMenuShortcut.toggleListener =
            MenuShortcutChangeListener(viewModel)
        binding.settingsChatBubble.toggleListener =
            ChatBubbleChangeListener(viewModel)
        binding.settingsGoogleSuggestions.toggleListener =
            GoogleSuggestionsChangeListener(viewModel)
        binding.settingsSummarize.toggleListener =
            SummarizeChangeListener(viewModel)
        binding.settingsExplain.toggleListener =
            ExplainChangeListener(viewModel)

        binding.settingsFaq.setOnClickListener(FaqClick(this, 2))

        binding.settingsInternalChatEndpointOverride.addTextChangedListener(
            EndpointOverrideTextWatcher(this),
        )

        binding.settingsInternalWebAiAssistant.toggleListener =
            WebAiAssistantChangeListener(viewModel)

        binding.settingsTesterModeExportChats.setOnClickListener(
            ExportChatsClick(this, 0),
        )

        binding.settingsTesterModeResetFirstTime.setOnClickListener(
            ResetFirstTimeClick(this, 24),
        )

        binding.settingsTesterModeResetTosAccepted.setOnClickListener(
            ResetTosAcceptedClick(this, 20),
        )

        binding.settingsTesterModeDisableNextChat.setOnClickListener(
            AddressBarOrChatFailureClickListener(this, 13),
        )

        binding.settingsTesterModeExpireNextChat.setOnClickListener(
            ExpireNextChatClick(this, 23),
        )

        // State is bound to viewLifecycleOwner rather than the fragment, so updates stop when the
        // view is destroyed even if the fragment lives on.
        FlowCollectors.collect(viewModel.stateHolder.state,
            viewLifecycleOwner, binding.root, null, StateChangeCallback(this, 11))

        LinkTextHelper.setLink(
            binding.googleSuggestionsTosText,
            getString(R.string.ai_google_suggestions_settings_disclaimer),
            TosLinkClick(this, 22),
        )
    }

    /**
     * Adapts FragmentAssistantSettingsBinding.inflate to the three-argument function type that the
     * binding delegate takes.
     */
    private object BindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentAssistantSettingsBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) =
            FragmentAssistantSettingsBinding.inflate(inflater, parent, attachToParent)
    }
}
