/*
 * A screen that the screen tracking follows.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScreenTracked {
    @NonNull
    ScreenTracker getFeature();
}
