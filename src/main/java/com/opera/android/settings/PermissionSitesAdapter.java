/*
 * The sites that have their own state for one permission type, each row showing the site and its
 * state (for all sites: each type the site has a state for). A search query narrows the rows;
 * the listener hears whether a search is narrowing them.
 */
package com.opera.android.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.FilterMatch;
import unnamed.PermissionManager;
import unnamed.PermissionState;
import unnamed.PermissionType;
import unnamed.PermissionUi;
import unnamed.SiteSearchQueryListener;

public final class PermissionSitesAdapter extends RecyclerView.Adapter<PermissionSitesAdapter.SiteViewHolder> {
    public interface Listener {
        void updateVisibility(boolean refresh);
    }

    public static final class SiteViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final StatusButton row;

        SiteViewHolder(@NonNull StatusButton row) {
            super(row);
            this.row = row;
        }
    }

    @NonNull
    private final Context context;
    @NonNull
    private final PermissionType type;
    @NonNull
    private final Listener listener;
    /**
     * The full list of sites for this type; shown holds the subset that matches the current query.
     */
    @NonNull
    public List<String> sites;
    @NonNull
    private List<FilterMatch<String>> shown;
    @NonNull
    private String query = "";

    public PermissionSitesAdapter(@NonNull Context context, @NonNull PermissionType type, @NonNull Listener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        // The sites are loaded and filtered in the constructor, so shown is set before
        // getItemCount is first called.
        sites = PermissionManager.instance.store.getSites(type);
        filter();
    }

    /**
     * Keeps only the given sites that are still stored for this type, in the order given: given
     * [a, b, c] with stored sites [c, a], the list becomes [a, c].
     */
    public void update(@NonNull List<String> sites) {
        List<String> stored = PermissionManager.instance.store.getSites(type);
        List<String> kept = new ArrayList<>();
        for (String site : sites) {
            if (stored.contains(site)) {
                kept.add(site);
            }
        }
        this.sites = kept;
        filter();
    }

    public void setQuery(@NonNull String query) {
        // The query is trimmed and lower-cased with the root locale, so "  Example.COM " becomes
        // "example.com"; the listener hears true whenever the normalized query is not empty.
        this.query = query.trim().toLowerCase(Locale.ROOT);
        filter();
        listener.updateVisibility(!this.query.isEmpty());
    }

    /**
     * shown is always recomputed from the full list, never from the previous matches, and
     * notifyDataSetChanged rebinds every row.
     */
    private void filter() {
        shown = SiteSearchQueryListener.filter(sites, query).matches;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is built in code, so it gets explicit full-width layout params for the
        // RecyclerView.
        StatusButton row = new StatusButton(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SiteViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        // The position indexes the filtered matches, not sites.
        String site = shown.get(position).item;
        holder.row.setCaption(site);
        // For a single type, the status is that type's state text for this site.
        if (type != PermissionType.ALL_SITES) {
            PermissionState state = PermissionManager.instance.store.getSiteState(type, site);
            holder.row.setStatus(PermissionUi.getStateText(context, type, state, site));
            return;
        }
        // For all sites, each type with a non-null state adds "title: state", and the entries are
        // joined with ", "; a site with two stored states shows both, separated by a comma.
        StringBuilder status = new StringBuilder();
        for (PermissionType each : PermissionType.values()) {
            PermissionState state = PermissionManager.instance.store.getSiteState(each, site);
            if (state != null) {
                status.append(status.length() == 0 ? "" : ", ").append(PermissionUi.getTitle(context, each))
                        .append(": ").append(PermissionUi.getStateText(context, each, state, site));
            }
        }
        holder.row.setStatus(status);
    }
}
