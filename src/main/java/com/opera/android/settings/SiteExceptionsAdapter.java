/*
 * The rows of a site exceptions screen (SiteListEntryBinding), sorted. A removed site leaves the
 * list at once and waits in the undo bar: undo brings it back, removeSites drops it for good. A
 * filter result (search) narrows the rows to its matches.
 */
package com.opera.android.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.undo.UndoBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.FilterMatch;
import unnamed.FilterResult;
import unnamed.SiteListEntryBinding;

public final class SiteExceptionsAdapter extends RecyclerView.Adapter<SiteExceptionsAdapter.ItemViewHolder> {
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final SiteListEntryBinding binding;
        /**
         * Set in onBindViewHolder, so code holding the holder can read which site the row shows.
         */
        public String site;

        ItemViewHolder(@NonNull SiteListEntryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    public final List<String> sites;
    @NonNull
    private final LayoutInflater inflater;
    @NonNull
    private final UndoBar<String> undoBar;
    @Nullable
    private final View.OnClickListener rowListener;
    @Nullable
    private FilterResult<String> filterResult;
    @NonNull
    private List<String> shown;

    public SiteExceptionsAdapter(@NonNull Context context, @NonNull Collection<String> items,
            @NonNull UndoBar<String> undoBar, @Nullable View.OnClickListener rowListener) {
        this.inflater = LayoutInflater.from(context);
        this.sites = new ArrayList<>(items);
        // Natural String order is case-sensitive: "B.com" sorts before "a.com".
        Collections.sort(sites);
        this.undoBar = undoBar;
        this.rowListener = rowListener;
        // Replaces any undo listener the bar already had. Restored sites go back through addSite,
        // which keeps both the sort and the filter.
        undoBar.undoListener = restored -> {
            for (String site : restored) {
                addSite(site);
            }
        };
        shown = sites;
    }

    public void setFilterResult(@NonNull FilterResult<String> result) {
        filterResult = result;
        refresh();
    }

    public void addSite(@NonNull String site) {
        // Duplicates are ignored: a site already in the list leaves the rows and the filter
        // unchanged.
        if (!sites.contains(site)) {
            sites.add(site);
            // Under an active filter, refresh shows only matched items, so a restored site is
            // appended to the matches to keep it visible while the filter stays on.
            if (filterResult != null) {
                List<FilterMatch<String>> matches = new ArrayList<>(filterResult.matches);
                matches.add(new FilterMatch<>(site, -1));
                filterResult = new FilterResult<>(matches, filterResult.others);
            }
            Collections.sort(sites);
            refresh();
        }
    }

    public void removeSite(@NonNull String site) {
        // The site leaves the rows now and waits in the undo bar. Undo brings it back through
        // addSite; a timeout hands it to the bar's callback instead.
        sites.remove(site);
        refresh();
        undoBar.show(Collections.singletonList(site));
    }

    public void removeSites(@NonNull ArrayList<String> removed) {
        // removeAll skips sites that are not in the list, so a site already taken out by
        // removeSite causes no error.
        sites.removeAll(removed);
        refresh();
    }

    public boolean isEmpty() {
        return sites.isEmpty();
    }

    /**
     * Rebuilds shown by walking sites, so the visible rows keep the sorted order whatever the
     * order of filterResult.matches; filterResult.others is not consulted.
     */
    private void refresh() {
        if (filterResult == null) {
            shown = sites;
        } else {
            // A set makes each membership check constant time, so with n sites and m matches the
            // rebuild costs about n plus m steps.
            Set<String> matched = new HashSet<>();
            for (FilterMatch<String> match : filterResult.matches) {
                matched.add(match.item);
            }
            shown = new ArrayList<>();
            for (String site : sites) {
                if (matched.contains(site)) {
                    shown.add(site);
                }
            }
        }
        // Every change redraws all rows, with no per-item change events.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts only the visible rows, so under a filter this can be 0 while isEmpty() is false.
        return shown.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(SiteListEntryBinding.inflate(inflater, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.site = shown.get(position);
        holder.binding.siteText.setText(holder.site);
        // The same listener, which may be null, goes to every row, so it must tell rows apart by
        // the view it is given.
        holder.itemView.setOnClickListener(rowListener);
    }
}
