/*
 * A news push about one article: shows its title and text with the article's icon (or the
 * default one) and opens the article when clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.browser.opera.R;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A news push that shows the article's title and text in the news_push_notification layout.
 * Clicking it opens the article's url.
 */
public final class ArticlePushNotification extends NewsPushNotification {
    public ArticlePushNotification(@NonNull Context context, @NonNull Bundle bundle, NotificationSource source,
            @NonNull NewsPushHistory history) {
        super(context, bundle, source, history);
    }

    @NonNull
    public static ArticlePushNotification readFrom(@NonNull Context context, @NonNull DataInputStream in,
            @NonNull NewsPushHistory history) throws IOException {
        // Restores a notification saved earlier: readNewsBundle reads its fields from the stream,
        // and the source is marked Stored, not freshly received.
        return new ArticlePushNotification(context, readNewsBundle(in), NotificationSource.Stored, history);
    }

    @NonNull
    @Override
    public RemoteViews buildRemoteViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.news_push_notification);
        views.setTextViewText(R.id.title, title);
        views.setTextViewText(R.id.text, text);
        // Uses the bitmap currently held in iconState, which may not have loaded yet; applyIcon
        // decides what to show.
        applyIcon(views, iconState.bitmap);
        return views;
    }

    @Override
    public void performAction() {
        // NEW_TASK is needed because this context need not be an activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
