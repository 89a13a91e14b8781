/*
 * Posted through AppEvents when a default or a site's permission state changed.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PermissionsChangedEvent {
    @NonNull
    public final PermissionType type;

    public PermissionsChangedEvent(@NonNull PermissionType type) {
        this.type = type;
    }
}
