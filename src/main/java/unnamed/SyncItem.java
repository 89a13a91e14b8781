/*
 * One synced item: its id and data.
 */
package unnamed;

public final class SyncItem {
    public final String id;
    public final String data;

    public SyncItem(String id, String data) {
        this.id = id;
        this.data = data;
    }
}
