/*
 * A gradient drawable whose colours and direction live in a state: setMode applies them
 * (mode 0 runs left to right, any other top to bottom).
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

public final class GradientShape extends GradientDrawable {
    @NonNull public final State state = new State();

    public GradientShape(@NonNull Context context) {
    }

    public final class State {
        public int[] colors;

        public void setMode(int mode) {
            setOrientation(mode == 0 ? Orientation.LEFT_RIGHT : Orientation.TOP_BOTTOM);
            setColors(colors);
        }
    }
}
