/*
 * The app's side of sync: whether a sync account is active, the sync passphrase, and listeners
 * that hear of changes in the sync state (sign-in/out) and status (passphrase). The account and
 * the synced data live in the engine's sync service.
 */
package com.opera.android.sync;

import androidx.annotation.NonNull;

import com.opera.android.ListenerRegistry;

import J.SyncService;

public class SyncManager {
    public static final int STATE_SIGNED_OUT = 0;
    public static final int STATE_SIGNED_IN = 1;

    public interface Listener {
        void onSyncStatusChanged();

        void onSyncStateChanged(int state);
    }

    private final ListenerRegistry<Listener> listeners = new ListenerRegistry<>();

    public SyncManager() {
        SyncService.onStateChanged = () -> {
            int state = isActive() ? STATE_SIGNED_IN : STATE_SIGNED_OUT;
            for (Listener listener : listeners) {
                listener.onSyncStateChanged(state);
            }
        };
        SyncService.onStatusChanged = () -> {
            for (Listener listener : listeners) {
                listener.onSyncStatusChanged();
            }
        };
    }

    public static boolean isInitialized() {
        return SyncService.initialized;
    }

    public boolean isActive() {
        return SyncService.account != null;
    }

    public boolean hasPassphrase() {
        return SyncService.passphrase != null;
    }

    public boolean checkPassphrase(@NonNull String passphrase) {
        return passphrase.equals(SyncService.passphrase);
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }
}
