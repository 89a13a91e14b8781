/*
 * A notification the VPN offers after it is installed, e.g. its status in the notification bar.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VpnPostInstallNotification {
    @NonNull
    public final String id;

    public VpnPostInstallNotification(@NonNull String id) {
        this.id = id;
    }
}
