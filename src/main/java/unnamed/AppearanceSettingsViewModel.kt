/*
 * The appearance screen's model: its state (theme, accent, switches, the layout and address-bar
 * choices not yet stored), the theme and accent lists, and the listeners of its rows.
 */
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.browser.opera.R
import com.opera.android.OperaApplication
import com.opera.android.custom_views.OperaSwitch
import com.opera.android.settings.BaseSettingsNewFragment
import com.opera.android.settings.SelectionFragment
import com.opera.android.settings.SettingsManager

class AppearanceSettingsViewModel : ViewModel(), BaseSettingsNewFragment.SettingsModel {
    val settingsManager: SettingsManager = OperaApplication.getInstance().settingsManager
    val state = AppearanceState(settingsManager)
    val callbacks = AppearanceCallbacks()
}

/** Selection callbacks of the address-bar and layout rows while their picker is open. */
class AppearanceCallbacks {
    var primaryListener: SelectionFragment.Callback? = null
    var secondaryListener: SelectionFragment.Callback? = null
}

/** What the appearance screen shows; state emits it after each change. */
class AppearanceState(settings: SettingsManager) {
    var theme = settings.getInt("app_theme")
    var accent = settings.getInt("app_theme_accent")
    var nightMode = settings.getBoolean("night_mode")
    var forceDarkPages = settings.getBoolean("force_dark_pages")
    var showTabBar = settings.getBoolean("show_tab_bar")
    var layout: SettingsManager.AppLayout = settings.layoutSetting
    var addressBarPosition: SettingsManager.AddressBarPosition = settings.addressBarPositionSetting
    val state = MutableLiveData(this)

    fun publish() {
        state.value = this
    }
}

/** Hears of a picked item of a choice list. */
fun interface ChoiceListener {
    fun onChoice(index: Int)
}

/** The theme choices (names from R.array.settings_themes), the selected one marked. */
class ThemeChoicesAdapter(val listener: ChoiceListener) : ChoicesAdapter(listener) {
    override fun getItemCount() = 3

    override fun bind(view: TextView, position: Int) {
        view.text = view.resources.getStringArray(R.array.settings_themes)[position]
        view.gravity = Gravity.CENTER
        view.minHeight = DisplayUtils.dpToPx(48f, view.resources)
        view.background = GradientDrawable().apply {
            setStroke(DisplayUtils.dpToPx(if (position == selected) 3f else 1f, view.resources), 0xFF3F51B5.toInt())
        }
    }
}

/** The accent colours (R.array.settings_accents), as swatches; the selected one marked. */
class AccentChoicesAdapter(val listener: ChoiceListener) : ChoicesAdapter(listener) {
    override fun getItemCount() = ACCENTS.size

    override fun bind(view: TextView, position: Int) {
        val size = DisplayUtils.dpToPx(40f, view.resources)
        view.layoutParams = RecyclerView.LayoutParams(size, size)
        view.text = if (position == selected) "\u2713" else ""
        view.gravity = Gravity.CENTER
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ACCENTS[position])
        }
    }

    companion object {
        val ACCENTS = intArrayOf(0xFF3F51B5.toInt(), 0xFFE91E63.toInt(), 0xFF4CAF50.toInt(),
            0xFFFF9800.toInt(), 0xFF9C27B0.toInt(), 0xFF009688.toInt())
    }
}

/** A list of choices as text views; a click tells the listener. */
abstract class ChoicesAdapter(private val choiceListener: ChoiceListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selected = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun bind(view: TextView, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder.itemView as TextView, position)
        holder.itemView.setOnClickListener { choiceListener.onChoice(holder.adapterPosition) }
    }
}

/** Theme picks (kind 1): writes "app_theme". */
class ThemeChoiceListener(val fragment: AppearanceSettingsFragment, val kind: Int) : ChoiceListener {
    override fun onChoice(index: Int) {
        with(fragment.viewModel) {
            settingsManager.setInt(index, "app_theme")
            state.theme = index
            state.publish()
        }
    }
}

