/*
 * The chip of a news category.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class NewsCategoryChipItem extends SelectableChipItem {
    @NonNull
    public final NewsCategory category;

    public NewsCategoryChipItem(@NonNull NewsCategory category, boolean selected) {
        // The last argument is true only for the local news category, whose id equals LOCAL_ID;
        // the chip's label is the category name.
        super(category.name, selected, NewsCategory.LOCAL_ID.equals(category.getId()));
        this.category = category;
    }
}
