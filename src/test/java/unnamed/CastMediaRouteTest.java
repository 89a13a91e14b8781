/*
 * Robolectric tests for CastMediaRouteProvider, which connects the androidx MediaRouter to a
 * BrowserMediaRouter. CastDevice publishes each fake device as a route. The provider watches sinks
 * for each source, creates and closes routes through CastRuntime's session manager, and answers
 * failed requests with error messages. setUp resets CastRuntime and clears MediaRouter's static
 * global so each test starts with a new router. tearDown disconnects every device that was
 * switched on and idles the looper.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.mediarouter.media.MediaRouter;

import org.chromium.components.media_router.BrowserMediaRouter;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CastMediaRouteTest {
    private static final String SOURCE = "cast:APP1";

    private final List<CastDevice> devices = new ArrayList<>();
    private MediaRouter router;
    private BrowserMediaRouter browser;
    private CastMediaRouteProvider provider;

    @Before
    public void setUp() {
        CastRuntime.reset();
        // MediaRouter keeps its global state in the static sGlobal field. Nulling it through
        // reflection makes getInstance build a new one, so routes left by an earlier test do not
        // show up here.
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        Application app = RuntimeEnvironment.getApplication();
        router = MediaRouter.getInstance(app);
        browser = new BrowserMediaRouter();
        provider = CastMediaRouteProvider.create(app, browser);
    }

    @After
    public void tearDown() {
        for (CastDevice device : devices) {
            device.disconnectFrom(router);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Creates a device that advertises the given app ids, connects it, and idles so its route is
     * published. It then looks up the route id by display name, so names must be unique. It throws
     * AssertionError if no route has that name.
     */
    private String switchOn(String id, String name, String... appIds) {
        CastDevice device = new CastDevice(RuntimeEnvironment.getApplication(), id, name, appIds);
        devices.add(device);
        device.connectTo(router);
        ShadowLooper.idleMainLooper();
        for (MediaRouter.RouteInfo route : router.getRoutes()) {
            if (route.getName().equals(name)) {
                return route.getId();
            }
        }
        throw new AssertionError("no route for " + name);
    }

    /** Sinks are watched per app, a route is created on a device's session and closed again. */
    @Test
    public void watchCreateAndCloseRoute() {
        String tv = switchOn("tv", "Living room", "APP1");
        switchOn("radio", "Kitchen", "OTHER");
        // The two sources differ only in clientId and share one routeSessions entry. Only Living
        // room advertises APP1, so it is the only sink. Kitchen, which advertises only OTHER, is
        // left out.
        provider.startObservingSinks(SOURCE);
        provider.startObservingSinks(SOURCE + "?clientId=2");
        ShadowLooper.idleMainLooper();
        assertEquals(1, provider.routeSessions.size());
        assertEquals(tv, browser.sinks.get(SOURCE).get(0).id);
        assertEquals(1, browser.sinks.get(SOURCE).size());

        // Request id 10 launches on the tv sink. The launch is kept in activeLaunches under its
        // route id, and the browser's map c points that route id back at this provider.
        // CastRuntime's current session runs APP1.
        provider.createRoute(SOURCE, tv, false, 3, "p1", 10, "https://example.com");
        ShadowLooper.idleMainLooper();
        assertEquals(1, provider.activeLaunches.size());
        String routeId = (String) provider.activeLaunches.keySet().iterator().next();
        assertSame(provider, browser.c.get(routeId));
        assertEquals("APP1", CastRuntime.get().sessionManager().getCurrentSession().applicationId);

        // Closing the route clears both maps and ends the current session.
        provider.closeRoute(routeId);
        ShadowLooper.idleMainLooper();
        assertTrue(provider.activeLaunches.isEmpty());
        assertTrue(browser.c.isEmpty());
        assertNull(CastRuntime.get().sessionManager().getCurrentSession());

        // The shared entry stays while the clientId=2 source is still watched. It is removed only
        // when the last of the two stops.
        provider.stopObservingSinks(SOURCE);
        assertEquals(1, provider.routeSessions.size());
        provider.stopObservingSinks(SOURCE + "?clientId=2");
        assertTrue(provider.routeSessions.isEmpty());
    }

    /** A source that is not a cast source, or has no app, gets an empty sink list. */
    @Test
    public void unusableSourcesGetNoSinks() {
        switchOn("tv", "Living room", "APP1");
        // A non-cast URL and a "cast:" source with no app still get an entry in sinks, but as an
        // empty list rather than a missing key.
        provider.startObservingSinks("https://example.com/video");
        provider.startObservingSinks("cast:");
        ShadowLooper.idleMainLooper();
        assertTrue(browser.sinks.get("https://example.com/video").isEmpty());
        assertTrue(browser.sinks.get("cast:").isEmpty());
    }

    /** Failed requests are answered with their messages, a retry after a failed launch too. */
    @Test
    public void failedRequestsAreAnswered() {
        String tv = switchOn("tv", "Living room", "APP1");
        String speaker = switchOn("speaker", "Study", "APP1");
        // Requests 1 and 2 are answered without idling the looper first. Request 1 names an
        // unknown sink, and request 2 uses a source that is not a cast source.
        provider.createRoute(SOURCE, "nowhere", false, 3, "p1", 1, "https://example.com");
        provider.createRoute("https://example.com/video", tv, false, 3, "p1", 2, "https://example.com");
        assertEquals("No sink", browser.requestErrors.get(1));
        assertEquals("Unsupported source URL", browser.requestErrors.get(2));

        // Two launches are made with no idle between them. Request 3 is answered "Request
        // replaced". Request 4 gets no error, and the current session is on the speaker.
        provider.createRoute(SOURCE, tv, false, 3, "p1", 3, "https://example.com");
        provider.createRoute(SOURCE, speaker, false, 3, "p2", 4, "https://example.com");
        ShadowLooper.idleMainLooper();
        assertEquals("Request replaced", browser.requestErrors.get(3));
        assertNull(browser.requestErrors.get(4));
        assertTrue(CastRuntime.get().sessionManager().getCurrentSession().sessionId.startsWith("speaker"));

        // The tv does not advertise APP2, so the launch fails and activeLaunches is emptied. The
        // same request repeated gets the same error rather than getting stuck behind the failed
        // one.
        provider.createRoute("cast:APP2", tv, false, 3, "p3", 5, "https://example.com");
        ShadowLooper.idleMainLooper();
        assertEquals("Launch error", browser.requestErrors.get(5));
        assertTrue(provider.activeLaunches.isEmpty());
        provider.createRoute("cast:APP2", tv, false, 3, "p3", 6, "https://example.com");
        ShadowLooper.idleMainLooper();
        assertEquals("Launch error", browser.requestErrors.get(6));
    }
}
