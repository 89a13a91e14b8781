/*
 * Applies a privacy monitor sheet's footer mode, by kind: 12 shows the site settings button, the
 * incognito note, or neither.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet.FooterBinder;
import com.opera.android.privacy_monitor.PrivacyMonitorSheet.FooterBinder.FooterMode;

public final class FooterModeObserver implements Observer<FooterMode> {
    @NonNull
    private final FooterBinder binder;
    private final int kind;

    public FooterModeObserver(@NonNull FooterBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onChanged(FooterMode mode) {
        // Only kind 12 changes anything; any other kind ignores the mode. SHOW_SITE_SETTINGS shows
        // the button and hides the group, SHOW_INCOGNITO_FOOTER does the reverse, and HIDE_ALL or
        // a null mode hides both.
        switch (kind) {
            case 12:
                binder.button.setVisibility(mode == FooterMode.SHOW_SITE_SETTINGS ? View.VISIBLE : View.GONE);
                binder.group.setVisibility(mode == FooterMode.SHOW_INCOGNITO_FOOTER ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
