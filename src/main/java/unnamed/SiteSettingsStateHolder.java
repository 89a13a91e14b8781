/*
 * The site settings screen's state: the default state of each permission type, read from the
 * PermissionManager store and read again on each PermissionsChangedEvent while it is observed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.EnumMap;
import java.util.Map;

public final class SiteSettingsStateHolder {
    /**
     * The LiveData subclass ties event registration to observers: it registers with AppEvents when
     * it gets its first active observer and unregisters when the last one goes inactive, so no
     * events arrive while the screen isn't shown.
     */
    private final MutableLiveData<Map<PermissionType, PermissionState>> state =
            new MutableLiveData<Map<PermissionType, PermissionState>>() {
                @Override
                protected void onActive() {
                    AppEvents.register(SiteSettingsStateHolder.this);
                    // Refreshing on activation shows a returning observer any defaults that
                    // changed while it was inactive and so received no events.
                    refresh();
                }

                @Override
                protected void onInactive() {
                    AppEvents.unregister(SiteSettingsStateHolder.this);
                }
            };

    @NonNull
    public LiveData<Map<PermissionType, PermissionState>> getState() {
        return state;
    }

    @OnEvent
    public void onPermissionsChanged(@NonNull PermissionsChangedEvent event) {
        refresh();
    }

    private void refresh() {
        // A new map on each refresh, so observers never see a map half filled; ALL_SITES has no
        // entry, so looking it up gives null.
        Map<PermissionType, PermissionState> defaults = new EnumMap<>(PermissionType.class);
        for (PermissionType type : PermissionType.values()) {
            if (type != PermissionType.ALL_SITES) {
                defaults.put(type, PermissionManager.instance.store.getDefaultState(type));
            }
        }
        // LiveData requires setValue to be called on the main thread.
        state.setValue(defaults);
    }
}
