/*
 * Names the sides of a view whose margins are set.
 */
package unnamed;

public final class ViewMargins {
    public enum Side {
        HORIZONTAL, VERTICAL
    }

    public static final Side HORIZONTAL = Side.HORIZONTAL;

    private ViewMargins() {
    }
}
