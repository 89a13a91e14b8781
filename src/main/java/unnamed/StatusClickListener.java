/*
 * Click listener of a status row, by kind. Kind 10 (data savings): choose the image quality of
 * compressed pages, written to turbo_image_quality.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.datasavings.DataSavingsFragment;

/**
 * One listener class that picks its behavior by kind and casts target to the screen that kind
 * expects; kind 10 opens a dialog, and every other kind ignores the click.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    @NonNull
    public final View row;

    public StatusClickListener(Object target, int kind, @NonNull View row) {
        this.target = target;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                SettingsManager settings = ((DataSavingsFragment) target).settingsManager;
                // The fixed order low, medium, high is also the item order in the dialog, so an
                // index works in both this array and labels.
                SettingsManager.ImageQuality[] qualities = {SettingsManager.ImageQuality.LOW,
                        SettingsManager.ImageQuality.MEDIUM, SettingsManager.ImageQuality.HIGH};
                String[] labels = new String[qualities.length];
                // Stays -1 when the stored mode matches no quality; the dialog then shows no item
                // checked.
                int checked = -1;
                for (int i = 0; i < qualities.length; i++) {
                    labels[i] = qualities[i].getLabel(view.getResources());
                    // Compares mode values; for example, a stored mode equal to MEDIUM.mode makes
                    // checked 1.
                    if (qualities[i].mode == settings.getTurboImageQualityMode()) {
                        checked = i;
                    }
                }
                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.settings_image_quality)
                        .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                            // Stores the chosen mode under "turbo_image_quality" (value first, key
                            // second), then closes the dialog; there is no confirm button.
                            settings.setInt(qualities[which].mode, "turbo_image_quality");
                            dialog.dismiss();
                        })
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
