/*
 * Popup that rechecks its position after every show or update. When the owner asks for
 * right-aligned drop-down gravity and the window would run past the right edge of the anchor's
 * root view, it moves so that its right edge lines up with the anchor's right edge.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

public final class DropDownAnchorPopup extends PopupWindow {
    @NonNull
    public final ListPopupWindow owner;

    @Override
    public final int getMaxAvailableHeight(@NonNull View view) {
        return getMaxAvailableHeight(view, 0);
    }

    public final boolean isAnchoredRight(@NonNull View view) {
        // With clipping enabled the window is kept within the screen, so no correction is made.
        if (isClippingEnabled()) {
            return false;
        }
        int layoutDirection = ViewCompat.getLayoutDirection(view);
        ListPopupWindow dropDownAnchor = this.owner;
        // Reads the owner's private mDropDownGravity field by reflection; a null result falls back
        // to 0, which is not right-aligned.
        Object gravity = Reflect.readField(dropDownAnchor, "mDropDownGravity");
        if (gravity == null) {
            gravity = 0;
        }
        // 7 is the horizontal gravity mask and 5 is RIGHT, after START and END are resolved
        // against the view's layout direction.
        if ((Gravity.getAbsoluteGravity(((Integer) gravity).intValue(), layoutDirection) & 7) != 5) {
            return false;
        }
        // Find the nearest ancestor that carries the popup window's layout params.
        ViewParent parent = getContentView().getParent();
        WindowManager.LayoutParams params = null;
        while (parent instanceof View) {
            View ancestor = (View) parent;
            if (ancestor.getLayoutParams() instanceof WindowManager.LayoutParams) {
                params = (WindowManager.LayoutParams) ancestor.getLayoutParams();
                break;
            }
            parent = parent.getParent();
        }
        if (params == null) {
            return false;
        }
        View rootView = view.getRootView();
        // Overflow test: popup width plus window x beyond the root width. Example: width 300 at x
        // 900 on a 1080-wide root gives 120, so the popup is moved.
        return getWidth() + params.x - rootView.getWidth() > 0;
    }

    @Override
    public final void showAsDropDown(View view, int i, int i2, int i3) {
        super.showAsDropDown(view, i, i2, i3);
        if (isAnchoredRight(view)) {
            // Shifting by the anchor width minus the popup width aligns right edges: anchor 100,
            // popup 300 and offset 0 give an x offset of -200.
            i = i - getWidth();
            super.update(view, i + view.getWidth(), i2, getWidth(), getHeight());
        }
    }

    @Override
    public final void update(View view, int i, int i2, int i3, int i4) {
        super.update(view, i, i2, i3, i4);
        if (isAnchoredRight(view)) {
            i -= getWidth();
            super.update(view, i + view.getWidth(), i2, getWidth(), getHeight());
        }
    }

    @Override
    public final void showAsDropDown(View view, int i, int i2) {
        super.showAsDropDown(view, i, i2);
        if (isAnchoredRight(view)) {
            i -= getWidth();
            super.update(view, i + view.getWidth(), i2, getWidth(), getHeight());
        }
    }

    @Override
    public final void update(View view, int i, int i2) {
        super.update(view, i, i2);
        if (isAnchoredRight(view)) {
            int width = -getWidth();
            super.update(view, width + view.getWidth(), 0, getWidth(), getHeight());
        }
    }

    public DropDownAnchorPopup(@NonNull ListPopupWindow dropDownAnchor, @NonNull Context context, int i, int i2) {
        super(context, null, i, i2);
        this.owner = dropDownAnchor;
    }
}
