/*
 * Checks MultiCallbackAdapter, one class built from a target object and an integer and then used
 * through many unrelated callback interfaces. Each test wraps a real or stubbed target, casts the
 * adapter to the interface its caller would hold, and makes one or a few calls. It then asserts on
 * the target's state or on values the stubs recorded. The integer differs between roles, and 0, 1,
 * 2, 5, 11 and 17 appear here. Tests that need a context, resources or started intents get a full
 * activity from start().
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.print.PageRange;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.dialog.ChoiceDialog;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.favorites.FavoriteEntry;
import com.opera.android.firebase.FirebaseInit;
import com.opera.android.media.ArtworkUpdater;
import com.opera.android.media.MediaInfo;
import com.opera.android.messengers.MessengerMatcher;
import com.opera.android.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

/** Each role of MultiCallbackAdapter through the interface its caller uses. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallbackAdapterTest {
    /**
     * Builds and fully sets up a new activity on each call.
     */
    private static BrowserActivity start() {
        return Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    @Test
    public void syncPushAndFlacSeekTable() {
        List<String> pushed = new ArrayList<>();
        // The push stub records the id and the state. Both items are pushed with state 1, not with
        // their own values.
        ItemSyncTask sync = new ItemSyncTask(
                () -> Arrays.asList(new SyncItem("a", "1"), new SyncItem("b", "2")),
                (item, state) -> pushed.add(item.id + ":" + state));
        TaskQueue.Task task = new MultiCallbackAdapter(sync, 0);
        // compute() returns null once every item has been pushed.
        assertNull(task.compute());
        assertEquals(Arrays.asList("a:1", "b:1"), pushed);

        // The results show the input is scaled by 44100 per 1,000,000: 2,000,000 gives 88200.
        // 60,000,000 would give 2,646,000, so it is clamped to one below the total, 440999.
        BinarySeeker.TimeConverter seek = new MultiCallbackAdapter(new StreamInfo(44100, 441000), 0);
        assertEquals(88200, seek.toTargetTime(2_000_000));
        assertEquals(440999, seek.toTargetTime(60_000_000));
    }

    @Test
    public void sheetResultAndPromoClose() {
        List<Integer> codes = new ArrayList<>();
        ResultBridge.Forwarder forwarder = codes::add;
        SheetResult.Listener result = new MultiCallbackAdapter(forwarder, 0);
        // A non-null result forwards code 0 and a null one forwards 3.
        result.onSheetClosed(new SheetEvents(), "done");
        result.onSheetClosed(new SheetEvents(), null);
        assertEquals(Arrays.asList(0, 3), codes);

        PromoSheet sheet = new PromoSheet();
        PromoSheet.CloseListener close = new MultiCallbackAdapter(sheet, 0);
        // Closing only posts the finish, so the sheet is not finished until the main looper runs.
        close.onClose();
        assertFalse(sheet.finished);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.finished);
    }

    @Test
    public void feedRetryAndFavoriteOpen() {
        BrowserActivity activity = start();
        int[] refreshes = new int[1];
        // Each onRetry calls the feed page's single method once.
        PageAction retry = new MultiCallbackAdapter((com.opera.android.feed.FeedPage) () -> refreshes[0]++, 0);
        retry.onRetry();
        assertEquals(1, refreshes[0]);

        FavoriteAction.Handler open = new MultiCallbackAdapter(new FavoriteOpener(), 0);
        // Opening a favourite starts a VIEW intent with the entry's URL as its data.
        open.openFavorite(activity, new FavoriteEntry("Example", "https://example.com/"));
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/", started.getDataString());
    }

    /** Appearance, night mode on, its settings: the darken-websites row writes its setting. */
    @Test
    public void darkenWebsitesSwitchWritesSetting() {
        BrowserActivity activity = start();
        activity.mainMenu.settings.settingsAppearance.performClick();
        // Each click opens the next settings screen, so the current screen is read again before
        // every click.
        TestScreens.click(TestScreens.current(activity), "Night mode");
        TestScreens.click(TestScreens.current(activity), "Night mode settings");
        TestScreens.click(TestScreens.current(activity), "Darken websites");
        // A new SettingsManager reads the stored value, so the row must have written the setting
        // and not only changed its view.
        assertTrue(new SettingsManager(activity).getBoolean("darken_websites"));
    }

    @Test
    public void listRowHolderAndChoiceSelection() {
        BrowserActivity activity = start();
        FrameLayout parent = new FrameLayout(activity);
        List<Integer> clicks = new ArrayList<>();
        HolderFactory factory = new MultiCallbackAdapter((ItemClickHandler) clicks::add, 0);
        // The holder is not bound to any position, so its click reports NO_POSITION.
        factory.createHolder(parent).itemView.performClick();
        assertEquals(Arrays.asList(RecyclerView.NO_POSITION), clicks);

        ChoiceDialog dialog = new ChoiceDialog(Arrays.asList(
                new ChoiceDialog.Choice("Small", "s"), new ChoiceDialog.Choice("Large", "l")));
        ChoiceList.Listener choose = new MultiCallbackAdapter(dialog, 0);
        // Index 1 selects the second choice, whose value is "l".
        choose.onItemSelected(1);
        assertEquals("l", dialog.selected);
    }

    @Test
    public void liveScorePermissionSnackbars() {
        BrowserActivity activity = start();
        LiveScorePage page = new LiveScorePage(activity.findViewById(android.R.id.content));
        LiveScoreToggle.Listener listener = new MultiCallbackAdapter(page, 0);
        // Messages are looked up by ordinal in the order of PermissionState.values(), so this
        // array must follow the enum's order.
        int[] expected = {R.string.live_score_notification_enabled,
                R.string.notifications_permission_dialog_title,
                R.string.live_score_notification_enable_failed};
        for (PermissionState state : PermissionState.values()) {
            listener.onPermissionResult(state);
            // The snackbar's text view is found through the Material library's id.
            TextView text = page.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(activity.getString(expected[state.ordinal()]), text.getText().toString());
        }
    }

    @Test
    public void playerEventsReachListeners() {
        List<String> heard = new ArrayList<>();
        ListenerGroup group = new ListenerGroup();
        group.add(new PlayerEvents.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                heard.add("state " + playbackState);
            }

            @Override
            public void onCues(SubtitleCues cues) {
                heard.add("cues " + cues.cues);
            }
        });
        // With 1 the adapter delivers playback state 3, and with 2 it delivers the cues. The
        // expected list shows each adapter reaches just one listener method.
        group.sendEvent(new MultiCallbackAdapter(new PlaybackInfo(3), 1));
        group.sendEvent(new MultiCallbackAdapter(new SubtitleCues(Arrays.asList("Hello"), 0), 2));
        assertEquals(Arrays.asList("state 3", "cues [Hello]"), heard);
    }

    @Test
    public void barUpdateAndPaymentSheetGrowsToParent() {
        BrowserActivity activity = start();
        int[] updates = new int[1];
        // With 11 and a bar controller, each onReady causes one update.
        com.opera.android.bar.BarLayout.Listener bar =
                new MultiCallbackAdapter((com.opera.android.bar.BarController) () -> updates[0]++, 11);
        bar.onReady();
        assertEquals(1, updates[0]);

        FrameLayout parent = new FrameLayout(activity);
        PaymentSheet sheet = new PaymentSheet(activity);
        // The sheet starts 400 pixels tall in a 600 by 1200 parent, which is measured and laid out
        // so its height is known before the animation.
        parent.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        parent.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 600, 1200);
        SheetAnimator.Listener ready = new MultiCallbackAdapter(sheet, 0);
        ready.onReady();
        // 300ms of looper time lets the height animation finish. The height then equals the
        // parent's 1200 and the animator field is cleared.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1200, sheet.getLayoutParams().height);
        assertNull(sheet.heightAnimator);
    }

    /**
     * Records results and failures in one list so their order can be checked.
     */
    static final class Observer implements TaskObserver {
        final List<Object> ends = new ArrayList<>();

        @Override
        public void onTaskDone(Object result) {
            ends.add(result);
        }

        @Override
        public void onTaskFailed(Exception failure) {
            ends.add(failure);
        }
    }

    @Test
    public void taskSuccessFailureAndImageResult() {
        Observer owner = new Observer();
        // With 5, onSuccess receives a pending task, and the observer hears of it only when that
        // task later completes.
        TaskChain.Listener chain = new MultiCallbackAdapter(owner, 5);
        PendingTask done = new PendingTask();
        chain.onSuccess(done);
        done.setResult("token");
        PendingTask failed = new PendingTask();
        chain.onSuccess(failed);
        IllegalStateException failure = new IllegalStateException("offline");
        failed.setFailure(failure);
        // One success and one failure, in the order the tasks completed.
        assertEquals(Arrays.asList("token", failure), owner.ends);

        BitmapHolder holder = new BitmapHolder();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ImageResult.Listener image = new MultiCallbackAdapter(holder, 0);
        image.onSuccess(bitmap);
        assertSame(bitmap, holder.bitmap);

        FirebaseInit.Observer init = new FirebaseInit.Observer();
        FailureListener failures = new MultiCallbackAdapter(init, 0);
        // The failure is stored on the init observer as the same instance.
        failures.onFailure(failure);
        assertSame(failure, init.failure);
    }

    @Test
    public void artworkGoesWithThePlayingIndex() {
        List<String> heard = new ArrayList<>();
        // Current index 2 is reported as it is.
        int[] current = {2};
        ArtworkUpdater updater = new ArtworkUpdater(new ArtworkUpdater.Player() {
            @Override
            public int getCurrentIndex() {
                return current[0];
            }

            @Override
            public ArtworkUpdater.Timeline getTimeline() {
                return () -> 7;
            }
        }, (index, artworks) -> heard.add(index + ":" + artworks.length));
        com.opera.android.media.MediaArtwork.Listener listener = new MultiCallbackAdapter(updater, 0);
        MediaInfo.Artwork[] artworks = {new MediaInfo.Artwork("cover.png", 96, 96)};
        listener.onArtworkChanged(artworks);
        // An index of -1 makes the updater use the timeline's value, 7, instead.
        current[0] = -1;
        listener.onArtworkChanged(artworks);
        assertEquals(Arrays.asList("2:1", "7:1"), heard);
    }

    /**
     * A pending result that is already complete with success when it is built, bound to the main
     * looper.
     */
    static final class ReadyResult extends BasePendingResult<Status> {
        ReadyResult() {
            super(Looper.getMainLooper());
            setResult(Status.RESULT_SUCCESS);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }

    @Test
    public void apiCallStartsRequestFromParams() {
        List<ApiRequest> requests = new ArrayList<>();
        BasePendingResult pending = new ReadyResult();
        ApiCall.Executor call = new MultiCallbackAdapter(new ApiRequest.Params("account", "scope"), 0);
        // The executor builds a request from the params, passes it to the given function and
        // returns that function's result unchanged.
        assertSame(pending, call.call(request -> {
            requests.add(request);
            return pending;
        }));
        assertEquals("account", requests.get(0).first);
        assertEquals("scope", requests.get(0).second);
    }

    @Test
    public void printRangesAndMessengerMatch() {
        // With ALL_PAGES requested, the ranges 0–2 and 3–5 together cover pages 0 to 5 and pass.
        // The ranges 0–2 and 4–5 leave out page 3 and fail.
        RangePredicate allPages = new MultiCallbackAdapter(new PageRange[] {PageRange.ALL_PAGES}, 17);
        assertTrue(allPages.test(new PageRange[] {new PageRange(0, 2), new PageRange(3, 5)}));
        assertFalse(allPages.test(new PageRange[] {new PageRange(0, 2), new PageRange(4, 5)}));
        RangePredicate somePages = new MultiCallbackAdapter(new PageRange[] {new PageRange(0, 3)}, 17);
        // With a specific range requested, even an identical written range fails.
        assertFalse(somePages.test(new PageRange[] {new PageRange(0, 3)}));

        ContentPredicate noRule = new MultiCallbackAdapter(new MessengerMatcher(null), 0);
        // A matcher without a rule rejects content, while one whose rule returns true accepts even
        // null.
        assertFalse(noRule.test(null));
        ContentPredicate matching = new MultiCallbackAdapter(new MessengerMatcher(content -> true), 0);
        assertTrue(matching.test(null));
    }
}
