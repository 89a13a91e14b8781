/*
 * Hosts the storage screen: onCreate sets its layout and then runs ActivityInjector on the
 * activity. It also answers getSystemService for the "com.opera.android.BPR_SERVICE" name with
 * itself, so code that looks the service up by that name gets this activity and registers
 * listeners in its registry.
 */
package com.opera.android.settings.cleardata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.browser.opera.R;
import com.opera.android.BprServiceHost;
import com.opera.android.ListenerRegistry;

import unnamed.ActivityInjector;
import unnamed.BaseActivity;

public class StorageActivity extends BaseActivity implements BprServiceHost {
    /**
     * Holds the listeners that addListener and removeListener change; it is created with the
     * activity and lives as long as it does.
     */
    @NonNull public final ListenerRegistry registry = new ListenerRegistry();

    static {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
    }

    @Override
    public final void addListener(BprServiceHost.Listener listener) {
        this.registry.add(listener);
    }

    @Override
    public final void removeListener(BprServiceHost.Listener listener) {
        this.registry.remove(listener);
    }

    @Override
    public final Object getSystemService(@NonNull String name) {
        // This activity acts as the BPR service itself.
        if ("com.opera.android.BPR_SERVICE".equals(name))
            return this;

        // Every other service name falls through to the normal activity lookup.
        return super.getSystemService(name);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.storage_activity_main);
        ActivityInjector.inject(this);
    }
}
