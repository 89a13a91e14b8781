/*
 * Builds consent-banner views inside a fully set-up browser activity under Robolectric and checks
 * how a lazily created link, a supplier and a factory hand out child views.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.usercentrics.sdk.ui.components.UCTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentViewsTest {
    /** The link row hands out its link; the boxes come from their views. */
    @Test
    public void linkRowAndConsentBoxes() {
        // setup() takes the activity through create, start and resume, so the views built below
        // get a themed context with the app's resources.
        Activity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        UcLinkView row = new UcLinkView(activity, 0);
        // The link is created on the first getValue(); the assertion shows that creating it also
        // attaches it to the row.
        UCTextView link = (UCTextView) row.lazyLink.getValue();
        assertSame(row, link.getParent());

        CookieConsentView consent = new CookieConsentView(activity);
        CookieRetryBoxSupplier retryBox = new CookieRetryBoxSupplier(consent);
        LinearLayout box = (LinearLayout) retryBox.invoke();
        assertEquals(R.id.ucCookieRetryBox, box.getId());
        // Once the box is removed from the consent view the supplier returns null, so each invoke
        // looks the box up again instead of keeping its first result.
        consent.removeView(box);
        assertNull(retryBox.invoke());

        BannerContentLayout banner = new BannerContentLayout(activity);
        BannerScrollContainerFactory factory = new BannerScrollContainerFactory(activity, banner);
        // The factory gets both the activity and the banner; only the id of the container it
        // returns is checked.
        NestedScrollView scroll = (NestedScrollView) factory.invoke();
        assertEquals(R.id.ucBannerFirstLayerScrollContainer, scroll.getId());
    }
}
