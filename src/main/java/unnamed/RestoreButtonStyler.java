/*
 * A view styler of the premium onboarding, applied now and on each theme change; the kind says
 * what it does: 13 colours the restore-purchases button with the theme's accent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.browser.opera.R;

public final class RestoreButtonStyler implements ViewUtils.Callback {
    @NonNull private final TextView button;
    private final int kind;

    public RestoreButtonStyler(@NonNull TextView button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 13:
                button.setTextColor(ThemeColors.resolve(R.attr.colorPrimary, view.getContext()));
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
