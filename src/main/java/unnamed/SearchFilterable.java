/*
 * A screen whose list a search narrows: wrapItems makes the unnarrowed result of a list,
 * updateItems shows a result.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface SearchFilterable<T> {
    @NonNull
    FilterResult<T> wrapItems(@NonNull List<T> items);

    void updateItems(@NonNull FilterResult<T> result);
}
