/*
 * Tracks a cast session transfer between devices: while tracking, its callbacks hear the old
 * session end (listeners are told of the transfer) and the new one start (the saved state is
 * played there if the options allow it).
 */
package unnamed;

import com.google.android.gms.cast.SessionState;

import java.util.HashSet;
import java.util.Set;

public final class SessionTracker {
    public static final Logger logger = new Logger("SessionTracker");

    public static final class Options {
        public final boolean restoreState;

        public Options(boolean restoreState) {
            this.restoreState = restoreState;
        }
    }

    public final SessionManager sessionManager;
    public final Options options;
    public final Set<SessionListener> listeners = new HashSet<>();
    public int transferType;
    public SessionState sessionState;
    private CastSessionCallbacks callbacks;

    public SessionTracker(SessionManager sessionManager, Options options) {
        this.sessionManager = sessionManager;
        this.options = options;
    }

    public void track(int transferType, SessionState sessionState) {
        finish();
        this.transferType = transferType;
        this.sessionState = sessionState;
        callbacks = new CastSessionCallbacks(this);
        sessionManager.addListener(callbacks);
    }

    public boolean isTracking() {
        return callbacks != null;
    }

    public RemoteClient getRemoteMediaClient() {
        RemoteCastSession session = sessionManager.getCurrentSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    public void finish() {
        if (callbacks != null) {
            sessionManager.removeListener(callbacks);
            callbacks = null;
        }
        transferType = 0;
        sessionState = null;
    }
}
