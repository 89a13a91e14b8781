/* What the secure DNS screen needs to know of the VPN: premium or not, and whether it is on. */
package unnamed;

public final class VpnDnsState {
    public final boolean isPro;
    public final boolean vpnActive;

    public VpnDnsState(boolean isPro, boolean vpnActive) {
        this.isPro = isPro;
        this.vpnActive = vpnActive;
    }
}
