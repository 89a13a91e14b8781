/* The owner of a BaseListAdapter: it supplies the row delegates and says which items are selected. */
package unnamed;

import androidx.annotation.NonNull;

public interface ListHost {
    @NonNull
    DelegateAdapter getDelegateAdapter();

    boolean isSelected(@NonNull ListItem item);
}
