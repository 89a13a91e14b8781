/*
 * View decoration that either paints a two-colour gradient from theme attributes, wrapped by
 * RippleDrawables.wrap, or, for any variant other than 0, clears the view's background.
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;

public final class VpnGradientBackground implements ViewDecorator.Decoration {

    public final int variant;

    public VpnGradientBackground(int variant) {
        this.variant = variant;
    }

    @Override
    public final void apply(View view) {
        switch (variant) {
            case 0:
                GradientShape okSky = new GradientShape(view.getContext());
                okSky.setShape(0);
                // Both colours are resolved from the view's theme each time apply runs, so a theme
                // change shows on the next application.
                okSky.state.colors = new int[]{ThemeColors.resolve(R.attr.vpnProGradientStartColor, view.getContext()), ThemeColors.resolve(R.attr.vpnProGradientStopColor, view.getContext())};
                okSky.state.setMode(0);
                okSky.state.setMode(0);
                okSky.invalidateSelf();
                view.setBackground(RippleDrawables.wrap(okSky));
                break;
            default:
                ViewBackgrounds.clear(view);
        }
    }
}
