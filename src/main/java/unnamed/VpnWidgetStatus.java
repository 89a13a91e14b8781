/*
 * A state of the VPN widget: its title, background, status label and text colour, the count it
 * shows and its kind; the text shown under the status comes from the subclass.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class VpnWidgetStatus {
    @NonNull public final String title;
    @DrawableRes public final int background;
    @StringRes public final int label;
    @ColorRes public final int textColor;
    public final int count;
    public final int kind;

    protected VpnWidgetStatus(@NonNull String title, @DrawableRes int background, @StringRes int label,
            @ColorRes int textColor, int count, int kind) {
        this.title = title;
        this.background = background;
        this.label = label;
        this.textColor = textColor;
        this.count = count;
        this.kind = kind;
    }

    @NonNull
    public abstract String getText(@NonNull Context context);
}
