/*
 * Stand-in for the cast framework's session (cast devices do not exist here): a session with an
 * id that is connected while it runs.
 */
package unnamed;

public class RemoteSession {
    public final String sessionId;
    boolean connected;

    public RemoteSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
