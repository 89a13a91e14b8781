/*
 * The VPN location picker screen: a search field over the location list. With no search text
 * the list is collapsed into its sections (free or recent locations, then all locations); search
 * text expands it to the matching locations. Tapping a location selects it and closes the picker;
 * a premium location that the VPN is not paid for opens the premium onboarding instead.
 */
package com.opera.android.settings.vpn;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.BaseFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DelegateAdapter;
import unnamed.ListHost;
import unnamed.ListItem;
import unnamed.ListKey;
import unnamed.TextChangeAdapter;
import unnamed.VpnLocation;

public final class LocationPicker extends BaseFragment implements ListHost {
    public interface Listener {
        void onLocationSelected(@NonNull VpnLocation location);
    }

    public DelegateAdapter delegates;
    public LocationListAdapter adapter;
    public VpnManager vpnManager;

    public LocationPicker() {
        // titled() builds the config before the superclass runs, so the title is fixed when the
        // fragment is constructed.
        super(titled());
    }

    private static Config titled() {
        Config config = Config.Builder.setFlags(0).config;
        config.title = R.string.vpn_location_picker_title;
        return config;
    }

    @Override
    protected void onInflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.vpn_location_picker, root, true);
        // Fetched here rather than in the constructor because it needs the context, which exists
        // only once the fragment is attached.
        vpnManager = OperaApplication.get(requireContext()).getVpnManager();
        Listener listener = location -> {
            // A false result from selectLocation opens the premium onboarding on top and leaves
            // the picker on the back stack; a true result pops the picker.
            if (!vpnManager.selectLocation(location)) {
                BrowserActivity activity = (BrowserActivity) requireActivity();
                activity.showFragment(activity.newPremiumOnboarding());
            } else if (isAdded()) {
                getParentFragmentManager().popBackStack();
            }
        };
        // All three delegates share one listener, so every row kind reports taps through the same
        // selection path.
        delegates = new DelegateAdapter(new LocationLabelDelegate(listener), new FreeLocationDelegate(listener),
                new LocationEntryDelegate(listener));
        // Fetched once, so the same list is passed to the adapter and tested for emptiness.
        List<VpnLocation> recents = vpnManager.getRecentLocations();
        adapter = new LocationListAdapter(this, vpnManager.getFreeLocations(), vpnManager.getLocations(),
                recents, vpnManager.getSelectedLocation(), !recents.isEmpty());
        // Starts collapsed into sections, the same state as empty search text.
        adapter.setExpanded(false);
        RecyclerView list = view.findViewById(R.id.vpn_location_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        EditText search = view.findViewById(R.id.vpn_location_search);
        search.addTextChangedListener(new TextChangeAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deleting down to nothing, which collapses the list
                // again.
                search(s.toString());
            }
        });
    }

    public void search(@NonNull String query) {
        // Trimmed and lower-cased with Locale.ROOT, so matching ignores case and the device
        // locale: " Ger " becomes "ger" and matches "Germany".
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<LocationItem> found = new ArrayList<>();
        for (VpnLocation location : vpnManager.getLocations()) {
            // An empty needle matches nothing, so found stays empty and the list collapses instead
            // of listing every location.
            if (!needle.isEmpty() && location.name.toLowerCase(Locale.ROOT).contains(needle)) {
                // The key is built from the raw query, not the trimmed needle.
                found.add(new LocationItem.SingleLocationItem(new ListKey(query), location));
            }
        }
        // Set before setExpanded, so the expanded list holds this search's matches.
        adapter.expandedItems = found;
        adapter.setExpanded(!needle.isEmpty());
    }

    @NonNull
    @Override
    public DelegateAdapter getDelegateAdapter() {
        return delegates;
    }

    @Override
    public boolean isSelected(@NonNull ListItem item) {
        // Only a Selected entry counts; expanded search rows are LocationItem instances and never
        // count as selected here.
        return item instanceof LocationEntry.Selected;
    }
}
