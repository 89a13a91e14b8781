/*
 * Robolectric tests for view and drawable helpers: tint and colour filter through nested layers of
 * a LayerTintDrawable with one layer excluded by id, placing a DropDownAnchorPopup so that an edge
 * lines up with its anchor for end and start gravity, and sending live score popup menu clicks to
 * a controller.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.live_score.LiveScoreController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;
import java.util.List;

/** The view and drawable utilities through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilitiesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own fully set-up
     * activity.
     */
    private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();

    /**
     * Records the tint and filter it receives instead of applying them, so the tests can see which
     * layers were reached.
     */
    static final class Leaf extends ColorDrawable {
        ColorStateList tint;
        ColorFilter filter;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            this.filter = filter;
        }
    }

    @Test
    public void layerTintReachesLeavesButNotExcludedLayers() {
        Leaf a = new Leaf();
        Leaf skipped = new Leaf();
        LayerDrawable nested = new LayerDrawable(new Drawable[] {a});
        LayerDrawable outer = new LayerDrawable(new Drawable[] {nested, skipped});
        // Layer ids 1 and 2 tag the nested layer and the skipped leaf; the drawable is given 2, so
        // only the leaf inside the nested layer receives the tint.
        outer.setId(0, 1);
        outer.setId(1, 2);
        LayerTintDrawable drawable = new LayerTintDrawable(outer, 2);

        drawable.setTint(Color.RED);
        assertEquals(Color.RED, a.tint.getDefaultColor());
        assertNull(skipped.tint);
        drawable.setColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
        // The colour filter follows the same path: it reaches the nested leaf and skips the layer
        // with id 2.
        assertNotNull(a.filter);
        assertNull(skipped.filter);
    }

    @Test
    public void dropDownPopupAlignsRightEdgeWithAnchor() {
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor is 100 by 50 pixels and placed at the root's top end.
        root.addView(anchor, new FrameLayout.LayoutParams(100, 50, Gravity.END | Gravity.TOP));
        activity.setContentView(root);
        // Narrower than the display: only the realignment keeps the popup within the anchor's root.
        activity.getWindow().setLayout(200, ViewGroup.LayoutParams.MATCH_PARENT);
        // Idling runs layout, so the anchor's screen position is final when it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int[] anchorAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);

        for (int gravity : new int[] {Gravity.END, Gravity.START}) {
            ListPopupWindow owner = new ListPopupWindow(activity);
            owner.setDropDownGravity(gravity);
            DropDownAnchorPopup popup = new DropDownAnchorPopup(owner, activity, 0, 0);
            // With clipping off, the platform does not move the popup to keep it on screen, so x
            // stays where the popup placed it.
            popup.setClippingEnabled(false);
            popup.setContentView(new View(activity));
            popup.setWidth(150);
            popup.setHeight(200);
            popup.showAsDropDown(anchor, 0, 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            int x = windowParams(popup).x;
            if (gravity == Gravity.END) {
                // With END gravity, the popup's right edge (x + 150) meets the anchor's right edge
                // (anchor x + 100); with START, the left edges meet.
                assertEquals(anchorAt[0] + 100, x + 150);
            } else {
                assertEquals(anchorAt[0], x);
            }
        }
    }

    private static WindowManager.LayoutParams windowParams(DropDownAnchorPopup popup) {
        // Walks up from the content to the first view whose layout params are
        // WindowManager.LayoutParams, the popup window's root, whose x is the window's position.
        View view = (View) popup.getContentView().getParent();
        while (!(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            view = (View) view.getParent();
        }
        return (WindowManager.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void liveScoreMenuSendsClicksToController() {
        List<String> calls = new ArrayList<>();
        LiveScoreMenuListener listener = new LiveScoreMenuListener(new LiveScoreController() {
            @Override
            public void viewMore() {
                calls.add("viewMore");
            }

            @Override
            public void hide() {
                calls.add("hide");
            }
        });
        View anchor = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(anchor);
        PopupMenu popup = listener.show(anchor);
        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.live_score_menu_view_more)));
        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.live_score_menu_hide)));
        // An item with any other id returns false and reaches no controller method, so calls holds
        // only the two handled clicks in order.
        assertFalse(listener.onMenuItemClick(popup.getMenu().add(0, 42, 0, "other")));
        assertEquals(List.of("viewMore", "hide"), calls);
    }
}
