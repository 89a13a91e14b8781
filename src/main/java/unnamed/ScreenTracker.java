/*
 * Per-screen state that the screen tracking keeps: which screen it is, and whether the screen is
 * kept in its portrait layout whatever the orientation.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ScreenTracker {
    @NonNull public final ScreenType screen;
    public boolean forcePortraitLayout;

    public ScreenTracker(@NonNull ScreenType screen) {
        this.screen = screen;
    }
}
