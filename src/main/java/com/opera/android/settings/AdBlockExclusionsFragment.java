/*
 * Excluded sites, kept as a string set in the settings' SharedPreferences: by default those excluded
 * from ad blocking ("adblock_excluded_sites"); given another key, e.g. the sites where passwords are
 * not saved. A site is stored as its host name, lower case.
 */
package com.opera.android.settings;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public final class AdBlockExclusionsFragment extends SiteExceptionsFragment {
    public static final String KEY = "adblock_excluded_sites";

    private final String key;

    public AdBlockExclusionsFragment() {
        this(KEY);
    }

    public AdBlockExclusionsFragment(@NonNull String key) {
        super(R.drawable.illustration_excluded_sites, 0);
        this.key = key;
    }

    private SharedPreferences preferences() {
        return OperaApplication.get(requireContext()).getSettingsManager().preferences;
    }

    private Set<String> stored() {
        return new HashSet<>(preferences().getStringSet(key, Collections.emptySet()));
    }

    @NonNull
    @Override
    public Collection<String> getItems() {
        return new TreeSet<>(stored());
    }

    @Override
    public void onRemoveAll() {
        // Sites waiting in the undo bar go too.
        undoBar.dismiss(true);
        preferences().edit().remove(key).apply();
        adapter.removeSites(new ArrayList<>(adapter.sites));
    }

    @Override
    public void onRemoveItems(@NonNull ArrayList<String> items) {
        Set<String> sites = stored();
        sites.removeAll(items);
        preferences().edit().putStringSet(key, sites).apply();
    }

    @Override
    public void addSite(@NonNull String site) {
        String text = site.trim().toLowerCase(Locale.ROOT);
        String host = Uri.parse(text.contains("://") ? text : "http://" + text).getHost();
        if (host == null || host.isEmpty()) {
            return;
        }
        Set<String> sites = stored();
        sites.add(host);
        preferences().edit().putStringSet(key, sites).apply();
        adapter.addSite(host);
    }
}
