/*
 * One sync push: the items of a source are written to a sink.
 */
package unnamed;

import java.util.List;

public final class ItemSyncTask {
    /** Where the items come from. */
    public interface Source {
        List<SyncItem> getItems();
    }

    /** Where the items go, each with a state code (1: pushed). */
    public interface Sink {
        void update(SyncItem item, int state);
    }

    public final Source source;
    public final Sink sink;

    public ItemSyncTask(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }
}