/** Accent picks (kind 20): writes "app_theme_accent". */
class AccentChoiceListener(val fragment: AppearanceSettingsFragment, val kind: Int) : ChoiceListener {
    override fun onChoice(index: Int) {
        with(fragment.viewModel) {
            settingsManager.setInt(index, "app_theme_accent")
            state.accent = index
            state.publish()
        }
    }
}

/** Space between the items of a list. */
class SpacingDecoration(val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}

/** Keeps the selected accent (kind 2) in sight when the accent row is laid out. */
class AccentChoicesLayoutListener(val fragment: AppearanceSettingsFragment, val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (right - left != oldRight - oldLeft) {
            (v as RecyclerView).scrollToPosition(maxOf(fragment.viewModel.state.accent, 0))
        }
    }
}

/** Appearance rows: 0 wallpaper (the wallpaper choices), 1 accessibility (the system's settings). */
class AppearanceClickListener(val fragment: AppearanceSettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> SettingsRows.pickWallpaper(fragment, fragment.viewModel.settingsManager)
            1 -> v.context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
    }
}

/** Night-mode switch state (kind 1): the warning row shows while night mode is on. */
class NightModeSwitchListener(val fragment: AppearanceSettingsFragment, val kind: Int) : OperaSwitch.Listener {
    override fun onToggled(operaSwitch: OperaSwitch) {
        fragment.binding.settingsNightModeWarning.visibility = if (operaSwitch.isChecked) View.VISIBLE else View.GONE
    }
}

/** Writes a switch's setting when the user toggles it. */
open class SettingSwitchListener(val key: String, val update: (AppearanceState, Boolean) -> Unit,
        val fragment: AppearanceSettingsFragment) : OperaSwitch.Listener {
    override fun onToggled(operaSwitch: OperaSwitch) {
        with(fragment.viewModel) {
            settingsManager.setBoolean(operaSwitch.isChecked, key)
            update(state, operaSwitch.isChecked)
            state.publish()
        }
    }
}

class NightModeChangeListener(fragment: AppearanceSettingsFragment, val kind: Int) :
    SettingSwitchListener("night_mode", { s, on -> s.nightMode = on }, fragment)

class ForceDarkPagesChangeListener(fragment: AppearanceSettingsFragment, val kind: Int) :
    SettingSwitchListener("force_dark_pages", { s, on -> s.forceDarkPages = on }, fragment)

class TabBarChangeListener(fragment: AppearanceSettingsFragment, val kind: Int) :
    SettingSwitchListener("show_tab_bar", { s, on -> s.showTabBar = on }, fragment)

/** Gestures and shortcuts row (kind 25): the gesture choices. */
class FragmentItemClickListener(val fragment: AppearanceSettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val settings = fragment.viewModel.settingsManager
        val names = v.resources.getStringArray(R.array.settings_gestures).toList()
        SettingsRows.pick(fragment, R.string.settings_gestures_shortcuts, names, names[settings.getInt("gestures")]) {
            settings.setInt(names.indexOf(it), "gestures")
        }
    }
}

/** Opens a settings screen's picker: items listed, selected marked, the pick handed to onPicked. */
object SettingsRows {
    fun pick(from: Fragment, titleRes: Int, items: List<Any>, selected: Any?,
            onPicked: SelectionFragment.Callback) {
        SiteSettingsRows.open(from, SelectionFragment(titleRes, items, onPicked, selected) { a, b ->
            items.indexOf(a) - items.indexOf(b)
        })
    }

    /** The wallpaper choices, as the appearance and settings screens' wallpaper rows open them. */
    fun pickWallpaper(from: Fragment, settings: SettingsManager) {
        val names = from.resources.getStringArray(R.array.settings_wallpapers).toList()
        pick(from, R.string.settings_wallpaper, names, names[settings.getInt("wallpaper")]) {
            settings.setInt(names.indexOf(it), "wallpaper")
        }
    }
}
