/*
 * Lottie animation for the lottie_ad_blocking raw resource, passing 1 to the base.
 */
package unnamed;

import com.browser.opera.R;

public class AdBlockingLottieAnimation extends LottieAnimation {
    public AdBlockingLottieAnimation() {
        super(R.raw.lottie_ad_blocking, 1);
    }
}
