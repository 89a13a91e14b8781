/*
 * The backends the news can come from; id is the stored and pushed value.
 */
package unnamed;

public enum NewsBackend {
    None(0),
    NewsFeed(1);

    public final int id;

    NewsBackend(int id) {
        this.id = id;
    }

    public static NewsBackend fromId(int id) {
        for (NewsBackend backend : values()) {
            if (backend.id == id) {
                return backend;
            }
        }
        return null;
    }
}
