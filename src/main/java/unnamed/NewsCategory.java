/*
 * A news category (id and name); equal when the ids are. LOCAL_ID is the local news category.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class NewsCategory {
    public static final String LOCAL_ID = "cur_city_id";

    @NonNull
    private final String id;
    @NonNull
    public final String name;

    public NewsCategory(@NonNull String id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NewsCategory && ((NewsCategory) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
