/*
 * Rows of a list of string options; choosing one tells the listener its key.
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;

public class StringListAdapter {
    public interface Listener {
        void onOptionSelected(@NonNull String key);
    }

    public static final class Item {
        @NonNull
        public final String key;

        public Item(@NonNull String key) {
            this.key = key;
        }
    }

    @NonNull
    public final Listener listener;

    public StringListAdapter(@NonNull Listener listener) {
        this.listener = listener;
    }
}
