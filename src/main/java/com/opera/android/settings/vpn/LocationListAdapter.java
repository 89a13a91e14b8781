/*
 * Adapter for the VPN location picker. The constructor turns the free, all and recent location
 * lists into list entries once. setExpanded then refills the adapter's items from those lists and
 * calls notifyDataSetChanged. Collapsed, the items hold the free entries or the recent section,
 * then an "all locations" section that starts with the selected location. Expanded, they hold only
 * expandedItems.
 */
package com.opera.android.settings.vpn;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.FreeLocation;
import unnamed.FreeLocations;
import unnamed.ListHost;
import unnamed.VpnLocation;

public final class LocationListAdapter extends BaseListAdapter {

    @NonNull public final ArrayList freeLocations;
    @NonNull public final ArrayList allLocations;
    public boolean recentEnabled;
    @NonNull public List<LocationEntry> recentLocations;
    @NonNull public List<LocationItem> expandedItems;
    @NonNull public VpnLocation selectedLocation;
    public boolean expanded;

    public LocationListAdapter(@NonNull ListHost host, @NonNull List<VpnLocation> freeLocations, @NonNull List<VpnLocation> allLocations, @NonNull List<VpnLocation> recentLocations, @NonNull VpnLocation selectedLocation, boolean recentEnabled) {
        super(host);
        List<LocationEntry> entries;
        // Sized to the input so that adding every entry needs no regrowth.
        ArrayList freeEntries = new ArrayList(freeLocations.size());
        Iterator freeIterator = freeLocations.iterator();
        while (freeIterator.hasNext()) {
            VpnLocation freeLocation = (VpnLocation) freeIterator.next();
            freeEntries.add(new FreeLocation(freeLocation));
        }

        this.freeLocations = freeEntries;
        ArrayList allEntries = new ArrayList(allLocations.size());
        Iterator allIterator = allLocations.iterator();
        while (allIterator.hasNext()) {
            VpnLocation location = (VpnLocation) allIterator.next();
            // Locations whose code is in FreeLocations.COUNTRIES become Plain entries; all others
            // go through LocationEntry.of.
            if (FreeLocations.COUNTRIES.contains(location.code))
                allEntries.add(new LocationEntry.Plain(location));
            else
                allEntries.add(LocationEntry.of(location));
        }

        this.allLocations = allEntries;
        entries = buildLocationList(selectedLocation, recentLocations);
        this.recentLocations = entries;
        this.selectedLocation = selectedLocation;
        this.recentEnabled = recentEnabled;
        // Starts empty, so setExpanded(true) shows an empty list until expandedItems is given
        // content.
        this.expandedItems = new ArrayList();
    }

    @NonNull
    public static List buildLocationList(@NonNull VpnLocation selected, @NonNull List recentLocations) {
        // A recent list that holds only the selected location is treated as empty, so no recents
        // section appears.
        if (recentLocations.size() == 1 && ((VpnLocation) recentLocations.get(0)).equals(selected))
            return Collections.emptyList();
        ArrayList result = new ArrayList();
        Iterator iterator = recentLocations.iterator();
        while (iterator.hasNext()) {
            VpnLocation location = (VpnLocation) iterator.next();
            if (location.restricted && !location.equals(selected))
                continue;
            // The free-country check comes first, so a selected location with a free-country code
            // becomes Plain, not Selected. For example, with recents [A restricted, B selected,
            // C], A is dropped, B is Selected unless its code is free, and C goes through of.
            if (FreeLocations.COUNTRIES.contains(location.code))
                result.add(new LocationEntry.Plain(location));
            else if (location.equals(selected))
                result.add(new LocationEntry.Selected(location));
            else
                result.add(LocationEntry.of(location));
        }

        return result;
    }

    public final void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
        ArrayList adapterItems = this.items;
        if (this.expanded) {
            adapterItems.clear();
            adapterItems.addAll(this.expandedItems);
        } else {
            adapterItems.clear();
            // Free entries are shown only when the recents feature is off.
            if (!this.recentEnabled)
                adapterItems.addAll(this.freeLocations);

            // The recents header and its entries appear only when the feature is on and the list
            // is non-empty.
            if (!this.recentLocations.isEmpty() && this.recentEnabled) {
                adapterItems.add(new LocationLabelDelegate.LocationLabel(R.string.vpn_recently_used_locations));
                adapterItems.addAll(this.recentLocations);
            }

            if (!this.allLocations.isEmpty()) {
                adapterItems.add(new LocationLabelDelegate.LocationLabel(R.string.vpn_all_locations));
                // The selected location leads the section as a Selected entry, ahead of
                // allLocations, which can list it again.
                adapterItems.add(new LocationEntry.Selected(this.selectedLocation));
                adapterItems.addAll(this.allLocations);
            }
        }

        // The whole item list was replaced, so the adapter signals a full change and not ranged
        // updates.
        this.notifyDataSetChanged();
    }
}
