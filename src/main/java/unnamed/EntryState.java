/*
 * How the settings screen shows a catalog entry: its flags (FLAG_NO_UPDATES: no update channel).
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EntryState {
    public static final int FLAG_NO_UPDATES = 1;

    public final int flags;

    EntryState(int flags) {
        this.flags = flags;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public static final class Builder {
        private int flags;

        @NonNull
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        @NonNull
        public EntryState build() {
            return new EntryState(flags);
        }
    }
}
