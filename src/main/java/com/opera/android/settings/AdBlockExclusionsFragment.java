/*
 * The sites excluded from ad blocking, kept as a string set ("adblock_excluded_sites") in the
 * settings' SharedPreferences. A site is stored as its host name, lower case.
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

    public AdBlockExclusionsFragment() {
        super(R.drawable.illustration_excluded_sites, 0);
    }

    private SharedPreferences preferences() {
        return OperaApplication.get(requireContext()).getSettingsManager().preferences;
    }

    private Set<String> stored() {
        return new HashSet<>(preferences().getStringSet(KEY, Collections.emptySet()));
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
        preferences().edit().remove(KEY).apply();
        adapter.removeSites(new ArrayList<>(adapter.sites));
    }

    @Override
    public void onRemoveItems(@NonNull ArrayList<String> items) {
        Set<String> sites = stored();
        sites.removeAll(items);
        preferences().edit().putStringSet(KEY, sites).apply();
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
        preferences().edit().putStringSet(KEY, sites).apply();
        adapter.addSite(host);
    }
}
