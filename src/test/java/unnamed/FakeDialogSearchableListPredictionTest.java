/*
 * Covers three things under Robolectric: a fake dialog fragment opened from a settings row on
 * phone and tablet screen sizes, a searchable list controller whose filtered results arrive
 * asynchronously, and a prediction task with two constructors. The dialog tests read window state,
 * namely status bar colour and requested orientation, and send touches to the fragment's view. The
 * search test polls LiveData through await until its value object changes. The prediction test
 * swaps a static model lambda, reads static logs, and resets the model to null afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FakeDialogSearchableListPredictionTest {
    /** On a phone the content is full screen and portrait in its bar colour; leaving restores both. */
    @Test
    public void fakeDialogFullScreenOnPhone() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The original bar colour is saved first so the test can check that leaving the dialog
        // puts it back.
        int barColor = activity.getWindow().getStatusBarColor();
        FakeDialogFragment dialog = (FakeDialogFragment) TestScreens.openSettingsRow(activity, "Dialog preview");
        ShadowLooper.idleMainLooper();
        // No fake_dialog view means the phone layout shows the content without the framed card.
        assertNull(dialog.requireView().findViewById(R.id.fake_dialog));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(ThemeUtils.getColors(activity).getDefaultColor(), activity.getWindow().getStatusBarColor());
        dialog.requireView().findViewById(R.id.primary_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(TestScreens.current(activity) instanceof FakeDialogFragment);
        assertEquals(barColor, activity.getWindow().getStatusBarColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    /** On a tablet the content is a 400dp card over the dimmed screen; a tap beside it closes it, one on it does not. */
    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    public void fakeDialogFramedOnTablet() {
        // The qualifiers give an 800dp by 1200dp screen, which gets the framed card, and the
        // orientation there is left unspecified.
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        FakeDialogFragment dialog = (FakeDialogFragment) TestScreens.openSettingsRow(activity, "Dialog preview");
        ShadowLooper.idleMainLooper();
        View root = dialog.requireView();
        // The card is taken to be the primary button's parent, so this relies on the button
        // sitting directly inside the card.
        View card = (View) root.findViewById(R.id.primary_button).getParent();
        // 400dp is converted with the display density, so at density 2 it would be 800 pixels. The
        // delta of 1 absorbs rounding.
        assertEquals(400 * card.getResources().getDisplayMetrics().density, card.getWidth(), 1);
        assertTrue(card.getHeight() < root.getHeight() / 2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // A point 2 pixels inside the card's top-left corner, in root coordinates, lands on the
        // card and must leave the dialog open.
        tap(root, card.getLeft() + 2, card.getTop() + 2);
        assertTrue(TestScreens.current(activity) instanceof FakeDialogFragment);
        // Point (2, 2) of the root is taken as lying on the dimmed area beside the card, and a tap
        // there closes the dialog.
        tap(root, 2, 2);
        assertFalse(TestScreens.current(activity) instanceof FakeDialogFragment);
    }

    /**
     * Sends a down and then an up at the same point with zero times and no meta state. It then
     * drains the looper so any click or dismissal posted by the handlers has run.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for a new filtered list by comparing identity with the previous one. Each round sleeps
     * 10ms and drains the main looper, for at most 200 rounds, which is about 2 seconds. After a
     * timeout it returns the unchanged value, so the caller's assertEquals then fails.
     */
    private static List<String> await(SearchableListController<String> controller, List<String> old) throws Exception {
        for (int i = 0; i < 200 && old == controller.getFilteredResults().getValue(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return controller.getFilteredResults().getValue();
    }

    /** Case and accents are ignored, a longer query narrows, no results show, closing restores all. */
    @Test
    public void searchFiltersNarrowsAndRestores() throws Exception {
        // The entries differ in accents and case: "CAFE" must match "Café Rouge" and "cafeteria"
        // but not "Bar".
        MutableLiveData<List<String>> items = new MutableLiveData<>(Arrays.asList("Café Rouge", "Bar", "cafeteria"));
        ItemSource<String> source = () -> items;
        SearchableListController<String> controller = new SearchableListController<String>(source,
                new QueryHolder<>(null), Locale.FRANCE) {
            @Override
            public List<String> getSearchableTexts(String item) {
                return Arrays.asList(item);
            }

            @Override
            public void onSearchStarted() {
            }
        };
        // A no-op observer keeps the LiveData active for the rest of the test.
        controller.getFilteredResults().observeForever(list -> { });
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        EmptyViewController empty = new EmptyViewController(text, new LottieAnimationView(RuntimeEnvironment.getApplication()));
        // The empty view starts with the search label, so the checks below can tell the two texts
        // apart.
        empty.setText(R.string.actionbar_search_button);
        controller.setSearchModeViews(new SearchableListController.SearchModeViews(null, null, null, null, empty, null));

        SearchExpandListener expand = new SearchExpandListener(controller);
        // Expanding search switches the empty view to "No results", and collapsing puts the search
        // label back.
        expand.onMenuItemActionExpand(null);
        assertEquals("No results", text.getText().toString());
        // The unfiltered list is captured so that await can tell when filtering has replaced it.
        List<String> all = controller.getFilteredResults().getValue();
        controller.setQuery("CAFE");
        List<String> found = await(controller, all);
        assertEquals(Arrays.asList("Café Rouge", "cafeteria"), found);
        // The longer query narrows the previous result, so await compares against found rather
        // than all.
        controller.setQuery("CAFET");
        assertEquals(Arrays.asList("cafeteria"), await(controller, found));

        expand.onMenuItemActionCollapse(null);
        // All three items are back right after the collapse, read without waiting.
        assertEquals(3, controller.getFilteredResults().getValue().size());
        assertEquals("Search", text.getText().toString());
    }

    /** Mode 0 forwards a prediction other than "other" and records each; mode 1 processes the node. */
    @Test
    public void predictionTaskModes() throws Exception {
        cv3.sdkInitialize(RuntimeEnvironment.getApplication());
        // A minimal tree: one root view with a single empty child view.
        JSONObject viewTree = new JSONObject("{\"view\":{\"childviews\":[{}]}}");
        String[] answer = {"fb_mobile_purchase"};
        // The model returns a fresh copy of answer on every call, so changing answer[0] between
        // runs changes the next prediction.
        pd6.model = (dense, texts) -> answer.clone();
        // The logged events are static and shared, so they are cleared before counting.
        x3b.a.loggedEvents.clear();
        new PredictionEventTask(viewTree, "Buy now", new x3b("Checkout"), "path1").run();
        answer[0] = "other";
        new PredictionEventTask(viewTree, "Help", new x3b("Checkout"), "path2").run();
        // The model is reset so that later tests do not see this stub.
        pd6.model = null;
        assertEquals(Arrays.asList("fb_mobile_purchase"), x3b.a.loggedEvents);
        // The "other" prediction is not logged as an event, yet it is still stored in the history
        // under its path.
        assertEquals("other", pn7.history.get("path2"));

        TreeManager trees = new TreeManager();
        // The second constructor takes a node, a tree manager, session info and app settings. The
        // recorded entry joins the session id and the node name with a colon.
        new PredictionEventTask(new TreeManager.Node("root"), trees, new Session.Info("s1"), new AppSettings("app")).run();
        assertEquals(Arrays.asList("s1:root"), trees.processed);
    }
}
