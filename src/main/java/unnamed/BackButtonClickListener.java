/*
 * A privacy monitor sheet's button, by kind: 19, back returns to the previous page.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

/**
 * Handles a button on a privacy monitor sheet. The kind passed in picks the action.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    @NonNull
    private final PrivacyMonitorSheet sheet;
    private final int kind;

    public BackButtonClickListener(@NonNull PrivacyMonitorSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 19 does nothing.
        switch (kind) {
            case 19:
                // Pops the sheet's own child back stack, so only the page inside the sheet goes
                // back.
                sheet.getChildFragmentManager().popBackStack();
                break;
        }
    }
}
