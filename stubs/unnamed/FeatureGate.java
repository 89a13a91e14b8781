/*
 * Stand-in for the browser engine's feature list (features switched on or off by the engine's
 * field trials): every feature is on.
 */
package unnamed;

public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled(int feature) {
        return true;
    }
}
