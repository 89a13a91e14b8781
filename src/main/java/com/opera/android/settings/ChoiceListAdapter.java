/*
 * Rows of a choice list; an item without a value (a heading) chooses nothing.
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.SettingValue;
import unnamed.ValueCallback;

public class ChoiceListAdapter {
    public static final class Item {
        @Nullable
        public final SettingValue value;

        public Item(@Nullable SettingValue value) {
            this.value = value;
        }
    }

    @NonNull
    public final Object callback;

    public ChoiceListAdapter(@NonNull ValueCallback callback) {
        this.callback = callback;
    }
}
