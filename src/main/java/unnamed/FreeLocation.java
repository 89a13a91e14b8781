/* A location row of the free tier in the location picker. */
package unnamed;

import androidx.annotation.NonNull;

public final class FreeLocation extends ListItem {
    @NonNull public final VpnLocation location;

    public FreeLocation(@NonNull VpnLocation location) {
        this.location = location;
    }
}
