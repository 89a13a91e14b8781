/*
 * Runs after a privacy monitor sheet's URL header is laid out, by kind: 8 gives the header the
 * whole URL as its description, since a long URL is cut short on screen.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

public final class UrlLayoutCallback implements Runnable {
    @NonNull
    private final PrivacyMonitorSheet sheet;
    private final int kind;

    public UrlLayoutCallback(@NonNull PrivacyMonitorSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                if (sheet.binding != null) {
                    sheet.binding.urlText.setContentDescription(sheet.model.url.getValue());
                }
                break;
        }
    }
}
