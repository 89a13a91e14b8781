/*
 * The dialog of a sheet: the sheet's view across the bottom of the screen, over a dimmed
 * background; a tap outside closes it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

public class SheetDialog extends AppCompatDialog {
    @NonNull
    public final DialogFragment sheet;

    public SheetDialog(@NonNull DialogFragment sheet, @NonNull Context context) {
        super(context);
        this.sheet = sheet;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity());
        }
    }

    protected int gravity() {
        return Gravity.BOTTOM;
    }
}
