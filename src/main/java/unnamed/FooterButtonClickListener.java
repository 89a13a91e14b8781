/*
 * A privacy monitor sheet's button, by kind: 19, the footer's site settings button closes the sheet
 * and opens the site settings screen.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opera.android.BrowserActivity;
import com.opera.android.privacy_monitor.PrivacyMonitorSheet;
import com.opera.android.settings.SiteSettingsFragment;

public final class FooterButtonClickListener implements View.OnClickListener {
    @NonNull
    private final PrivacyMonitorSheet sheet;
    private final int kind;

    public FooterButtonClickListener(@NonNull PrivacyMonitorSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 19:
                BrowserActivity activity = (BrowserActivity) sheet.requireActivity();
                sheet.dismiss();
                activity.showFragment(new SiteSettingsFragment(new SiteSettingsDelegate(), new SiteSettingsStateHolder()));
                break;
        }
    }
}
