/*
 * What a search found: the matched items in order, and the items left out.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class FilterResult<T> {
    @NonNull
    public final List<FilterMatch<T>> matches;
    @NonNull
    public final List<T> others;

    public FilterResult(@NonNull List<FilterMatch<T>> matches, @NonNull List<T> others) {
        this.matches = matches;
        this.others = others;
    }
}
