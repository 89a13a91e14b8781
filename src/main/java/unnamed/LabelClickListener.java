/*
 * A view callback of the location picker's label rows, applied now and again on each theme
 * change; the kind says what it does: 5 colours the section label with the theme's accent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.vpn.LocationLabelDelegate;

public final class LabelClickListener implements ViewUtils.Callback {
    @NonNull private final LocationLabelDelegate.LabelViewHolder holder;
    private final int kind;

    public LabelClickListener(@NonNull LocationLabelDelegate.LabelViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 5:
                ((TextView) view).setTextColor(ThemeColors.resolve(R.attr.colorPrimary, view.getContext()));
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
