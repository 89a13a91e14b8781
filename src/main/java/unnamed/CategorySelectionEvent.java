/*
 * Posted when the news settings close: the id of the category the user picked last, or null.
 */
package unnamed;

public final class CategorySelectionEvent {
    public final String categoryId;

    public CategorySelectionEvent(String categoryId) {
        this.categoryId = categoryId;
    }
}
