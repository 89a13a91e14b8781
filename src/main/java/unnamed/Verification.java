/* The outcome of a purchase verification. */
package unnamed;

public final class Verification {
    private Verification() {
    }

    public static final class Result {
        /** True only when the server confirmed the purchase. */
        public final boolean verified;
        /** False when no answer came (network or server error). */
        public final boolean answered;

        public Result(boolean verified, boolean answered) {
            this.verified = verified;
            this.answered = answered;
        }
    }
}
