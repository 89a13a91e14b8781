/*
 * What the data savings screen's own object needs: the app's preferences.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DataSavingsDependencies {
    @NonNull
    public final PreferenceStore store;

    public DataSavingsDependencies(@NonNull PreferenceStore store) {
        this.store = store;
    }
}
