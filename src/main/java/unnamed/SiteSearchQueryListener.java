/*
 * The search field of a site exceptions screen: shows the sites containing the query, or all
 * sites for an empty query.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.SiteExceptionsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rereads the site list from the fragment's adapter on every query change, then gives the fragment
 * either every site wrapped as items or the result of filter.
 */
public final class SiteSearchQueryListener implements SearchView.OnQueryTextListener {
    @NonNull
    private final SiteExceptionsFragment fragment;

    public SiteSearchQueryListener(@NonNull SiteExceptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same path as typing, so pressing search only reapplies the current
        // query.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        List<String> sites = fragment.adapter.sites;
        // A query of only whitespace counts as empty, so "  " shows every site without calling
        // filter.
        fragment.updateItems(query.trim().isEmpty() ? fragment.wrapItems(sites) : filter(sites, query));
        return true;
    }

    @NonNull
    public static FilterResult<String> filter(@NonNull List<String> sites, @NonNull String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<FilterMatch<String>> matches = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (String site : sites) {
            int pos = site.toLowerCase(Locale.ROOT).indexOf(needle);
            if (pos >= 0) {
                matches.add(new FilterMatch<>(site, pos));
            } else {
                others.add(site);
            }
        }
        return new FilterResult<>(matches, others);
    }
}
