/*
 * The languages screen: the languages picked (kept in the "languages" setting) and a row that
 * offers the others.
 */
package com.opera.android.settings;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import unnamed.Language;
import unnamed.SettingsClickListener;
import unnamed.SettingsPage;

public final class LanguagesSettingsFragment extends SettingsPage {
    /**
     * Gives the stored set, or null when "languages" has never been written. Callers must not
     * change this set in place, which is why addLanguage copies it.
     */
    @NonNull
    public final Supplier<Set<String>> selectedLanguages = () -> preferences().getStringSet("languages", null);

    public LanguagesSettingsFragment() {
        super(R.string.settings_languages);
    }

    private SharedPreferences preferences() {
        return OperaApplication.get(requireContext()).getSettingsManager().preferences;
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        super.onCreateView(inflater, content);
        // Rows are built once per view, in the set's iteration order, which is not sorted; null
        // means no languages have been picked yet.
        Set<String> selected = selectedLanguages.get();
        if (selected != null) {
            for (String code : selected) {
                StatusButton row = new StatusButton(requireContext());
                row.setText(new Language(code).getDisplayName());
                content.addView(row);
            }
        }
        StatusButton add = new StatusButton(requireContext());
        add.setId(R.id.settings_add_language);
        add.setText(R.string.settings_add_language);
        // The add row's click goes to a SettingsClickListener built from this page and 0.
        add.setOnClickListener(new SettingsClickListener(this, 0));
        content.addView(add);
    }

    /**
     * Adding a code that is already present changes nothing, because the set drops duplicates. The
     * rows already on screen are not rebuilt, so the new language appears the next time the view
     * is created.
     */
    public void addLanguage(@NonNull Language language) {
        Set<String> selected = selectedLanguages.get();
        // A new set is written rather than the stored one mutated, so the preferences see a
        // changed value and the stored instance stays untouched.
        Set<String> codes = selected == null ? new HashSet<>() : new HashSet<>(selected);
        codes.add(language.code);
        preferences().edit().putStringSet("languages", codes).apply();
    }
}
