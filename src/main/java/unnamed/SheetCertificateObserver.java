/*
 * Reacts to a privacy monitor sheet's new certificate details, by kind: 16 emphasises the URL
 * again by the new security level.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;

public final class SheetCertificateObserver implements Observer<CertificateInfo> {
    @NonNull
    private final PrivacyMonitorSheet sheet;
    private final int kind;

    public SheetCertificateObserver(@NonNull PrivacyMonitorSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onChanged(CertificateInfo info) {
        switch (kind) {
            case 16:
                String url = sheet.model.url.getValue();
                if (info != null && url != null && sheet.binding != null) {
                    sheet.emphasizeUrl(url, info.securityLevel);
                }
                break;
        }
    }
}
