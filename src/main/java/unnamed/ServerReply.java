/* What a server call gave: a Success with the body text, or a Failure. */
package unnamed;

import androidx.annotation.NonNull;

public final class ServerReply {
    private ServerReply() {
    }

    /**
     * Which constructor ran decides the result: exactly one of success and failure is non-null.
     * Callers test success for null before they fall back to failure.
     */
    public static final class Result {
        public final Success success;
        public final Failure failure;

        public Result(@NonNull Success success) {
            this.success = success;
            this.failure = null;
        }

        public Result(@NonNull Failure failure) {
            this.success = null;
            this.failure = failure;
        }
    }

    public static final class Success {
        @NonNull public final String body;
        public final boolean parseJson;

        public Success(@NonNull String body, boolean parseJson) {
            this.body = body;
            this.parseJson = parseJson;
        }
    }

    public static final class Failure {
    }
}
