/*
 * Views of the assistant settings screen (fragment_assistant_settings).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/**
 * Holds typed references to the views of the assistant settings layout, each resolved once when
 * the binding is built. inflate creates the view tree, optionally adds it to the parent, and hands
 * the root to the private constructor. The constructor casts that root to LinearLayout and finds
 * each child under it by id through Views.require. Callers then read the public fields directly,
 * or call getRoot for the whole screen. No field changes after construction, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class FragmentAssistantSettingsBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final OperaSwitch settingsMenuShortcut;
    @NonNull public final OperaSwitch settingsChatBubble;
    @NonNull public final OperaSwitch settingsGoogleSuggestions;
    @NonNull public final TextView googleSuggestionsTosText;
    @NonNull public final OperaSwitch settingsSummarize;
    @NonNull public final OperaSwitch settingsExplain;
    @NonNull public final StatusButton settingsFaq;
    @NonNull public final EditText settingsInternalChatEndpointOverride;
    @NonNull public final OperaSwitch settingsInternalWebAiAssistant;
    @NonNull public final StatusButton settingsTesterModeExportChats;
    @NonNull public final StatusButton settingsTesterModeResetFirstTime;
    @NonNull public final StatusButton settingsTesterModeResetTosAccepted;
    @NonNull public final StatusButton settingsTesterModeDisableNextChat;
    @NonNull public final StatusButton settingsTesterModeExpireNextChat;

    private FragmentAssistantSettingsBinding(@NonNull View root) {
        // The cast assumes the layout's top element is a LinearLayout; any other root type fails
        // here with a ClassCastException before any child is looked up.
        this.root = (LinearLayout) root;
        settingsMenuShortcut = Views.require(root, R.id.settings_menu_shortcut);
        settingsChatBubble = Views.require(root, R.id.settings_chat_bubble);
        settingsGoogleSuggestions = Views.require(root, R.id.settings_google_suggestions);
        googleSuggestionsTosText = Views.require(root, R.id.google_suggestions_tos_text);
        settingsSummarize = Views.require(root, R.id.settings_summarize);
        settingsExplain = Views.require(root, R.id.settings_explain);
        settingsFaq = Views.require(root, R.id.settings_faq);
        settingsInternalChatEndpointOverride = Views.require(root, R.id.settings_internal_chat_endpoint_override);
        settingsInternalWebAiAssistant = Views.require(root, R.id.settings_internal_web_ai_assistant);
        settingsTesterModeExportChats = Views.require(root, R.id.settings_tester_mode_export_chats);
        settingsTesterModeResetFirstTime = Views.require(root, R.id.settings_tester_mode_reset_first_time);
        settingsTesterModeResetTosAccepted = Views.require(root, R.id.settings_tester_mode_reset_tos_accepted);
        settingsTesterModeDisableNextChat = Views.require(root, R.id.settings_tester_mode_disable_next_chat);
        settingsTesterModeExpireNextChat = Views.require(root, R.id.settings_tester_mode_expire_next_chat);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAssistantSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the constructor's cast depends on; the parent is still passed so the root gets
        // layout params generated from it.
        View root = inflater.inflate(R.layout.fragment_assistant_settings, parent, false);
        // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
        // parent or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAssistantSettingsBinding(root);
    }
}
