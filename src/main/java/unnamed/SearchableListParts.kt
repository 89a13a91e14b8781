/*
 * The parts a SearchableListController works with: the source list, the query holder, a LiveData
 * that is never null, the mapping of results to filtered results, the empty view of the list and
 * the listeners that tie the search menu item, its search view and the list to the controller.
 */
package unnamed

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/** A list of items to search. */
interface ItemSource<T> {
    val items: LiveData<List<T>>
}

/** Holds a query; refresh re-reads it from its source (reader), if it has one. */
open class QueryHolder<T>(private val reader: (() -> T?)? = null) {
    var value: T? = null
        private set

    fun update(query: T?) {
        value = query
    }

    fun refresh() {
        reader?.let { value = it() }
    }
}

/** A LiveData whose value is never null. */
class NonNullLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}

/** Maps a controller's results to its filtered results (no results give an empty list). */
class FilteredListMapper<T>(val controller: SearchableListController<T>) : (List<T>?) -> List<T> {
    override fun invoke(results: List<T>?): List<T> = results?.toList() ?: emptyList()
}

/** Sets mapped to the mapping of each value of its source. */
class MappedSourceObserver<S, T>(val mapped: MediatorLiveData<T>, val mapper: (S) -> T) : Observer<S> {
    override fun onChanged(value: S) {
        mapped.value = mapper(value)
    }
}

/** The empty view of a list: a text and an animation, each given as a resource. */
class EmptyViewController(val textView: TextView, val animationView: LottieAnimationView) {
    class State {
        var textRes: Int? = null
        var animationRes: Int? = null
    }

    val state = State()

    fun setText(textRes: Int) {
        state.textRes = textRes
        textView.setText(textRes)
    }

    fun setAnimation(animationRes: Int) {
        state.animationRes = animationRes
        animationView.setAnimation(animationRes)
    }
}

/** Hears of the text typed into an action bar search view. */
fun interface ActionViewObserver {
    fun onQueryChanged(query: String)
}

/** Gives the controller each query typed into the search view. */
class SearchActionViewObserver(val controller: SearchableListController<*>) : ActionViewObserver {
    override fun onQueryChanged(query: String) = controller.setQuery(query)
}

/** A touch on the list while searching hides the keyboard (and closes an empty search). */
class SearchListListener(val controller: SearchableListController<*>) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && controller.isSearchActive()) {
            SearchableListController.dismissSearch(controller)
        }
        return false
    }
}

/** Search opened: search is active and the views switch to search mode; closed: all again. */
fun searchExpandChanged(controller: SearchableListController<*>, expanded: Boolean) {
    controller.searchActive.value = expanded
    controller.searchModeViews?.setSearchMode(expanded)
    if (!expanded) {
        controller.setQuery("")
    }
}
