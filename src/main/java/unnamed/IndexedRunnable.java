/*
 * A runnable picked by its code. 23: a carousel seen long enough refreshes its header.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int code;

    public IndexedRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 23:
                ((ArticleCarouselHolder) target).updateMoreButtonVisibility();
                break;
            default:
                throw new IllegalArgumentException("Unknown runnable " + code);
        }
    }
}
