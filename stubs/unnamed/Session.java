/*
 * Stand-in for the analytics SDK's session: Info names a session.
 */
package unnamed;

public final class Session {
    private Session() {
    }

    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
