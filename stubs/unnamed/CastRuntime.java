/*
 * Stand-in for the cast framework's shared context: one session manager and the receiver
 * application that the next connection launches.
 */
package unnamed;

public class CastRuntime {
    private static CastRuntime instance;

    private final SessionManager sessionManager = new SessionManager();
    private String receiverApplicationId;

    public static synchronized CastRuntime get() {
        if (instance == null) {
            instance = new CastRuntime();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public SessionManager sessionManager() {
        return sessionManager;
    }

    public void setReceiverApplicationId(String applicationId) {
        receiverApplicationId = applicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }
}
