/*
 * Toggle for favorites sync that shows checked only when the speed_dial.sync_button preference is
 * on and the sync manager reports active. It works the state out again when sync status or state
 * changes, or when that preference changes. onChange runs only if the new value differs from the
 * cached checked field. The sync listener is added in onAttach and removed in onDetach, so sync
 * changes reach it only while attached.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncManager;

public final class FavoriteSyncSetting extends ToggleSetting {
    public final SyncManager.Listener syncListener;

    public FavoriteSyncSetting(@NonNull SettingsManager settingsManager, @NonNull SettingHost host) {
        super(R.id.favorite_synced, settingsManager, host);
        // Built once in the constructor, so onDetach removes the same instance that onAttach
        // added.
        this.syncListener = new SyncManager.Listener() {
            @Override
            public final void onSyncStatusChanged() {
                FavoriteSyncSetting setting = FavoriteSyncSetting.this;
                boolean nowChecked = setting.isChecked();
                if(nowChecked != setting.checked) {
                    setting.checked = nowChecked;
                    setting.onChange.run();
                }
            }

            @Override
            public final void onSyncStateChanged(int state) {
                FavoriteSyncSetting setting = FavoriteSyncSetting.this;
                boolean nowChecked = setting.isChecked();
                if(nowChecked != setting.checked) {
                    setting.checked = nowChecked;
                    setting.onChange.run();
                }
            }
        };
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        SyncAccess.getManager().addListener(this.syncListener);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        SyncManager syncManager = SyncAccess.getManager();
        syncManager.removeListener(this.syncListener);
    }

    @Override
    public final void onSettingChanged(@NonNull String s) {
        // Changes to any other setting key are ignored.
        if(s.equals("speed_dial.sync_button")) {
            boolean nowChecked = this.isChecked();
            if(nowChecked != this.checked) {
                this.checked = nowChecked;
                this.onChange.run();
            }
        }
    }

    @Override
    public final boolean isChecked() {
        // For example, with the preference on but sync inactive, this returns false.
        return settingsManager.getBoolean("speed_dial.sync_button") && SyncAccess.getManager().isActive();
    }
}
