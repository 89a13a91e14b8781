/*
 * The light status-bar theme of a screen; such a screen keeps the status bar (not full screen).
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StatusBarThemeLight {
    @NonNull
    public final ScreenType screenType;
    public final boolean fullScreen;

    public StatusBarThemeLight(@NonNull ScreenType screenType) {
        this.screenType = screenType;
        this.fullScreen = false;
    }
}
