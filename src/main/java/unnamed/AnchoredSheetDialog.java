/*
 * A sheet dialog placed at its anchor view: just below it (or above it when the anchor says so).
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.opera.android.custom_views.AnchoringViewGroup;

/**
 * Places the sheet dialog against its anchor view when it starts. The window's gravity and its y
 * offset work as a pair: gravity() picks the edge that y counts from, and onStart measures the
 * anchor to set y. Both read anchor.above, so they always agree.
 */
public class AnchoredSheetDialog extends SheetDialog {
    @NonNull
    public final AnchoringViewGroup.Anchor anchor;

    public AnchoredSheetDialog(@NonNull DialogFragment sheet, @NonNull Context context,
            @NonNull AnchoringViewGroup.Anchor anchor) {
        super(sheet, context);
        this.anchor = anchor;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be null, and then the dialog keeps its default position.
        Window window = getWindow();
        if (window != null) {
            int[] location = new int[2];
            anchor.view.getLocationInWindow(location);
            WindowManager.LayoutParams params = window.getAttributes();
            // With BOTTOM gravity, y is the distance up from the bottom edge; otherwise it is the
            // distance down from the top. For example, with a 2000 px root and an anchor at y=300
            // that is 100 px tall, above gives 1700, the anchor's top, and below gives 400, its
            // bottom.
            params.y = anchor.above ? anchor.view.getRootView().getHeight() - location[1]
                    : location[1] + anchor.view.getHeight();
            window.setAttributes(params);
        }
    }

    @Override
    protected int gravity() {
        return anchor.above ? Gravity.BOTTOM : Gravity.TOP;
    }
}
