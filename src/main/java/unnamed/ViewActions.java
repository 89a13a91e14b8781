/*
 * An action on a view, by kind. Kind 11: tint an omnibar button in the theme's icon colour.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.bar.OmniButtonView;

public final class ViewActions implements ViewUtils.Callback {
    public final int kind;

    public ViewActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 11:
                ((OmniButtonView) view).setImageTint(ColorStateList.valueOf(ThemeColors.iconColor(view.getContext())));
                break;
            default:
                break;
        }
    }
}
