/*
 * Shows a sheet's page URL in its header, emphasised by the page's security level.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

public final class UrlObserver implements Observer<String> {
    @NonNull
    private final PrivacyMonitorSheet sheet;

    public UrlObserver(@NonNull PrivacyMonitorSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onChanged(String url) {
        if (url != null && sheet.binding != null) {
            sheet.emphasizeUrl(url, sheet.model.certificate.getValue().securityLevel);
        }
    }
}
