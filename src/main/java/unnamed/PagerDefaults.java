/*
 * Default settings of a pager controller: how long an animated page change takes.
 */
package unnamed;

public final class PagerDefaults {
    public static final PagerDefaults INSTANCE = new PagerDefaults(300);

    public final int scrollDurationMs;

    public PagerDefaults(int scrollDurationMs) {
        this.scrollDurationMs = scrollDurationMs;
    }
}
