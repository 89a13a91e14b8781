/*
 * View decoration that either paints a two-colour gradient from theme attributes, wrapped by
 * RippleDrawables.wrap, or, for any variant other than 0, clears the view's background.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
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
                GradientShape gradient = new GradientShape(view.getContext());
                gradient.setShape(GradientDrawable.RECTANGLE);
                // Both colours are resolved from the view's theme each time apply runs, so a theme
                // change shows on the next application.
                gradient.state.colors = new int[]{ThemeColors.resolve(R.attr.vpnProGradientStartColor, view.getContext()), ThemeColors.resolve(R.attr.vpnProGradientStopColor, view.getContext())};
                gradient.state.setMode(0);
                gradient.state.setMode(0);
                gradient.invalidateSelf();
                view.setBackground(RippleDrawables.wrap(gradient));
                break;
            default:
                ViewBackgrounds.clear(view);
        }
    }
}
