/*
 * Base of the app's push notifications: made from a push bundle (push id, title, text, url), saved
 * and restored through data streams, shown on the notification channel named by its type unless
 * checkDiscard drops it, and acted on when clicked.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.browser.opera.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds notifications from a push bundle's id, title, text and url, while subclasses supply the
 * type name, group and click action. readBundle and writeTo use the same field order, an int then
 * three UTF strings, so a saved notification is restored by reading a bundle and passing it to a
 * subclass constructor. show asks checkDiscard first, then posts under the push id and calls
 * onShown. onClicked cancels that id before running handleAction.
 */
public abstract class PushNotification {
    @NonNull
    public final Context context;
    public final NotificationSource source;
    public final int id;
    @NonNull
    public final String title;
    @NonNull
    public final String text;
    @NonNull
    public final String url;
    public DiscardReason discardReason;

    /**
     * A missing push_id becomes 0, and a missing title, text or url becomes an empty string, so
     * the non-null fields hold even for a partial bundle.
     */
    public PushNotification(@NonNull Context context, @NonNull Bundle bundle, NotificationSource source) {
        this.context = context;
        this.source = source;
        this.id = bundle.getInt("push_id");
        this.title = bundle.getString("title", "");
        this.text = bundle.getString("text", "");
        this.url = bundle.getString("url", "");
    }

    @NonNull
    public static Bundle readBundle(@NonNull DataInputStream dataInput) throws IOException {
        Bundle bundle = new Bundle();
        // The order must match writeTo: id, title, text, url. readUTF throws EOFException when the
        // stream ends early.
        bundle.putInt("push_id", dataInput.readInt());
        bundle.putString("title", dataInput.readUTF());
        bundle.putString("text", dataInput.readUTF());
        bundle.putString("url", dataInput.readUTF());
        return bundle;
    }

    public void writeTo(@NonNull DataOutputStream dataOutput) throws IOException {
        dataOutput.writeInt(id);
        dataOutput.writeUTF(title);
        dataOutput.writeUTF(text);
        dataOutput.writeUTF(url);
    }

    public Boolean getIconFetchFailed() {
        return null;
    }

    @NonNull
    public abstract String getTypeName();

    public abstract String getGroupName();

    public abstract void handleAction();

    @NonNull
    public NotificationBuilder buildNotification() {
        return new NotificationBuilder(context, getTypeName())
                .setSmallIcon(R.drawable.notification_default_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setGroup(getGroupName());
    }

    public boolean show() {
        if (checkDiscard()) {
            return false;
        }
        // The id is the notification id, so a later push with the same id replaces this one, and
        // onClicked can cancel it by that id.
        NotificationManagerCompat.from(context).notify(id, buildNotification().build());
        onShown(true);
        return true;
    }

    /**
     * Returns false here, so show always posts unless a subclass overrides this.
     */
    public boolean checkDiscard() {
        return false;
    }

    public void discard(@NonNull DiscardReason reason) {
        // Only records the reason; show is unaffected unless checkDiscard consults it.
        discardReason = reason;
    }

    public void onReceived(boolean flag) {
    }

    public void onShown(boolean flag) {
    }

    public void onClicked(long time, boolean flag) {
        NotificationManagerCompat.from(context).cancel(id);
        handleAction();
    }

    /**
     * Returns 0 when notifications are off for the app or the channel's importance is NONE, else
     * 1. On API 26 and later a missing channel is created, with the channel string as both id and
     * name, at default importance, so the check also makes sure the channel exists. Below 26 only
     * the app-wide switch counts.
     */
    public static int getChannelState(@NonNull Context context, @NonNull String channel) {
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        if (!notifications.areNotificationsEnabled()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            NotificationChannel existing = manager.getNotificationChannel(channel);
            if (existing == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
            } else if (existing.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return 0;
            }
        }
        return 1;
    }
}
