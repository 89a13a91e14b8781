/*
 * Site settings row (kind 0): opens the microphone permission.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SiteSettingsFragment;

public final class MicrophoneClickListener implements View.OnClickListener {
    @NonNull
    public final SiteSettingsFragment fragment;
    public final int kind;

    public MicrophoneClickListener(@NonNull SiteSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Hands the fragment, the microphone title string and PermissionType.MICROPHONE to
        // SiteSettingsRows.openPermission, the same path the location row uses.
        SiteSettingsRows.openPermission(fragment, R.string.site_settings_microphone, PermissionType.MICROPHONE);
    }
}
