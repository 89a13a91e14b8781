/*
 * One entry of an item list (AbstractItemLoader): its text.
 */
package unnamed;

import java.util.Objects;

public final class ListEntry {
    public final String text;

    public ListEntry(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListEntry && Objects.equals(text, ((ListEntry) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
