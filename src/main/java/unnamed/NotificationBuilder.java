/*
 * Builds a push's notification on its channel.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

/**
 * Wraps NotificationCompat.Builder; each setter returns this for chaining, and build comes last.
 */
public final class NotificationBuilder {
    @NonNull
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(@NonNull Context context, @NonNull String channel) {
        // Auto-cancel is set here, so every notification built this way is dismissed when tapped.
        builder = new NotificationCompat.Builder(context, channel).setAutoCancel(true);
    }

    @NonNull
    public NotificationBuilder setSmallIcon(int iconRes) {
        builder.setSmallIcon(iconRes);
        return this;
    }

    @NonNull
    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    @NonNull
    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    @NonNull
    public NotificationBuilder setGroup(String group) {
        builder.setGroup(group);
        return this;
    }

    @NonNull
    public NotificationBuilder setCustomView(@NonNull RemoteViews views) {
        // Sets the custom layout for the collapsed notification; the title and text set through
        // the other setters are still stored in the builder.
        builder.setCustomContentView(views);
        return this;
    }

    @NonNull
    public Notification build() {
        return builder.build();
    }
}
