/*
 * The app's general preferences (SharedPreferences "general"): what the user has been through.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class GeneralPrefs {
    private static final String AI_ASSISTANT_ONBOARDED = "ai_assistant_onboarded";

    @NonNull private final SharedPreferences preferences;

    public GeneralPrefs(@NonNull Context context) {
        preferences = context.getSharedPreferences("general", Context.MODE_PRIVATE);
    }

    /** Whether the user has got past the AI assistant onboarding. */
    public boolean isAiAssistantOnboarded() {
        return preferences.getBoolean(AI_ASSISTANT_ONBOARDED, false);
    }

    public void setAiAssistantOnboarded() {
        preferences.edit().putBoolean(AI_ASSISTANT_ONBOARDED, true).apply();
    }
}
