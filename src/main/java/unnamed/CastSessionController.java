/*
 * Controls the cast session behind the provider's routes: which session is attached, whether it
 * plays, and which receiver (state's selected one) the next connection is for.
 */
package unnamed;

public final class CastSessionController {
    public final State state = new State();
    public RemoteCastSession currentSession;
    public CastReceiver receiver;
    public boolean playing;

    public boolean isConnected() {
        return currentSession != null && currentSession.isConnected();
    }

    public void attachSession(RemoteCastSession session) {
        currentSession = session;
    }

    public void startPlayback() {
        playing = currentSession != null;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void resetPlayback() {
        playing = false;
        currentSession = null;
        receiver = null;
    }

    public static void disconnect() {
        CastRuntime.get().sessionManager().endCurrentSession(true);
    }

    /* The receiver that the provider's pending route creation selected. */
    public static final class State {
        public CastReceiver selectedReceiver;
    }
}
