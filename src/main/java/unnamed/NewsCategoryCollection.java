/*
 * The news categories the feed offers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class NewsCategoryCollection {
    @NonNull
    private final List<NewsCategory> categories;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getCategories.
     */
    public NewsCategoryCollection(@NonNull List<NewsCategory> categories) {
        this.categories = categories;
    }

    @NonNull
    public List<NewsCategory> getCategories() {
        return categories;
    }
}
