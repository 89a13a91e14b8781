/*
 * The assistant settings screen's model: its toggles, the chat endpoint override and the tester
 * flags, all kept in the settings; the listeners and clicks of its rows.
 */
package unnamed

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.browser.opera.R
import com.opera.android.GeneralPrefs
import com.opera.android.OperaApplication
import com.opera.android.browser.OpenUrlOperation
import com.opera.android.custom_views.OperaSwitch
import com.opera.android.settings.BaseSettingsNewFragment

/** The assistant model of a screen (one per fragment). */
fun Fragment.assistantSettingsViewModel(): AssistantSettingsViewModel =
    ViewModelProvider(this)[AssistantSettingsViewModel::class.java]

/** What the assistant screen shows: each toggle's key and value, and the endpoint override. */
class AssistantState(val toggles: Map<String, Boolean>, val endpointOverride: String)

class AssistantStateHolder {
    val state = MutableLiveData<AssistantState>()
}

class AssistantSettingsViewModel : ViewModel(), BaseSettingsNewFragment.SettingsModel {
    val settingsManager = OperaApplication.getInstance().settingsManager
    val stateHolder = AssistantStateHolder()

    init {
        publish()
    }

    fun publish() {
        stateHolder.state.value = AssistantState(TOGGLES.associateWith { settingsManager.getBoolean(it) },
            settingsManager.preferences.getString(ENDPOINT_OVERRIDE, "")!!)
    }

    fun setToggle(key: String, on: Boolean) {
        settingsManager.setBoolean(on, key)
        publish()
    }

    fun setEndpointOverride(url: String) {
        settingsManager.preferences.edit().putString(ENDPOINT_OVERRIDE, url).apply()
    }

    /** Tester mode: the onboarding shows again. */
    fun resetFirstTime() = GeneralPrefs.get(OperaApplication.getInstance()).prefs.edit()
        .putBoolean("ai_assistant_onboarded", false).apply()

    /** Tester mode: the terms must be accepted again. */
    fun resetTosAccepted() = settingsManager.setBoolean(false, "ai_tos_accepted")

    /** Tester mode: the next chat fails to start. */
    fun disableNextChat() = settingsManager.setBoolean(true, "ai_disable_next_chat")

    /** Tester mode: the next chat expires at once. */
    fun expireNextChat() = settingsManager.setBoolean(true, "ai_expire_next_chat")

    companion object {
        const val MENU_SHORTCUT = "ai_menu_shortcut"
        const val CHAT_BUBBLE = "ai_chat_bubble"
        const val GOOGLE_SUGGESTIONS = "ai_google_suggestions"
        const val SUMMARIZE = "ai_summarize"
        const val EXPLAIN = "ai_explain"
        const val WEB_AI_ASSISTANT = "ai_internal_web_assistant"
        const val ENDPOINT_OVERRIDE = "ai_chat_endpoint_override"
        val TOGGLES = listOf(MENU_SHORTCUT, CHAT_BUBBLE, GOOGLE_SUGGESTIONS, SUMMARIZE, EXPLAIN, WEB_AI_ASSISTANT)
    }
}

/** Writes a toggle's setting when the user switches it. */
open class AssistantToggleListener(val model: AssistantSettingsViewModel, val key: String) : OperaSwitch.Listener {
    override fun onToggled(operaSwitch: OperaSwitch) = model.setToggle(key, operaSwitch.isChecked)
}

class MenuShortcutChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.MENU_SHORTCUT)

class ChatBubbleChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.CHAT_BUBBLE)

class GoogleSuggestionsChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.GOOGLE_SUGGESTIONS)

class SummarizeChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.SUMMARIZE)

class ExplainChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.EXPLAIN)

class WebAiAssistantChangeListener(model: AssistantSettingsViewModel) :
    AssistantToggleListener(model, AssistantSettingsViewModel.WEB_AI_ASSISTANT)

/** Clicks of the assistant screen; kind picks the row. */
open class AssistantClick(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val model = fragment.assistantSettingsViewModel()
        when (kind) {
            // FAQ
            2 -> OpenUrlOperation.openFromSettings(v.context.getString(R.string.ai_faq_url))
            // Export chats: the chat store's titles go out through the share sheet
            0 -> v.context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, OperaApplication.get(v.context).chatStore.chats.value.orEmpty()
                    .joinToString("\n") { it.title }), null))
            24 -> model.resetFirstTime()
            20 -> model.resetTosAccepted()
            23 -> model.expireNextChat()
            // The disclaimer's terms link
            22 -> OpenUrlOperation.openFromSettings(v.context.getString(R.string.ai_google_terms_url))
        }
    }
}

class FaqClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)
class ExportChatsClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)
class ResetFirstTimeClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)
class ResetTosAcceptedClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)
class ExpireNextChatClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)
class TosLinkClick(fragment: Fragment, kind: Int) : AssistantClick(fragment, kind)

/** Keeps the chat endpoint override as it is typed. */
class EndpointOverrideTextWatcher(val fragment: Fragment) : TextChangeAdapter() {
    override fun afterTextChanged(s: Editable) =
        fragment.assistantSettingsViewModel().setEndpointOverride(s.toString().trim())
}

/** Shows the assistant state (kind 11) on the screen's toggles and endpoint field. */
class StateChangeCallback(val fragment: AssistantSettingsFragment, val kind: Int) : Observer<AssistantState> {
    override fun onChanged(value: AssistantState) {
        val root = fragment.requireView()
        val switches = mapOf(
            AssistantSettingsViewModel.MENU_SHORTCUT to R.id.settings_menu_shortcut,
            AssistantSettingsViewModel.CHAT_BUBBLE to R.id.settings_chat_bubble,
            AssistantSettingsViewModel.GOOGLE_SUGGESTIONS to R.id.settings_google_suggestions,
            AssistantSettingsViewModel.SUMMARIZE to R.id.settings_summarize,
            AssistantSettingsViewModel.EXPLAIN to R.id.settings_explain,
            AssistantSettingsViewModel.WEB_AI_ASSISTANT to R.id.settings_internal_web_ai_assistant)
        switches.forEach { (key, id) -> Views.require<OperaSwitch>(root, id).isChecked = value.toggles[key] == true }
        val field = Views.require<EditText>(root, R.id.settings_internal_chat_endpoint_override)
        if (field.text.toString() != value.endpointOverride) {
            field.setText(value.endpointOverride)
        }
    }
}

object LinkTextHelper {
    /** Shows text with its part in [brackets] as a link that runs listener. */
    @JvmStatic
    fun setLink(view: TextView, text: String, listener: View.OnClickListener) {
        val start = text.indexOf('[')
        val end = text.indexOf(']', start + 1)
        if (start < 0 || end < 0) {
            view.text = text
            return
        }
        val shown = SpannableString(text.removeRange(end, end + 1).removeRange(start, start + 1))
        shown.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = shown
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
