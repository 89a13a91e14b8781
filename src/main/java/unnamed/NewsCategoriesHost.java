/*
 * The activity that hosts the news settings: it hands out the news category manager.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface NewsCategoriesHost {
    @NonNull
    NewsCategoryManager getCategoryManager();
}
