/*
 * Robolectric test for VpnGradientBackground: mode 0 gives the view a RippleDrawable whose first
 * layer is a GradientShape holding the two VPN gradient colours, and applying mode 1 afterwards
 * clears the background again.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VpnStatusTest {
    /** The VPN widget's background: mode 0 paints the gradient, others clear. */
    @Test
    public void gradientBackground() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View view = new View(activity);
        new VpnGradientBackground(0).apply(view);
        // Both casts fail if apply sets any other drawable type or puts the gradient in a
        // different layer.
        GradientShape shape = (GradientShape) ((RippleDrawable) view.getBackground()).getDrawable(0);
        assertArrayEquals(new int[] {activity.getColor(R.color.vpn_pro_gradient_start),
                activity.getColor(R.color.vpn_pro_gradient_stop)}, shape.state.colors);
        new VpnGradientBackground(1).apply(view);
        assertNull(view.getBackground());
    }
}
