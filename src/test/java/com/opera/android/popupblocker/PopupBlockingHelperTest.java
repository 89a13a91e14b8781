/*
 * Robolectric tests of popup blocking in a tab. A blocked popup shows a bar whose button opens the
 * popup in a new, active tab. No bar appears while the tab manager's root view is hidden, and a
 * bar that times out opens no tab.
 */
package com.opera.android.popupblocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserTab;
import com.opera.android.undo.UndoBar;
import org.chromium.content_public.browser.WebContents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopupBlockingHelperTest {
    /** A page's popup is blocked: the bar tells so, and "Show" opens the popup in a new tab. */
    @Test
    public void blockedPopupShowsTheBarWhoseActionOpensIt() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        tab.loadUrl("https://example.com/", WebContents.TRANSITION_TYPED);
        tab.getWebContents().openPopup("https://example.com/popup");

        assertEquals("Pop-up blocked", ((TextView) activity.findViewById(R.id.undo_message)).getText().toString());
        // The bar's action is its undo button. A click removes the bar and adds a second tab,
        // which becomes the active one.
        activity.findViewById(R.id.undo_button).performClick();

        assertNull(activity.findViewById(R.id.undo_message));
        assertEquals(2, activity.tabManager.tabs.size());
        assertEquals("https://example.com/popup", activity.tabManager.getActiveTab().getUrl());
    }

    /** No bar while the root view is hidden; a shown bar that times out opens nothing. */
    @Test
    public void hiddenRootGetsNoBarAndTimeoutOpensNothing() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.tabManager.getActiveTab();
        activity.tabManager.rootView.setVisibility(View.INVISIBLE);
        tab.getWebContents().openPopup("https://example.com/popup");
        assertNull(activity.findViewById(R.id.undo_message));

        activity.tabManager.rootView.setVisibility(View.VISIBLE);
        tab.getWebContents().openPopup("https://example.com/popup2");
        UndoBar<String> bar = tab.content.popupBar;
        // Both popups are counted, even the one blocked while the root was hidden, though only the
        // second got a bar.
        assertEquals(2, tab.content.blockedPopups.size());
        // Idling for the bar's timeout runs its delayed work, so the bar hides without its action
        // and the tab count stays at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UndoBar.TIMEOUT_MS));
        assertEquals(false, bar.isShown());
        assertEquals(1, activity.tabManager.tabs.size());
    }
}
