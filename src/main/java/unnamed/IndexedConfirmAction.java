/*
 * What a confirmation does, by kind. Kind 1 (ad blocking): clear the blocked-items statistics.
 */
package unnamed;

public final class IndexedConfirmAction implements ConfirmDialogs.Listener {
    public final Object target;
    public final int kind;

    public IndexedConfirmAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfirmed() {
        switch (kind) {
            case 1:
                ((AdBlockingFragment) target).statisticsProvider.reset();
                break;
            default:
                break;
        }
    }
}
