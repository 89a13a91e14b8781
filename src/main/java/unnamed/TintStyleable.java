/*
 * The theme attribute read for icon tints (index 0).
 */
package unnamed;

import com.browser.opera.R;

public final class TintStyleable {
    public static final int[] ATTRS = {R.attr.colorControlNormal};

    private TintStyleable() {
    }
}
