/*
 * Exercises DispatchClickListener, which is built from a target, an integer and an argument and is
 * clicked once per case. Each test starts a real activity under Robolectric, wires the target so
 * that it appends to a list, and then asserts on the order or the last entry of that list. The
 * integers used here run from 0 to 7, and what each one does is judged only by the effect asserted
 * for it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
import com.opera.android.PopupMenuHost;
import com.opera.android.browser.chromium.contextmenu.ContextMenuPopup;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.settings.ChoiceListAdapter;
import com.opera.android.settings.StringListAdapter;
import com.opera.android.settings.vpn.VpnListAdapter;
import com.opera.android.wallpaper.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatchClickListenerTest {
    /** Menu actions: the popup item tells its listener then closes, the sheet closes before its action. */
    @Test
    public void menuActions() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View anchor = activity.mainMenu.getRoot();
        // One list serves all three menu cases, so the later checks look only at its last entry.
        List<String> events = new ArrayList<>();

        PopupMenuHost popupMenu = new PopupMenuHost(new TextView(activity), event -> events.add(event.name()));
        popupMenu.show(anchor);
        // The host comes first and the action third. The expected order shows that the item click
        // reaches the host's listener and the host is dismissed before the action runs.
        new DispatchClickListener(popupMenu, 0, (ContextAction) context -> events.add("run")).onClick(anchor);
        assertEquals(List.of("ITEM_CLICK", "DISMISSED", "run"), events);

        ContextMenuSheet sheet = new ContextMenuSheet(activity);
        sheet.show();
        // The action reads isShowing() at the moment it runs, so "closed" proves the sheet was
        // dismissed before the action was called.
        new DispatchClickListener(sheet, 2, (ContextAction) context -> events.add(sheet.isShowing() ? "open" : "closed"))
                .onClick(anchor);
        assertEquals("closed", events.get(events.size() - 1));

        ContextMenuPopup popup = new ContextMenuPopup(new TextView(activity));
        popup.showAsDropDown(anchor);
        // Here the listener comes first and the popup last. The listener still sees the popup
        // open, and the popup is closed only after it returns.
        new DispatchClickListener((View.OnClickListener) v -> events.add(popup.isShowing() ? "clicked" : "late"), 1, popup)
                .onClick(anchor);
        assertEquals("clicked", events.get(events.size() - 1));
        assertFalse(popup.isShowing());
    }

    /** List rows hand their choice on; a choice without a value is ignored. */
    @Test
    public void listRows() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        View row = new View(activity);
        List<Object> chosen = new ArrayList<>();

        // Both adapters and the VPN holder add to the same chosen list, so indices 1 and 2 below
        // are the entries made after the High value.
        ChoiceListAdapter choices = new ChoiceListAdapter(chosen::add);
        SettingValue high = new SettingValue(4, "High");
        // An item that wraps null produces no callback, and the empty list confirms this before
        // the valid item is clicked.
        new DispatchClickListener(choices, 3, new ChoiceListAdapter.Item(null)).onClick(row);
        assertTrue(chosen.isEmpty());
        new DispatchClickListener(choices, 3, new ChoiceListAdapter.Item(high)).onClick(row);
        assertEquals(List.of(high), chosen);

        StringListAdapter options = new StringListAdapter(chosen::add);
        new DispatchClickListener(options, 4, new StringListAdapter.Item("en-GB")).onClick(row);
        assertEquals("en-GB", chosen.get(1));

        // The notification is passed with the integer 6 and reaches the holder's callback
        // unchanged; it is compared by equals.
        VpnPostInstallNotification notification = new VpnPostInstallNotification("status");
        VpnListAdapter.ItemViewHolder holder = new VpnListAdapter.ItemViewHolder(row, chosen::add);
        new DispatchClickListener(holder, 6, notification).onClick(row);
        assertEquals(notification, chosen.get(2));
    }

    /** Any other action removes the favourite wallpaper, says so in a snackbar and drops its row. */
    @Test
    public void favoriteWallpaperRemoval() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The row is attached to the activity's content frame so that its removal shows through
        // getParent(). The controller gets the same frame, and the snackbar is later searched for
        // in it.
        FrameLayout screen = activity.findViewById(android.R.id.content);
        View row = new View(activity);
        screen.addView(row);
        WallpaperController controller = new WallpaperController(screen);
        controller.store.addFavorite("sunset");
        controller.store.addFavorite("forest");

        new DispatchClickListener(new FavoriteWallpaperItem(controller, row), 7, new Wallpaper("sunset")).onClick(row);
        // Draining the main looper runs any work the click queued before the favourites, the row
        // and the snackbar are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Set.of("forest"), controller.store.getFavorites());
        assertNull(row.getParent());
        ArrayList<View> snackbar = new ArrayList<>();
        // findViewsWithText matches displayed text, so exactly one match means one view shows that
        // message.
        screen.findViewsWithText(snackbar, "Wallpaper removed from favorites", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, snackbar.size());
    }
}
