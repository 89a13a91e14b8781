/*
 * Holds the bitmap an image load gave.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapHolder {
    public Bitmap bitmap;
}
