/*
 * The media player; PLAYER_FLAGS are its default flags.
 */
package unnamed;

public final class PlayerImpl {
    public static final int PLAYER_FLAGS = 0;
}
