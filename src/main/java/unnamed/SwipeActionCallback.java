/*
 * Swipe handling of a list: a row that the listener calls swipeable can be swiped either way;
 * the listener names the action of each direction (buffer[0] toward the start, buffer[1] toward
 * the end) and runs the one swiped.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns swipe gestures into named actions: isSwipeable decides whether a row may move, then after
 * a swipe getSwipeActions fills both directions and onSwiped gets the action for the direction
 * used.
 */
public final class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Holds only the string resource of the action's text; code outside the package makes one with
     * createAction.
     */
    public static final class Action {
        public final int textRes;

        Action(int textRes) {
            this.textRes = textRes;
        }
    }

    public interface Listener {
        void getSwipeActions(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Action[] buffer);

        boolean isSwipeable(@NonNull RecyclerView.ViewHolder viewHolder);

        void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Action action);
    }

    @NonNull
    public final Context context;
    @NonNull
    private final Listener listener;

    public SwipeActionCallback(@NonNull Context context, @NonNull Listener listener) {
        // Drag flags of 0 rule out dragging, while swiping is allowed toward both start and end.
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public static Action createAction(int textRes) {
        return new Action(textRes);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 directions makes the row not swipeable.
        return listener.isSwipeable(viewHolder) ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        // Returning false means rows are never moved to the target position.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // A fresh two-slot buffer for each swipe: the listener must fill both slots, and a slot
        // left empty reaches onSwiped as null. START picks slot 0 and any other direction picks
        // slot 1.
        Action[] buffer = new Action[2];
        listener.getSwipeActions(viewHolder, buffer);
        listener.onSwiped(viewHolder, buffer[direction == ItemTouchHelper.START ? 0 : 1]);
    }
}
