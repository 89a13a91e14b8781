/*
 * Stand-in for the cast framework's cast session: a session running one receiver application on a
 * device, with the remote media client that plays media there.
 */
package unnamed;

public class RemoteCastSession extends RemoteSession {
    public final String applicationId;
    private final RemoteClient remoteMediaClient = new RemoteClient();

    public RemoteCastSession(String sessionId, String applicationId) {
        super(sessionId);
        this.applicationId = applicationId;
    }

    public RemoteClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
