/*
 * Gives the cast session manager.
 */
package unnamed;

public interface SessionManagerProvider {
    SessionManager getSessionManager();
}
