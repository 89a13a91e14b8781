/* A key attached to a list row: the text the row was found by. */
package unnamed;

import androidx.annotation.NonNull;

public final class ListKey {
    @NonNull public final String text;

    public ListKey(@NonNull String text) {
        this.text = text;
    }
}
