/*
 * One sync push: the items of a source are written to a sink.
 */
package unnamed;

import java.util.List;

public final class ItemSyncTask {
    public interface Source {
        List<SyncItem> getItems();
    }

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
