/*
 * The session that a receiver application launch was made for.
 */
package unnamed;

public final class LaunchTarget {
    public final RemoteCastSession owner;

    public LaunchTarget(RemoteCastSession owner) {
        this.owner = owner;
    }
}
