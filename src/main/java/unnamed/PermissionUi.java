/*
 * Texts and choices of the permission screens: a type's title, a state's text, and the states a
 * type may be set to.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.opera.R;
import com.opera.android.settings.SettingsManager;

/**
 * Maps permission types and states to the strings and choices the permission screens show. It
 * keeps no state and cannot be instantiated. getStateText falls back to the stored default when a
 * site has no state of its own, and getAvailableStates picks the choices by type.
 */
public final class PermissionUi {
    private PermissionUi() {
    }

    @NonNull
    public static String getTitle(@NonNull Context context, @NonNull PermissionType type) {
        switch (type) {
            case ALL_SITES: return context.getString(R.string.site_settings_all_sites);
            case LOCATION: return context.getString(R.string.site_settings_location);
            case NOTIFICATIONS: return context.getString(R.string.site_settings_notifications);
            case CAMERA: return context.getString(R.string.site_settings_camera);
            case MICROPHONE: return context.getString(R.string.site_settings_microphone);
            case EXTERNAL_APPS: return context.getString(R.string.site_settings_external_apps);
            case PROTECTED_MEDIA_IDENTIFIER: return context.getString(R.string.site_settings_protected_media);
            case AUTOMATIC_DOWNLOADS: return context.getString(R.string.site_settings_automatic_downloads);
            case WEB3: return context.getString(R.string.site_settings_web3_title);
            case WEB3_NETWORK: return context.getString(R.string.site_settings_web3_network);
            case TRANSLATE: return context.getString(R.string.site_settings_translate);
            // Every type not listed above, which in the enum is only TRACKER_BLOCKING, gets the
            // tracker-blocking title.
            default: return context.getString(R.string.site_settings_tracker_blocking);
        }
    }

    @NonNull
    public static String getStateText(@NonNull Context context, @NonNull PermissionType type,
            @Nullable PermissionState state, @Nullable String site) {
        if (state == null) {
            // A null state means the site has no state of its own, so the text shows the type's
            // current default from PermissionManager.
            state = PermissionManager.instance.store.getDefaultState(type);
        }
        switch (state) {
            case ASK: return context.getString(R.string.permission_state_ask);
            case GRANTED: return context.getString(R.string.permission_state_allowed);
            // DENIED is the only value left, and it is shown as blocked.
            default: return context.getString(R.string.permission_state_blocked);
        }
    }

    @NonNull
    public static PermissionState[] getAvailableStates(@NonNull PermissionType type) {
        // Checked before asking support, so automatic downloads offer only ask and block, never
        // allow.
        if (type == PermissionType.AUTOMATIC_DOWNLOADS) {
            return new PermissionState[] {PermissionState.ASK, PermissionState.DENIED};
        }
        // Types that support asking offer all three, in the order ask, allow, block; the rest
        // offer allow and block.
        if (SettingsManager.isAskSupported(type)) {
            return new PermissionState[] {PermissionState.ASK, PermissionState.GRANTED, PermissionState.DENIED};
        }
        return new PermissionState[] {PermissionState.GRANTED, PermissionState.DENIED};
    }
}
