/*
 * An item matched by a search, with where the query starts in it (-1: nothing to mark).
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FilterMatch<T> {
    @NonNull
    public final T item;
    public final int matchPos;

    public FilterMatch(@NonNull T item, int matchPos) {
        this.item = item;
        this.matchPos = matchPos;
    }
}
