/*
 * Rows of the VPN settings list; a notification row tells the callback which one was chosen.
 */
package com.opera.android.settings.vpn;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.VpnPostInstallNotification;

public class VpnListAdapter {
    public interface Callback {
        void onNotificationSelected(@NonNull VpnPostInstallNotification notification);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final Callback callback;

        public ItemViewHolder(@NonNull View itemView, @NonNull Callback callback) {
            super(itemView);
            this.callback = callback;
        }
    }
}
