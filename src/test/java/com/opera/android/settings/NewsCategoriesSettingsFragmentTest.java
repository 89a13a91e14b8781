/*
 * Exercises the news settings screen against a local feed server, which is started before each
 * test and stopped after it. The news locale is set to Germany and German before the activity is
 * built. Each test opens the screen from the main settings and waits for the categories to load.
 * It then drives the switches, rows and category chips, and checks the counter, the row statuses
 * and what the category manager saves when the screen is left. Chips are read through the recycler
 * view, which needs a layout pass before its view holders exist.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import com.browser.opera.R;
import com.google.android.material.chip.Chip;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import java.util.*;
import unnamed.FeedServer;
import unnamed.NewsCategoryChipItem;
import unnamed.NewsLocale;
import unnamed.SelectableChipItem;
import unnamed.SettingsHost;
import unnamed.TestScreens;
import unnamed.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class NewsCategoriesSettingsFragmentTest {
    /**
     * Serves the feed data the screen loads its categories from; each test gets a fresh instance.
     */
    private FeedServer server;
    private BrowserActivity activity;

    @Before
    public void setUp() throws Exception {
        server = FeedServer.start(RuntimeEnvironment.getApplication());
        // Set on the application before the activity is built, so the screen first opens in
        // German.
        OperaApplication.get(RuntimeEnvironment.getApplication()).getNewsSettings().locale.set(new NewsLocale("DE", "de"));
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setCity() {
        // commit rather than apply, so the city is written before the screen reads it.
        OperaApplication.get(activity).getSettingsManager().preferences.edit().putString("news_city", "Germany North").commit();
    }

    /** Opens the news settings from the main menu's settings and waits for the categories. */
    private NewsCategoriesSettingsFragment openLoaded() throws InterruptedException {
        SettingsHost settings = TestScreens.openSettings(activity);
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text contains News, then clicks the parent of the view whose
        // text is exactly News, because the row handles the click, not its label.
        settings.requireView().findViewsWithText(found, "News", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && "News".contentEquals(((TextView) view).getText())) {
                ((View) view.getParent()).performClick();
            }
        }
        NewsCategoriesSettingsFragment screen = (NewsCategoriesSettingsFragment) TestScreens.current(activity);
        // Right after opening, the spinner shows and the list stays hidden while the categories
        // load.
        assertEquals(View.VISIBLE, screen.binding.spinnerContainer.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        // Polls up to 500 times, 10 ms apart (about five seconds), idling the main looper each
        // time so posted results can be delivered; it returns even if items are still empty.
        for (int i = 0; i < 500 && screen.items.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    private static Chip chip(NewsCategoriesSettingsFragment screen, int position) {
        View root = screen.requireView();
        // Measures at an exact width of 1080 with unbounded height, then lays out at that size;
        // without this pass the recycler view has no view holders and the lookup would return
        // null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return (Chip) screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Switch, rows, chips toggled and counted, selection saved in grid order on leaving. */
    @Test
    public void newsSettingsFromTheStart() throws Exception {
        OperaApplication app = OperaApplication.get(activity);
        setCity();
        NewsCategoriesSettingsFragment screen = openLoaded();
        assertEquals(View.GONE, screen.binding.spinnerContainer.getVisibility());
        // Eight items, all selected at first, give the counter 8 of 8.
        assertEquals(8, screen.items.size());
        assertEquals("Local news: Germany", chip(screen, 0).getText().toString());
        assertTrue(chip(screen, 2).isSelected());
        assertEquals("8 of 8", screen.binding.interestsCounter.getText().toString());
        assertTrue(screen.binding.settingsNewsEnabled.isChecked());
        assertEquals("German", screen.binding.discoverSettingsLanguage.getStatus().toString());
        assertEquals("Off", screen.binding.readerModeButton.getStatus().toString());
        assertEquals("Germany North", screen.binding.localNewsCityButton.getStatus().toString());

        screen.binding.readerModeButton.performClick();
        assertEquals("On", screen.binding.readerModeButton.getStatus().toString());
        // Deselecting one chip lowers the selected count by one, from 8 of 8 to 7 of 8.
        chip(screen, 2).performClick();
        assertFalse(chip(screen, 2).isSelected());
        assertEquals("7 of 8", screen.binding.interestsCounter.getText().toString());
        // Chip 0 is the local news chip, and deselecting it hides the city row.
        chip(screen, 0).performClick();
        assertEquals(View.GONE, screen.binding.localNewsCityButton.getVisibility());

        // Turning news off hides the interests, and turning it back on shows the list again.
        screen.binding.settingsNewsEnabled.performClick();
        assertFalse(app.getNewsSettings().isNewsEnabled());
        assertEquals(View.GONE, screen.binding.interestsContainer.getVisibility());
        screen.binding.settingsNewsEnabled.performClick();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());

        // Leaving the screen saves the selection in grid order, so index 2 is the business chip
        // clicked off above and index 0 is the local news chip.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        List<SelectableChipItem> saved = app.getNewsCategoryManager().loadChipItems();
        assertEquals("business", ((NewsCategoryChipItem) saved.get(2)).category.getId());
        assertFalse(saved.get(2).selected);
        assertFalse(saved.get(0).selected);
        assertTrue(saved.get(3).selected);
    }

    /** No chip selected: the counter takes the error colour, also once the view is rebuilt; each grid row fills six spans. */
    @Test
    public void emptySelectionAndSpans() throws Exception {
        NewsCategoriesSettingsFragment screen = openLoaded();
        // Each chip starts selected and is clicked once, so the counter falls from 8 of 8 to 0 of
        // 8.
        for (int i = 0; i < screen.items.size(); i++) {
            chip(screen, i).performClick();
        }
        assertEquals("0 of 8", screen.binding.interestsCounter.getText().toString());
        // With nothing selected, the counter is drawn in the theme's colorError.
        assertEquals(ThemeUtils.resolveColor(R.attr.colorError, activity), screen.binding.interestsCounter.getCurrentTextColor());
        // Opening the language list and coming back rebuilds the view, so the screen is fetched
        // again and the colour must come from its state, not from the old view.
        screen.binding.discoverSettingsLanguage.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        screen = (NewsCategoriesSettingsFragment) TestScreens.current(activity);
        assertEquals("0 of 8", screen.binding.interestsCounter.getText().toString());
        assertEquals(ThemeUtils.resolveColor(R.attr.colorError, activity), screen.binding.interestsCounter.getCurrentTextColor());
        // Span sizes per item: six chips of 2 fill two rows of six spans, then two chips of 3 fill
        // the last row.
        StringBuilder spans = new StringBuilder();
        for (SelectableChipItem item : screen.items) {
            spans.append(item.spanSize).append(' ');
        }
        assertEquals("2 2 2 2 2 2 3 3 ", spans.toString());
    }

    /**
     * Clicks the entry with the given text on the current screen, then returns the screen shown
     * afterwards, which is expected to be the news settings again.
     */
    private static NewsCategoriesSettingsFragment pick(BrowserActivity activity, String text) {
        TestScreens.click(TestScreens.current(activity), text);
        return (NewsCategoriesSettingsFragment) TestScreens.current(activity);
    }

    /** The language and city rows open their lists, showing the pick and the counter on return; personalization opens its screen. */
    @Test
    public void rowsOpenTheirLists() throws Exception {
        setCity();
        NewsCategoriesSettingsFragment screen = openLoaded();
        screen.binding.discoverSettingsLanguage.performClick();
        // Picking French changes the stored news locale language to fr as well as the row's
        // status.
        screen = pick(activity, "French");
        assertEquals("French", screen.binding.discoverSettingsLanguage.getStatus().toString());
        assertEquals("fr", OperaApplication.get(activity).getNewsSettings().locale.current.language);

        screen.binding.localNewsCityButton.performClick();
        // The counter still reads 8 of 8 after the city changes, so the selection survives the
        // change.
        screen = pick(activity, "Germany South");
        assertEquals("Germany South", screen.binding.localNewsCityButton.getStatus().toString());
        assertEquals("8 of 8", screen.binding.interestsCounter.getText().toString());

        // The personalization row leads to the data collection screen, which is tested on its own.
        screen.binding.personalizationButton.performClick();
        assertTrue(TestScreens.current(activity) instanceof DataCollectionSettingsFragment);
    }
}
