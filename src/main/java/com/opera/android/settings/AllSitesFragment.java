/*
 * The sites that have their own state for any permission, each row naming those states.
 */
package com.opera.android.settings;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.opera.R;
import com.opera.android.custom_views.FadingRecyclerView;

import unnamed.EmptyViewWrapper;
import unnamed.ListSettingsFragment;
import unnamed.PermissionType;

public final class AllSitesFragment extends ListSettingsFragment implements PermissionSitesAdapter.Listener {
    public AllSitesFragment() {
        super(createConfig());
    }

    /**
     * Static because it runs inside the super() argument, before any instance state exists; only
     * the title is set on the builder's default config.
     */
    private static Config createConfig() {
        Config config = Config.Builder.create().config;
        config.titleRes = R.string.site_settings_all_sites;
        return config;
    }

    @Override
    public void setupRecyclerView(@NonNull LayoutInflater inflater, @NonNull FadingRecyclerView recyclerView) {
        // ALL_SITES makes the adapter list the sites stored for that type and join every
        // permission state a site has into one status line.
        PermissionSitesAdapter adapter = new PermissionSitesAdapter(requireContext(), PermissionType.ALL_SITES, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The recycler gets the wrapper's adapter rather than the PermissionSitesAdapter itself,
        // so the no_sites_added text can appear when there are no rows.
        recyclerView.setAdapter(new EmptyViewWrapper(adapter, R.string.no_sites_added, 0).adapter);
    }

    /**
     * Empty on purpose for this screen: the adapter's signal that a search is narrowing the rows
     * is ignored.
     */
    @Override
    public void updateVisibility(boolean refresh) {
    }
}
