/*
 * Hands a task's result to its owner; the code picks how (5: TaskObserver.onTaskDone).
 */
package unnamed;

public final class DoneHandler implements PendingTask.DoneListener {
    public final Object owner;
    public final int code;

    public DoneHandler(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onDone(Object result) {
        switch (code) {
            case 5:
                ((TaskObserver) owner).onTaskDone(result);
                break;
            default:
                throw new IllegalStateException("Unknown handler " + code);
        }
    }
}
