/*
 * Tests the two constructors of ListLimitCallback. One wraps a list callback and caps each
 * forwarded list; the other wraps a wallpaper loader and a size and sets up a Picasso request. The
 * image test builds a Picasso instance whose handler serves the test scheme with a 200 by 100
 * bitmap and whose transformer records each request. It then polls until the loader has a bitmap
 * or a failure.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.*;

import com.opera.android.wallpaper.WallpaperLoader;
import com.squareup.picasso.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Both modes of ListLimitCallback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListLimitCallbackTest {
    @Test
    public void listModeForwardsAtMostHundredItems() {
        List<List<Integer>> forwarded = new ArrayList<>();
        ListLimitCallback callback = new ListLimitCallback((ListCallback<Integer>) forwarded::add);
        List<Integer> many = new ArrayList<>();
        for (int i = 0; i < 250; i++) {
            many.add(i);
        }
        // 250 items are cut to 100 while 30 pass through whole, so the cap applies only above 100.
        callback.onResult(many);
        callback.onResult(many.subList(0, 30));
        assertEquals(100, forwarded.get(0).size());
        assertEquals(30, forwarded.get(1).size());
    }

    @Test
    public void imageModeLoadsSquareWallpaper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Request> requests = new ArrayList<>();
        RequestHandler images = new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return "test".equals(data.uri.getScheme());
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                // A 200 by 100 bitmap; center-cropped to a 64 by 64 target its height becomes 64,
                // which the last check relies on.
                return new Result(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.DISK);
            }
        };
        Picasso picasso = new Picasso.Builder(context).addRequestHandler(images)
                .requestTransformer(request -> {
                    // The transformer sees each request before it runs, which lets the test read
                    // the target width and crop flag that the callback set.
                    requests.add(request);
                    return request;
                }).build();
        WallpaperLoader loader = new WallpaperLoader();
        // 64 is the target size; the height check shows it is used for the height as well as the
        // width.
        new ListLimitCallback(loader, 64).onResult(picasso.load(Uri.parse("test://wallpaper")));

        Request request = requests.get(0);
        assertEquals(64, request.targetWidth);
        assertTrue(request.centerCrop);
        // Picasso delivers in batches after a delay: the clock moves on while its threads work.
        for (int i = 0; i < 500 && loader.wallpaper == null && loader.failure == null; i++) {
            // Up to 500 rounds, each of 50ms of looper time plus a 10ms real sleep, so the wait is
            // bounded.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(64, loader.wallpaper.getHeight());
        // Shutting down stops the Picasso threads this test started.
        picasso.shutdown();
    }
}
