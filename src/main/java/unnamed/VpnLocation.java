/* A VPN location: its code, display name, and whether it is restricted (not on the free tier). */
package unnamed;

import androidx.annotation.NonNull;

public final class VpnLocation {
    @NonNull public final String code;
    @NonNull public final String name;
    public final boolean restricted;

    public VpnLocation(@NonNull String code, @NonNull String name, boolean restricted) {
        this.code = code;
        this.name = name;
        this.restricted = restricted;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VpnLocation && code.equals(((VpnLocation) other).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
