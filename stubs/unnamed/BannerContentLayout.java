/*
 * Stand-in for the consent UI SDK's banner body (the SDK is not served by the registry): a plain
 * LinearLayout that holds the banner's first layer.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public class BannerContentLayout extends LinearLayout {
    public BannerContentLayout(Context context) {
        super(context);
    }
}
