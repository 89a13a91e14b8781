/*
 * A screen that the screen tracking follows; a screen without its own tracker is tracked as a
 * settings screen.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScreenTracked {
    @NonNull
    default ScreenTracker getFeature() {
        return new ScreenTracker(ScreenType.SETTINGS);
    }
}
