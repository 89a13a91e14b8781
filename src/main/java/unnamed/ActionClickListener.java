/*
 * Click dispatcher for single actions of settings screens. Kind 26: the storage screen's "erase
 * all data" button clears all of the app's data. Kinds 22 and 27: the data savings screen's switch
 * and statistic.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.opera.android.settings.datasavings.DataSavingsFragment;

public final class ActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 26: {
                Context context = ((Fragment) target).requireContext();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                        .clearApplicationUserData();
                break;
            }
            case 22: {
                // Data savings' big switch: turns compression off when on, else on.
                DataSavingsFragment fragment =
                        (DataSavingsFragment) target;
                fragment.settingsManager.setInt(fragment.settingsManager.getCompression() ? 0 : 1, "compression");
                break;
            }
            case 27: {
                // Data savings' statistic: switches between saved bytes and saved percent.
                DataSavingsFragment fragment =
                        (DataSavingsFragment) target;
                fragment.showPercentage = !fragment.showPercentage;
                fragment.updateStatisticText();
                break;
            }
            default:
                break;
        }
    }
}
