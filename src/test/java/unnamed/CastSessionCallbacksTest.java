/*
 * Robolectric tests for SessionTracker on top of CastRuntime's session manager, plus the separate
 * roles CastSessionCallbacks takes on with different holder types. setUp resets CastRuntime,
 * starts a session on tv-1 and builds one MediaLoadRequestData. tracker() adds a listener that
 * appends each reported transfer type to transfers. It then starts tracking with a SessionState
 * that carries that load request.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.cast.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CastSessionCallbacksTest {
    private final List<Integer> transfers = new ArrayList<>();
    private SessionManager sessions;
    private MediaLoadRequestData load;

    @Before
    public void setUp() {
        CastRuntime.reset();
        sessions = CastRuntime.get().sessionManager();
        sessions.startSession(new RemoteCastSession("tv-1", "APP1"));
        load = new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder("https://example.com/movie.mp4").build()).build();
    }

    /**
     * restoreState decides whether the tracked load request is replayed on the next session that
     * starts.
     */
    private SessionTracker tracker(boolean restoreState, int transferType) {
        SessionTracker tracker = new SessionTracker(sessions, new SessionTracker.Options(restoreState));
        tracker.listeners.add(transfers::add);
        tracker.track(transferType, new SessionState.Builder().setLoadRequestData(load).build());
        return tracker;
    }

    /** A session moved to another device is reported, and its media plays on the new one. */
    @Test
    public void transferredSessionIsReportedAndRestored() {
        // For type 2 with restore on, ending the session reports 2. The next session receives the
        // same load request object, and tracking stops once that is done.
        SessionTracker tracker = tracker(true, 2);
        sessions.endCurrentSession(true);
        assertEquals(Arrays.asList(2), transfers);

        RemoteCastSession next = new RemoteCastSession("speaker-1", "APP1");
        sessions.startSession(next);
        assertSame(load, next.getRemoteMediaClient().loaded);
        assertFalse(tracker.isTracking());
    }

    /** Other transfer kinds finish at the end; unknown ones are not reported; nothing is replayed. */
    @Test
    public void otherTransfersAreNotRestored() {
        // Type 1 is reported when the session ends, and tracking finishes right then.
        SessionTracker tracker = tracker(true, 1);
        sessions.endCurrentSession(true);
        assertEquals(Arrays.asList(1), transfers);
        assertFalse(tracker.isTracking());

        sessions.startSession(new RemoteCastSession("speaker-1", "APP1"));
        // With restore off and type 2, the next session loads nothing. The 2 has still been
        // reported by the time that session has started.
        tracker(false, 2);
        RemoteCastSession next = new RemoteCastSession("tv-2", "APP1");
        sessions.startSession(next);
        assertNull(next.getRemoteMediaClient().loaded);
        assertEquals(Arrays.asList(1, 2), transfers);

        // Type 0 is never reported, so the list stays [1, 2].
        tracker(true, 0);
        sessions.endCurrentSession(true);
        assertEquals(Arrays.asList(1, 2), transfers);
    }

    /** The other roles: stored flags, the shared feature state, list wrappers, stop, settings. */
    @Test
    public void otherRoles() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("flags", Context.MODE_PRIVATE);
        // The flag_configuration value is written after the object is built and is still returned.
        // So it is not captured at construction.
        CastSessionCallbacks flags = new CastSessionCallbacks(new SettingsHolder(prefs), 2);
        prefs.edit().putString("flag_configuration", "{\"cast\":true}").apply();
        assertEquals("{\"cast\":true}", flags.getProvidedValue());
        Object shared = new CastSessionCallbacks(new ContextHolder(app), 1).getProvidedValue();
        // Two separate instances built on ContextHolder with 1 return the same object.
        assertSame(shared, new CastSessionCallbacks(new ContextHolder(app), 1).getProvidedValue());

        MediaItem special = () -> true;
        MediaItem plain = () -> false;
        // The first list item decides the wrapper: a special first item gives ShuffledList, and a
        // plain one gives PlainList. A list holding one special item counts as a single item.
        assertTrue(new CastSessionCallbacks(Arrays.asList(special, plain), 4).createWrapper() instanceof ShuffledList);
        assertTrue(new CastSessionCallbacks(Arrays.asList(plain, special), 4).createWrapper() instanceof PlainList);
        assertTrue(new CastSessionCallbacks(Arrays.asList(special), 4).isSingleItem());

        // A one-element array lets the lambda record that stop reached the controller.
        boolean[] stopped = {false};
        new CastSessionCallbacks(new ControllerHolder(() -> stopped[0] = true)).stop();
        assertTrue(stopped[0]);

        Settings.Global.putString(app.getContentResolver(), "cast_mode", "remote");
        // With SettingsReader and 5, readSetting returns the Settings.Global value stored under
        // the given key.
        assertEquals("remote", new CastSessionCallbacks(new SettingsReader(app, "cast_mode"), 5).readSetting());
    }
}
