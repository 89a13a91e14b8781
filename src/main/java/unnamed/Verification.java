/* The outcome of a purchase verification. */
package unnamed;

/**
 * Holds the outcome of a purchase verification; it has no state of its own and only groups Result.
 */
public final class Verification {
    private Verification() {
    }

    /**
     * Keeps two separate flags, so a result can say that no answer came (answered false) apart
     * from a failed check.
     */
    public static final class Result {
        public final boolean verified;
        public final boolean answered;

        public Result(boolean verified, boolean answered) {
            this.verified = verified;
            this.answered = answered;
        }
    }
}
