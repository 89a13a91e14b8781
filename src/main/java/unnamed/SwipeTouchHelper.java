/*
 * Attaches a SwipeActionCallback's swipe handling to a list.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeTouchHelper extends ItemTouchHelper {
    public SwipeTouchHelper(@NonNull SwipeActionCallback callback) {
        super(callback);
    }
}
