/*
 * A dialog button's action, by kind. Kind 1 (data savings): clear the savings statistics.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.settings.datasavings.DataSavingsFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                // Kind 1 needs a DataSavingsFragment as target. Resetting its tracker zeroes both
                // byte totals, and updateUi then redraws the screen with the zeroed figures.
                DataSavingsFragment fragment = (DataSavingsFragment) target;
                fragment.dataUsageTracker.reset();
                fragment.updateUi();
                break;
            }
            // Any other kind does nothing here, so the click only has the alert dialog's own
            // effect.
            default:
                break;
        }
    }
}
