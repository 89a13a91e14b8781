/*
 * Redraws the ad blocking screen when the ad blocker's support on this device changes
 * (AdBlockAvailability tells the listeners registered with the application).
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AdBlockStateListener {
    @NonNull
    public final AdBlockingFragment fragment;

    public AdBlockStateListener(@NonNull AdBlockingFragment fragment) {
        this.fragment = fragment;
    }

    public void onAdBlockStateChanged(boolean supported) {
        fragment.adBlockSupported = supported;
        fragment.refreshAdBlockingControls();
        fragment.refreshStatistics();
    }
}
