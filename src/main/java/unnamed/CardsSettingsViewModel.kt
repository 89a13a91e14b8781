/*
 * The cards screen's model: the saved payment cards (kept in SharedPreferences), the
 * save-and-autofill setting, the cards deleted but still undoable, and the list's adapter.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.browser.opera.R
import com.opera.android.OperaApplication
import com.opera.android.custom_views.OperaSwitch
import com.opera.android.settings.BaseSettingsNewFragment
import com.opera.android.settings.StatusButton
import com.opera.android.undo.UndoBar
import org.json.JSONArray

/** A saved card: the holder's name and the number. */
data class Card(val name: String, val number: String) {
    override fun toString() = "$name \u2022\u2022\u2022\u2022 ${number.takeLast(4)}"
}

/** What the cards screen shows. */
class CardsState(val saveCards: Boolean, val cards: List<Card>)

class CardsSettingsViewModel : ViewModel(), BaseSettingsNewFragment.SettingsModel {
    val settingsManager = OperaApplication.getInstance().settingsManager
    private val preferences = OperaApplication.getInstance().getSharedPreferences("cards", Context.MODE_PRIVATE)

    /** Cards removed from the list whose undo bar is still up. */
    val deletedCards = ArrayList<Card>()
    val undoBarFactory = UndoBarFactory(this)
    var undoBar: UndoBar<Card>? = null
    val state = MutableLiveData(CardsState(settingsManager.getBoolean("save_cards"), load()))

    fun load(): List<Card> {
        val json = JSONArray(preferences.getString("cards", "[]"))
        return (0 until json.length()).map { json.getJSONArray(it).let { c -> Card(c.getString(0), c.getString(1)) } }
    }

    private fun store(cards: List<Card>) {
        preferences.edit().putString("cards", JSONArray(cards.map { JSONArray(listOf(it.name, it.number)) }).toString()).apply()
    }

    /** The cards shown: the stored ones less those pending deletion. */
    fun publish() {
        state.value = CardsState(settingsManager.getBoolean("save_cards"), load() - deletedCards.toSet())
    }

    fun add(card: Card) {
        store(load() + card)
        publish()
    }

    fun setSaveCards(save: Boolean) {
        settingsManager.setBoolean(save, "save_cards")
        publish()
    }

    /** Removes a card from the list; it is deleted for good when its undo bar goes. */
    fun delete(card: Card) {
        deletedCards.add(card)
        publish()
        undoBar?.show(listOf(card))
    }

    fun commitDeleted(cards: List<Card>) {
        store(load() - cards.toSet())
        deletedCards.removeAll(cards.toSet())
        publish()
    }
}

/** Makes the undo bar of deleted cards shown in owner; items leave removed when deleted for good
 * and restored when undone. */
class UndoBarFactory(val model: CardsSettingsViewModel) {
    fun create(owner: View?, removed: MutableList<Card>, restored: MutableList<Card>): UndoBar<Card>? {
        val activity = owner?.context as? Activity ?: return null
        val callback = object : UndoBar.Callback<Card> {
            override fun removeItems(items: ArrayList<Card>) = model.commitDeleted(items)
            override fun onUndoDismiss(event: UndoBar.DismissEvent) {}
        }
        return UndoBar.create(activity, owner, callback, callback, false).also { bar ->
            bar.undoListener = UndoBar.UndoListener { items ->
                restored.removeAll(items.toSet())
                model.publish()
            }
        }
    }
}

/** The cards list: a row per card; a long press deletes it (with undo). */
class CardsAdapter(val model: CardsSettingsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var cards: List<Card> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(StatusButton(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        (holder.itemView as StatusButton).setText(card.toString())
        holder.itemView.setOnLongClickListener {
            model.delete(card)
            true
        }
    }
}

/** The save-and-autofill switch (kind 0) writes its setting. */
class SaveCardsSwitchListener(val fragment: CardsSettingsFragment, val kind: Int) : OperaSwitch.Listener {
    override fun onToggled(operaSwitch: OperaSwitch) = fragment.viewModel.setSaveCards(operaSwitch.isChecked)
}

/** The add-card row: asks for the holder's name and the number, then saves the card. */
fun openAddCard(fragment: CardsSettingsFragment) {
    val context = fragment.requireContext()
    val name = EditText(context).apply { setHint(R.string.autofill_card_name) }
    val number = EditText(context).apply { setHint(R.string.autofill_card_number) }
    val fields = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(name)
        addView(number)
    }
    AlertDialog.Builder(context)
        .setTitle(R.string.autofill_add_card)
        .setView(fields)
        .setPositiveButton(R.string.autofill_save_card) { _, _ ->
            if (number.text.isNotBlank()) {
                fragment.viewModel.add(Card(name.text.toString(), number.text.toString()))
            }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** Shows the cards state on the screen. */
fun showCards(fragment: CardsSettingsFragment, state: CardsState) {
    val list = fragment.binding.settingCardsRecyclerView
    if (list.adapter == null) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = CardsAdapter(fragment.viewModel)
    }
    (list.adapter as CardsAdapter).cards = state.cards
    fragment.binding.settingSaveAndAutofillCards.isChecked = state.saveCards
}
