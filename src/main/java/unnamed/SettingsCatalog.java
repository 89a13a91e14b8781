/*
 * The settings screen's catalog of entries: each Entry makes its SettingsDsl item and the state
 * the screen shows it in; entries are listed in order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class SettingsCatalog {
    private SettingsCatalog() {
    }

    public abstract static class Entry {
        public final int order;

        public Entry(int order) {
            this.order = order;
        }

        @NonNull
        public abstract SettingsDsl createItem(int index);

        @NonNull
        public abstract List<ChildEntry> getChildEntries();

        @NonNull
        public EntryState buildState(@NonNull EntryState.Builder builder) {
            return builder.build();
        }
    }
}
