/*
 * Opens a favorite's address.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.favorites.FavoriteEntry;

public class FavoriteOpener {
    public void open(Context context, FavoriteEntry entry) {
        // Setting the package keeps the view intent inside this app, and NEW_TASK lets a context
        // that is not an activity start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.url));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
