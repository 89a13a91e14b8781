/*
 * Listener of cast session changes, told by the session manager as sessions start, resume, end or
 * fail.
 */
package unnamed;

public interface CastSessionListener {
    void onSessionStarting(RemoteSession session);

    void onSessionStarted(RemoteSession session, String sessionId);

    void onSessionStartFailed(RemoteSession session, int error);

    void onSessionEnding(RemoteSession session);

    void onSessionEnded(RemoteSession session, int error);

    void onSessionResuming(RemoteSession session, String sessionId);

    void onSessionResumed(RemoteSession session, boolean wasSuspended);

    void onSessionResumeFailed(RemoteSession session, int error);

    void onSessionSuspended(RemoteSession session, int reason);
}
