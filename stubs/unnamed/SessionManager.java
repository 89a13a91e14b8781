/*
 * Stand-in for the cast framework's session manager: keeps the current cast session and tells its
 * listeners as a device starts, fails or ends one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    public static final int ERROR_APPLICATION_NOT_FOUND = 2004;

    private final List<CastSessionListener> listeners = new ArrayList<>();
    private RemoteCastSession current;

    public RemoteCastSession getCurrentSession() {
        return current;
    }

    public void addListener(CastSessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CastSessionListener listener) {
        listeners.remove(listener);
    }

    public void startSession(RemoteCastSession session) {
        endCurrentSession(true);
        for (CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        current = session;
        session.connected = true;
        for (CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, session.sessionId);
        }
    }

    public void failSession(RemoteCastSession session, int error) {
        for (CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStartFailed(session, error);
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        RemoteCastSession session = current;
        if (session == null) {
            return;
        }
        for (CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        current = null;
        session.connected = false;
        for (CastSessionListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
