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
        // Reads the owner's private mDropDownGravity field by reflection; a null result falls back
        // to 0, which is not right-aligned.
        Object gravity = Reflect.readField(this.owner, "mDropDownGravity");
        if (gravity == null) {
            gravity = 0;
        }
        // The horizontal gravity is compared with RIGHT after START and END are resolved
        // against the view's layout direction.
        if ((Gravity.getAbsoluteGravity(((Integer) gravity).intValue(), layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.RIGHT) {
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
    public final void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        super.showAsDropDown(view, xoff, yoff, gravity);
        if (isAnchoredRight(view)) {
            // Shifting by the anchor width minus the popup width aligns right edges: anchor 100,
            // popup 300 and offset 0 give an x offset of -200.
            xoff = xoff - getWidth();
            super.update(view, xoff + view.getWidth(), yoff, getWidth(), getHeight());
        }
    }

    @Override
    public final void update(View view, int xoff, int yoff, int width, int height) {
        super.update(view, xoff, yoff, width, height);
        if (isAnchoredRight(view)) {
            xoff -= getWidth();
            super.update(view, xoff + view.getWidth(), yoff, getWidth(), getHeight());
        }
    }

    @Override
    public final void showAsDropDown(View view, int xoff, int yoff) {
        super.showAsDropDown(view, xoff, yoff);
        if (isAnchoredRight(view)) {
            xoff -= getWidth();
            super.update(view, xoff + view.getWidth(), yoff, getWidth(), getHeight());
        }
    }

    @Override
    public final void update(View view, int width, int height) {
        super.update(view, width, height);
        if (isAnchoredRight(view)) {
            int xoff = -getWidth();
            super.update(view, xoff + view.getWidth(), 0, getWidth(), getHeight());
        }
    }

    public DropDownAnchorPopup(@NonNull ListPopupWindow owner, @NonNull Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr, defStyleRes);
        this.owner = owner;
    }
}
