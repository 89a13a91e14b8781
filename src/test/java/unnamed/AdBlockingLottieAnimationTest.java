/*
 * Checks that the ad-blocking animation's raw resource parses synchronously into a Lottie
 * composition with one layer. It then checks that applying the animation to a LottieAnimationView
 * leaves a repeat count of 0.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import com.airbnb.lottie.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBlockingLottieAnimationTest {
    /** The ad-blocking animation loads from its raw resource and plays once. */
    @Test
    public void loadsIntoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBlockingLottieAnimation animation = new AdBlockingLottieAnimation();
        // fromRawResSync parses on the calling thread, so the result is ready for the assertion
        // that follows.
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromRawResSync(activity, animation.rawRes);
        assertEquals(1, result.getValue().getLayers().size());
        LottieAnimationView view = new LottieAnimationView(activity);
        animation.applyTo(view);
        // A repeat count of 0 means the animation plays once and does not loop.
        assertEquals(0, view.getRepeatCount());
    }
}
