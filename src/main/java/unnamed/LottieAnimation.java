/*
 * An animation of the app, from a Lottie raw resource, with how many times it plays; applyTo
 * gives it to the view of the screen that shows it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;

public class LottieAnimation {
    @RawRes
    public final int rawRes;
    public final int playCount;

    public LottieAnimation(@RawRes int rawRes, int playCount) {
        this.rawRes = rawRes;
        this.playCount = playCount;
    }

    public void applyTo(@NonNull LottieAnimationView view) {
        view.setAnimation(rawRes);
        view.setRepeatCount(playCount - 1);
    }
}
