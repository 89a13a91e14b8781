/*
 * Constants of the BPR service that StorageActivity hosts.
 */
package unnamed;

public final class BprConstants {
    public static final int VALUE = 0;

    private BprConstants() {
    }
}
