/*
 * How many ads and trackers the ad blocker has blocked, kept in SharedPreferences. Observers hear
 * of each change and of a reset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

public final class AdBlockStatistics {
    /**
     * addBlocked sends only onChanged. reset sends onReset and then onChanged.
     */
    public interface Observer {
        void onReset();

        void onChanged();
    }

    /**
     * Iterable, as the for-each loops below use it to notify every registered observer.
     */
    public static final class Observers extends ListenerRegistry<Observer> {
        public void addObserver(@NonNull Observer observer) {
            add(observer);
        }

        public void removeObserver(@NonNull Observer observer) {
            remove(observer);
        }
    }

    private static final String KEY = "blocked_count";
    @NonNull
    public final Observers observers = new Observers();
    @NonNull
    private final SharedPreferences preferences;

    public AdBlockStatistics(@NonNull Context context) {
        preferences = context.getSharedPreferences("ad_block_statistics", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 before anything has been recorded and after a reset.
     */
    public long getBlockedCount() {
        return preferences.getLong(KEY, 0L);
    }

    public void addBlocked(long count) {
        // The new total is the stored total plus count, so 10 stored plus 3 gives 13. apply
        // updates the in-memory value at once, so getBlockedCount called from an observer already
        // sees 13.
        preferences.edit().putLong(KEY, getBlockedCount() + count).apply();
        for (Observer observer : observers) {
            observer.onChanged();
        }
    }

    public void reset() {
        // The key is removed rather than set to zero, so getBlockedCount returns its default of 0.
        preferences.edit().remove(KEY).apply();
        for (Observer observer : observers) {
            // Each observer gets its own onReset and then onChanged before the next observer is
            // told.
            observer.onReset();
            observer.onChanged();
        }
    }
}
