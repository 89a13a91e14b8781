/*
 * Provides the shared screen for a list of excluded sites, leaving the source of the sites and
 * what removing or adding one means to subclasses through getItems, onRemoveItems, onRemoveAll and
 * addSite. setupRecyclerView builds the undo bar, a SiteExceptionsAdapter over getItems() and an
 * empty-state wrapper, and attaches swipe handling; a swipe removes the row's site from the
 * adapter. An AdapterObserver keeps the search and delete-all menu items visible only while the
 * adapter holds sites, and the search view filters through wrapItems and updateItems.
 * onDestroyView dismisses the undo bar and drops the adapter, binding and swipe helper.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.ActionBarFragment;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.BaseSiteExceptionsFabBinding;
import unnamed.ConfirmDialogs;
import unnamed.EmptyViewWrapper;
import unnamed.FabClickListener;
import unnamed.FilterMatch;
import unnamed.FilterResult;
import unnamed.ListSettingsFragment;
import unnamed.RemoveAllSitesCallback;
import unnamed.SearchFilterable;
import unnamed.SiteSearchQueryListener;
import unnamed.SwipeActionCallback;
import unnamed.SwipeTouchHelper;
import unnamed.ViewInsets;

public abstract class SiteExceptionsFragment extends ListSettingsFragment implements SwipeActionCallback.Listener, SearchFilterable<String>, UndoBar.Callback<String> {
    public static final int DEFAULT_FLAGS = 0;

    public UndoBar<String> undoBar;
    public SiteExceptionsAdapter adapter;

    public BaseSiteExceptionsFabBinding binding;

    public MenuItem searchMenuItem;
    public SwipeTouchHelper itemTouchHelper;
    public EmptyViewWrapper emptyAdapter;
    @NonNull public final ActionCallback actionCallback = new ActionCallback(this);
    @NonNull public final SwipeActionCallback.Action removeAction = SwipeActionCallback.createAction(R.string.remove_button);

    public final int emptyIconRes;
    public final int emptyViewMode;

    public SiteExceptionsFragment(int emptyIconRes, int emptyViewMode) {
        super(createConfig());
        this.emptyIconRes = emptyIconRes;
        this.emptyViewMode = emptyViewMode;
    }

    /**
     * Every subclass gets the same toolbar type, excluded-sites title and search menu, whatever
     * arguments it passes to the constructor.
     */
    private static ActionBarFragment.Config createConfig() {
        ActionBarFragment.Config config = ActionBarFragment.Config.Builder.create().config;
        config.toolbarType = 2;
        config.titleRes = R.string.excluded_sites_title;
        config.menuRes = R.menu.toolbar_search;
        return config;
    }

    @Override
    public final void onBackPressed(boolean fromActionBar) {
        // Back first collapses an expanded search; only a back press with search closed dismisses
        // the undo bar and closes the screen.
        if (searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
            searchMenuItem.collapseActionView();
        } else {
            undoBar.dismiss(true);
            close();
        }
    }

    @NonNull
    public abstract Collection<String> getItems();

    @Override
    @NonNull
    public final FilterResult<String> wrapItems(@NonNull List<String> items) {
        ArrayList matches = new ArrayList<>(items.size());
        for (String item : items)
            matches.add(new FilterMatch(item, -1));
        return new FilterResult<>(matches, Collections.emptyList());
    }

    @Override
    public final void updateItems(@NonNull FilterResult<String> items) {
        adapter.setFilterResult(items);
    }

    @Override
    public final void getSwipeActions(@NonNull RecyclerView.ViewHolder viewHolder,
                                @NonNull SwipeActionCallback.Action[] buffer) {
        // Both slots of the buffer get the same remove action, so either swipe action removes the
        // site; the buffer must hold at least two entries.
        buffer[0] = buffer[1] = removeAction;
    }

    @Override
    public final boolean isSwipeable(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The empty-state row is excluded because onSwiped casts every swiped holder to
        // ItemViewHolder, which would throw for that row.
        return !(viewHolder instanceof EmptyViewWrapper.EmptyViewHolder);
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull SwipeActionCallback.Action action) {
        String site = ((SiteExceptionsAdapter.ItemViewHolder) viewHolder).site;
        adapter.removeSite(site);
    }

    public abstract void onRemoveAll();
    public abstract void onRemoveItems(@NonNull ArrayList<String> items);
    public abstract void addSite(@NonNull String site);

    @Override
    public final void onUndoDismiss(@NonNull UndoBar.DismissEvent dismissType) {
    }

    @Override
    public final void onCreateOverlayView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        View view = inflater.inflate(R.layout.base_site_exceptions_fab, rootView, false);
        rootView.addView(view);
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.fab)));
        }
        binding = new BaseSiteExceptionsFabBinding((LayoutDirectionFrameLayout) view, fab);

        if (!hasOwnInsets())
            ViewInsets.apply(binding.rootView);
    }

    @Override
    public final void removeItems(@NonNull ArrayList<String> items) {
        // The subclass receives the list before the adapter drops the same sites from display.
        onRemoveItems(items);
        adapter.removeSites(items);
    }

    @Override
    public final void setupRecyclerView(@NonNull LayoutInflater inflater,
                                  @NonNull FadingRecyclerView recyclerView) {
        // The undo bar must exist before the adapter, which receives it as a constructor argument.
        undoBar = UndoBar.create(requireActivity(), containerView, this, this, true);
        undoBar.setMessagePlurals(R.plurals.site_removed);

        Context context = getContext();
        Collection<String> items = getItems();

        adapter = new SiteExceptionsAdapter(context, items, undoBar, null);
        // Registered before the adapter is shown, so every later data change updates the menu
        // items.
        adapter.registerAdapterDataObserver(new AdapterObserver());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyAdapter = new EmptyViewWrapper(adapter, R.string.no_sites_excluded, emptyIconRes, emptyViewMode);
        // The RecyclerView receives the wrapper's adapter rather than the site adapter directly,
        // which is what lets the empty-state row with no_sites_excluded and emptyIconRes appear.
        recyclerView.setAdapter(emptyAdapter.adapter);
        emptyAdapter.refresh();

        SwipeActionCallback swipeCallback = new SwipeActionCallback(getContext(), this);
        itemTouchHelper = new SwipeTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initial menu visibility is set here and later changes come from the AdapterObserver;
        // adapter is used directly, so setupRecyclerView must have created it before this call.
        findMenuItem(R.id.search).setVisible(!adapter.isEmpty());
        findMenuItem(R.id.delete_all).setVisible(!adapter.isEmpty());

        binding.fab.setOnClickListener(new FabClickListener(this, 21));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The undo bar is dismissed before the adapter is dropped; the swipe helper is detached
        // from the list by attaching null, and the check guards against it already being null.
        undoBar.dismiss(true);
        adapter = null;
        emptyAdapter = null;
        binding = null;
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
    }

    /**
     * All three overridden notifications re-run the same visibility check.
     */
    public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            updateMenuItems();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateMenuItems();        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateMenuItems();
        }

        /**
         * Reads the outer adapter field, which is null after onDestroyView.
         */
        public final void updateMenuItems() {
            findMenuItem(R.id.search).setVisible(!adapter.isEmpty());
            findMenuItem(R.id.delete_all).setVisible(!adapter.isEmpty());
        }
    }

    @Override
    public final void setupSearchMenu(@NonNull MenuBuilder menu) {
        searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new SiteSearchQueryListener(this));
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.delete_all) {
            // delete_all only opens a confirmation; the removal itself is left to
            // RemoveAllSitesCallback. Every item, handled or not, returns true.
            ConfirmDialogs.show(requireActivity(), 0, R.string.adblock_exclude_remove_all_message, R.string.remove_button,
                    new RemoveAllSitesCallback(this));
        }
        return true;
    }
}
