/*
 * Filters a source list against a text query and handles the views' state while a search is shown.
 * Source changes and setQuery both end in refresh. If search is off or the query is blank, refresh
 * publishes the whole list to results. Otherwise it hands a list to SearchFilter, whose matches
 * come back asynchronously into results, and filteredResults is derived from results. Matching
 * uses an ICU collator at primary strength, so case and accents are ignored. setupSearch must run
 * before the menu-related methods can do anything.
 */
package unnamed

import android.icu.text.Collator
import android.icu.text.RuleBasedCollator
import android.icu.text.StringSearch
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import com.browser.opera.R
import com.google.android.material.appbar.AppBarLayout
import com.opera.android.custom_views.ActionBarSearchView
import com.opera.android.custom_views.FadingRecyclerView
import java.text.StringCharacterIterator
import java.util.Locale

/**
 * Helper class that takes an original list of items and a holder of a query and returns a
 * filtered copy of the original list via [filteredResults]. It also handles the view-state for
 * when the user is searching.
 */
abstract class SearchableListController<Type>(

        /** List of items to be searched. */
        val source: ItemSource<Type>,

        /** Query to filter results with. */
        val queryState: QueryHolder<String>,

        /** Locale used when comparing search text. */
        locale: Locale
) {

    /**
     * Holds the query used by the last refresh. The next refresh uses it to decide whether it may
     * narrow the previous results instead of filtering the full list.
     */
    var lastQuery: String? = null
    var searchMenuItem: MenuItem? = null
    var searchView: ActionBarSearchView? = null
    var searchModeViews: SearchModeViews? = null
    /**
     * Set only in setQuery and never reset in this class, so onSearchStarted fires at most once
     * per controller.
     */
    var searchStarted = false

    /** Filtered copy of the source list. */
    val filteredResults: LiveData<List<Type>> by lazy {
        // filteredResults follows results through FilteredListMapper. refresh reads its current
        // value as the input for narrowing searches.
        val mapper = FilteredListMapper(this)
        val mapped = MediatorLiveData<List<Type>>()
        mapped.addSource(results, MappedSourceObserver(mapped, mapper))
        mapped
    }

    val searchActive = NonNullLiveData(false)

    /**
     * Raw output. refresh sets it directly when no filtering applies, and
     * SearchFilter.publishResults sets it after filtering.
     */
    val results = MediatorLiveData<List<Type>>()

    val filter = SearchFilter()

    val collator: RuleBasedCollator

    init {
        val instance = Collator.getInstance(locale)
        // At primary strength, differences in case and accents are ignored. For example, the query
        // "cafe" finds "Café".
        instance.strength = Collator.PRIMARY
        // StringSearch needs a RuleBasedCollator, so the locale's collator is cast to that type.
        collator = instance as RuleBasedCollator
        // Any change to the source items forces a refresh over the full list, because earlier
        // filtered results may hold stale items.
        results.addSource(source.items) { refresh(true) }
    }

    /** Collapses the search action view if it is expanded; returns whether it was expanded. */
    fun collapseActionViewIfExpanded(): Boolean {
        // If setupSearch has not stored a menu item, this returns false.
        val menuItem = searchMenuItem ?: return false

        if (menuItem.isActionViewExpanded) {
            searchMenuItem?.collapseActionView()
            return true
        }
        return false
    }

    fun isSearchActive(): Boolean = searchActive.value

    /**
     * Subclasses can override this method to make items be compared in a specific way.
     */
    open fun areItemsEqual(item1: Type?, item2: Type?): Boolean = item1 == item2

    fun setQuery(query: String?) {
        val holder = queryState
        if (query != null) {
            val current = holder.value
            // A null current value counts as "". For example, the first call with "" does not
            // start a search, but the first call with "a" does, before the query is stored.
            if (query != (current ?: "") && !searchStarted) {
                searchStarted = true
                onSearchStarted()
            }
        }
        holder.update(query)
        // refresh(false) allows the narrowing shortcut when the new query extends the old one.
        refresh(false)
    }

    fun setupSearch(menuItem: MenuItem?, list: FadingRecyclerView) {
        if (menuItem == null) {
            return
        }
        searchMenuItem = menuItem
        menuItem.setOnActionExpandListener(SearchExpandListener(this))
        val actionView = menuItem.actionView as ActionBarSearchView?
        searchView = actionView
        actionView?.setActionViewObserver(SearchActionViewObserver(this))
        val view: SearchView? = searchView
        view?.queryHint = list.context.getString(R.string.actionbar_search_button)
        list.addOnItemTouchListener(SearchListListener(this))
    }

    fun refresh(forceFullList: Boolean) {
        val list = source.items.value
        val data = (list ?: emptyList()).toList()
        val holder = queryState
        // The holder is refreshed before its value is read, so the text compared with lastQuery is
        // the current one.
        holder.refresh() // ensure query is updated
        val text = holder.value
        val previousQuery = lastQuery
        lastQuery = text

        // When search is inactive or the query is blank, the unfiltered copy is published directly
        // and no filtering runs.
        if (isSearchActive() && !text.isNullOrBlank()) {
            // If the query is just an extension of the previous query, keep filtering on the
            // previously filtered data
            if (!forceFullList && previousQuery != null && text.contains(previousQuery, ignoreCase = false)) {
                val current = filteredResults.value
                // If filteredResults has no value yet, the full data is filtered instead.
                filter.items = current ?: data
                // android.widget.Filter runs performFiltering on a worker thread and
                // publishResults on the main thread, so results update later.
                filter.filter(text)
            } else {
                filter.items = data
                filter.filter(text)
            }
        } else {
            results.value = data
        }
    }

    /**
     * Subclasses must override this method to return the texts of an item that are matched
     * against the query.
     */
    abstract fun getSearchableTexts(item: Type?): List<String>

    abstract fun onSearchStarted()

    // Private -----------------------------------------------------------------

    /** An empty query matches nothing; otherwise any non-empty text containing the query matches. */
    private fun matchesQuery(item: Type, query: String?): Boolean {
        // refresh never filters with a blank query, but a direct call with an empty query matches
        // nothing.
        if (query.isNullOrEmpty()) {
            return false
        }
        return getSearchableTexts(item).any { text ->
            text.isNotEmpty() && StringSearch(query, StringCharacterIterator(text), collator).next() >= 0
        }
    }

    inner class SearchFilter : Filter() {
        /**
         * Must be set before filter() is called; refresh always sets it first.
         */
        lateinit var items: List<Type>

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val query = constraint?.toString()
            val matches = ArrayList<Type>()
            for (item in items) {
                if (matchesQuery(item, query)) {
                    matches.add(item)
                }
            }
            filterResults.values = matches
            filterResults.count = matches.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null) {
                // Matches are dropped if search was switched off while filtering ran, so they
                // cannot overwrite the full list that refresh published.
                if (isSearchActive()) {
                    @Suppress("UNCHECKED_CAST")
                    results.value = filterResults.values as List<Type>?
                }
            }
        }
    }

    /** Views whose state changes while the user is searching. */
    class SearchModeViews(
            val toolbar: Toolbar? = null,
            val appBar: AppBarLayout? = null,
            val overlay: View? = null,
            val list: RecyclerView? = null,
            val emptyView: EmptyViewController? = null,
            val menuItemHandler: MenuItemHandler? = null
    ) {
        /**
         * These fields hold the values replaced on entering search mode. They are restored on
         * leaving it, but only when they are non-null.
         */
        var savedItemAnimator: RecyclerView.ItemAnimator? = null
        var savedTextRes: Int? = null
        var savedAnimationRes: Int? = null

        fun setSearchMode(searching: Boolean) {
            val recyclerView = list
            val bar = appBar
            val overlayView = overlay
            val empty = emptyView
            if (searching) {
                overlayView?.visibility = View.VISIBLE
                if (bar != null) {
                    bar.isLiftOnScroll = true
                }
                bar?.setExpanded(false, true)
                // The item animator is removed while searching and put back afterwards.
                savedItemAnimator = recyclerView?.itemAnimator
                recyclerView?.itemAnimator = null
                // The empty view's text and animation are saved, then replaced by the no-results
                // text and the search animation.
                savedTextRes = if (empty != null) empty.state.textRes else null
                savedAnimationRes = if (empty != null) empty.state.animationRes else null
                empty?.setText(R.string.settings_no_search_results)
                empty?.setAnimation(R.raw.lottie_search)
            } else {
                overlayView?.visibility = View.INVISIBLE
                if (bar != null) {
                    bar.isLiftOnScroll = false
                }
                val animator = savedItemAnimator
                if (animator != null && recyclerView != null) {
                    recyclerView.itemAnimator = animator
                }
                val textRes = savedTextRes
                if (textRes != null) {
                    empty?.setText(textRes)
                }
                val animationRes = savedAnimationRes
                if (animationRes != null) {
                    empty?.setAnimation(animationRes)
                }
            }

            // Without a handler every menu item except search is hidden while searching
            val menu = toolbar?.menu
            if (menu != null) {
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    val handled = menuItemHandler?.let {
                        it.updateMenuItem(item, searching)
                        Unit
                    }
                    // When a handler exists, it decides for every item, including search. Without
                    // a handler, leaving search makes every non-search item visible, even items
                    // hidden before the search began.
                    if (handled == null && item.itemId != R.id.search) {
                        item.isVisible = !searching
                    }
                }
            }
        }

        interface MenuItemHandler {
            fun updateMenuItem(item: MenuItem, searching: Boolean)
        }
    }

    companion object {

        /** Hides the keyboard and collapses the search view when its query is empty. */
        @JvmStatic
        fun dismissSearch(controller: SearchableListController<*>) {
            val view: SearchView? = controller.searchView
            val menuItem = controller.searchMenuItem
            if (view != null && menuItem != null) {
                ViewUtils.hideKeyboard(view)
                view.clearFocus()
                // The search view collapses only when its query is empty, so a typed query stays
                // shown after the keyboard is hidden.
                if (menuItem.isActionViewExpanded && TextUtils.isEmpty(view.query)) {
                    menuItem.collapseActionView()
                }
            }
        }
    }
}
