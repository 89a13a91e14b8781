/*
 * Applies a theme-dependent look to one view, with the constructor's mode choosing how. Mode 0
 * sets an ImageView's illustration from a theme attribute; any other mode recolors a pull
 * spinner's indicator with the accent color and redraws it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.browser.opera.R;
import com.opera.android.custom_views.PullSpinner;

public final class ViewConsumer implements ThemedViews.Updater {
    public final int mode;

    public ViewConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void update(View v) {
        switch (this.mode) {
            default: {
                // Non-zero modes cast without checking, so the view must be a PullSpinner.
                PullSpinner pullSpinner = (PullSpinner)v;
                int color = ThemeColors.getAccentColor(v.getContext());
                pullSpinner.drawable.color = color;
                pullSpinner.invalidate();
                return;
            }
            case 0: 
        }
        // In mode 0, a view that is not an ImageView is left unchanged.
        ImageView imageView = v instanceof ImageView ? (ImageView)v : null;
        if (imageView != null) {
            imageView.setImageDrawable(ThemeResources.getDrawable(imageView.getContext(), R.attr.autofillServiceActivationIllustration));
            return;
        }
    }
}
