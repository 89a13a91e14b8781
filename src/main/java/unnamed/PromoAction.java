/*
 * A promotion step to run later; the code picks the step (1: finish the PromoSheet).
 */
package unnamed;

public final class PromoAction implements Runnable {
    public final Object target;
    public final int code;

    public PromoAction(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 1:
                ((PromoSheet) target).finish();
                break;
            default:
                throw new IllegalStateException("Unknown action " + code);
        }
    }
}
