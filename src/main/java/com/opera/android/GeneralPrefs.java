/*
 * The app's general preferences (one SharedPreferences file) and an editor over them.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class GeneralPrefs {
    @NonNull
    public final SharedPreferences prefs;

    private GeneralPrefs(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @NonNull
    public static GeneralPrefs get(@NonNull Context context) {
        // Each call makes a new wrapper, but getSharedPreferences returns the same shared instance
        // for the name, so every wrapper sees the same values.
        return new GeneralPrefs(context.getSharedPreferences("general", Context.MODE_PRIVATE));
    }

    @NonNull
    public Editor edit() {
        // Wraps a fresh editor. Its changes are stored only when apply is called.
        return new Editor(prefs.edit());
    }

    public static final class Editor {
        @NonNull
        public final SharedPreferences.Editor editor;

        Editor(@NonNull SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }
    }

    public boolean isAiAssistantOnboarded() {
        // False until setAiAssistantOnboarded has run once.
        return prefs.getBoolean("ai_assistant_onboarded", false);
    }

    public void setAiAssistantOnboarded() {
        // One-way: nothing shown here sets the flag back to false. apply updates the in-memory
        // value at once and writes the file in the background.
        prefs.edit().putBoolean("ai_assistant_onboarded", true).apply();
    }
}
