/*
 * Shows each permission type's default as the status of its row on the site settings screen.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.StatusButton;

import java.util.Map;

/**
 * Receives the default map from SiteSettingsStateHolder and turns each permission's state into
 * status text on the matching row of the fragment's binding.
 */
public final class SiteSettingsStateObserver implements Observer<Map<PermissionType, PermissionState>> {
    @NonNull
    private final SiteSettingsFragment fragment;

    public SiteSettingsStateObserver(@NonNull SiteSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<PermissionType, PermissionState> defaults) {
        SiteSettingsMainBinding b = fragment.binding;
        // The binding can be null when the fragment has no view; the update is then dropped
        // without touching any row.
        if (b == null) {
            return;
        }
        set(b.siteSettingsLocation, PermissionType.LOCATION, defaults);
        set(b.siteSettingsNotifications, PermissionType.NOTIFICATIONS, defaults);
        set(b.siteSettingsCamera, PermissionType.CAMERA, defaults);
        set(b.siteSettingsAllMicrophone, PermissionType.MICROPHONE, defaults);
        set(b.siteSettingsExternalApps, PermissionType.EXTERNAL_APPS, defaults);
        set(b.siteSettingsProtectedMediaIdentifier, PermissionType.PROTECTED_MEDIA_IDENTIFIER, defaults);
        set(b.siteSettingsAutomaticDownloads, PermissionType.AUTOMATIC_DOWNLOADS, defaults);
        set(b.siteSettingsWeb3, PermissionType.WEB3, defaults);
        set(b.siteSettingsWeb3Network, PermissionType.WEB3_NETWORK, defaults);
        set(b.siteSettingsTranslateWebPages, PermissionType.TRANSLATE, defaults);
        set(b.siteSettingsTrackerBlocking, PermissionType.TRACKER_BLOCKING, defaults);
    }

    /**
     * Resolves the text with the row's own context; a type missing from the map passes a null
     * state to PermissionUi.getStateText. The last argument is always null here.
     */
    private void set(@NonNull StatusButton row, @NonNull PermissionType type,
            @NonNull Map<PermissionType, PermissionState> defaults) {
        Context context = row.getContext();
        row.setStatus(PermissionUi.getStateText(context, type, defaults.get(type), null));
    }
}
