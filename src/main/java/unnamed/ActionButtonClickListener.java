/*
 * A privacy monitor sheet's button, by kind: 23, the header's close button closes the sheet.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

public final class ActionButtonClickListener implements View.OnClickListener {
    @NonNull
    private final PrivacyMonitorSheet sheet;
    private final int kind;

    public ActionButtonClickListener(@NonNull PrivacyMonitorSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 23:
                sheet.dismiss();
                break;
        }
    }
}
