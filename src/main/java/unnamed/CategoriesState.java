/*
 * Where the news categories are: loading, loaded (their chips) or unavailable.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A closed set of states: the private constructor lets only the nested classes extend it, so
 * instanceof checks against Loading, Unavailable and Loaded cover every case.
 */
public abstract class CategoriesState {
    private CategoriesState() {
    }

    /**
     * Loading and Unavailable carry no data, so callers use their shared INSTANCE.
     */
    public static final class Loading extends CategoriesState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Unavailable extends CategoriesState {
        public static final Unavailable INSTANCE = new Unavailable();
    }

    public static final class Loaded extends CategoriesState {
        @NonNull
        public final List<SelectableChipItem> items;

        public Loaded(@NonNull List<SelectableChipItem> items) {
            this.items = items;
        }
    }
}
