/*
 * A news push's icon: the fetched image (null until fetched) and whether its fetch failed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class NotificationIcon {
    @NonNull
    public final Resources resources;
    public final boolean fetchFailed;
    public Bitmap bitmap;

    public NotificationIcon(@NonNull Resources resources, boolean fetchFailed) {
        this.resources = resources;
        this.fetchFailed = fetchFailed;
    }
}
