/*
 * Counts the data that pages used with and without compression, kept in SharedPreferences; a
 * Snapshot gives the bytes and share that data savings saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class DataUsageTracker {
    public static final class Snapshot {
        public final long originalBytes;
        public final long receivedBytes;

        public Snapshot(long originalBytes, long receivedBytes) {
            this.originalBytes = originalBytes;
            this.receivedBytes = receivedBytes;
        }

        /**
         * Never goes below zero: with 100 original and 120 received bytes, the difference of -20
         * is clamped to 0 saved.
         */
        public long getSavedBytes() {
            return Math.max(0L, originalBytes - receivedBytes);
        }

        /**
         * Whole percent, truncated: 1000 original and 250 received give 750 * 100 / 1000 = 75.
         * With no original bytes the share is 0, so there is no division by zero.
         */
        public int getSavedPercent() {
            return originalBytes == 0L ? 0 : (int) (getSavedBytes() * 100 / originalBytes);
        }
    }

    @NonNull
    private final SharedPreferences preferences;

    public DataUsageTracker(@NonNull Context context) {
        // Both totals live in the private "data_usage" file under "original" and "received", and
        // each reads as 0 until first written.
        preferences = context.getSharedPreferences("data_usage", Context.MODE_PRIVATE);
    }

    @NonNull
    public Snapshot getSnapshot() {
        return new Snapshot(preferences.getLong("original", 0L), preferences.getLong("received", 0L));
    }

    /**
     * Adds to the stored totals by reading the current snapshot first. apply() writes to disk in
     * the background, but the in-memory values change at once, so a following getSnapshot sees the
     * new sums.
     */
    public void addUsage(long originalBytes, long receivedBytes) {
        Snapshot snapshot = getSnapshot();
        preferences.edit()
                .putLong("original", snapshot.originalBytes + originalBytes)
                .putLong("received", snapshot.receivedBytes + receivedBytes)
                .apply();
    }

    public void reset() {
        // Clearing the file drops both totals, so later snapshots read 0 and 0 and report 0 saved
        // bytes and 0 percent.
        preferences.edit().clear().apply();
    }
}
