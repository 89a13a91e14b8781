/*
 * Base for item lists that can be filled from ListEntry objects or from plain strings. loadItems
 * clears the cache before adding, and loadStrings resets state before replacing the items with
 * strings mapped through an EntryMappers mapper.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractItemLoader {
    @NonNull
    public abstract ArrayList getItems();

    @NonNull
    public abstract ArrayList getCachedItems();

    public abstract void setItems(@NonNull ArrayList items);

    public void loadItems(@NonNull List<ListEntry> list) {
        this.clearCache();
        this.addItems(list);
    }

    public abstract void addItems(@NonNull List<ListEntry> list);

    public abstract void clearCache();

    public void loadStrings(@NonNull List<String> list) {
        this.resetState();
        EntryMappers mapper = new EntryMappers(5);
        // This check runs after resetState, so a null list still resets state before throwing.
        if(list == null) {
            throw new NullPointerException();
        }
        // The mapped list is copied into a new ArrayList before it is handed to setItems.
        this.setItems(ArrayLists.copyOf(new MappedList(list, mapper)));
    }

    public abstract void resetState();
}
