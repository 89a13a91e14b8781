/*
 * Hands a task's failure to its owner; the code picks how (3: TaskObserver.onTaskFailed).
 */
package unnamed;

public final class FailHandler implements PendingTask.FailListener {
    public final Object owner;
    public final int code;

    public FailHandler(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onFailed(Exception failure) {
        switch (code) {
            case 3:
                ((TaskObserver) owner).onTaskFailed(failure);
                break;
            default:
                throw new IllegalStateException("Unknown handler " + code);
        }
    }
}
