/*
 * Base type for news push notifications. It reads the news backend, article id and icon-fetch flag
 * from the push bundle and serialises them after the common fields. It reports receive, show and
 * click statistics and decides whether a push is dropped before display. readNewsBundle and
 * writeTo must stay in step, since one reads exactly what the other writes, in the same order,
 * after a version int of 0. Subclasses supply the custom view and the click action.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class NewsPushNotification extends PushNotification {
    @NonNull
    public final NewsBackend backend;
    @NonNull
    public final String articleId;
    @NonNull
    public final NotificationIcon iconState;
    @NonNull
    public final NewsPushHistory pushHistory;
    public final boolean enabled = true;

    public NewsPushNotification(@NonNull Context context, @NonNull Bundle bundle, NotificationSource source, @NonNull NewsPushHistory history)
            throws IllegalArgumentException {
        super(context, bundle, source);
        this.pushHistory = history;
        // A missing backend key is read as -1; a null result from fromId and the None backend both
        // make construction throw IllegalArgumentException.
        NewsBackend parsedBackend = NewsBackend.fromId(bundle.getInt("news_backend", -1));
        if (parsedBackend == null) {
            throw new IllegalArgumentException("Missing or invalid news backend");
        }
        if (parsedBackend == NewsBackend.None) {
            throw new IllegalArgumentException("Not allowed to use news source 'none' for news pushes");
        }
        this.backend = parsedBackend;
        // A missing article id becomes the empty string, and checkDiscard then skips the history
        // check.
        this.articleId = bundle.getString("news_article_id", "");
        Resources resources = context.getApplicationContext().getResources();
        this.iconState = new NotificationIcon(resources, bundle.getBoolean("news_icon_fetch_failed"));
    }

    /**
     * With a bitmap, the default icon is hidden and the bitmap is shown. Without
     * one, the icon view is made visible with the default background, and default_icon gets the
     * default notification icon.
     */
    public static void applyIcon(@NonNull RemoteViews views, Bitmap bitmap) {
        if (bitmap != null) {
            views.setViewVisibility(R.id.default_icon, View.GONE);
            views.setImageViewBitmap(R.id.icon, bitmap);
        } else {
            views.setViewVisibility(R.id.icon, View.VISIBLE);
            views.setImageViewResource(R.id.default_icon, R.drawable.notification_default_icon);
            views.setImageViewResource(R.id.icon, R.drawable.default_push_background);
        }
    }

    @NonNull
    public static Bundle readNewsBundle(@NonNull DataInputStream dataInput) throws IOException {
        Bundle bundle = PushNotification.readBundle(dataInput);
        // Version 0 is the only format accepted; any other value fails the read instead of
        // misparsing the fields after it.
        if (dataInput.readInt() != 0) {
            throw new IOException("Bad news push notification version");
        }
        // The order must match writeTo: article id, backend id, icon-fetch flag.
        bundle.putString("news_article_id", dataInput.readUTF());
        bundle.putInt("news_backend", dataInput.readInt());
        bundle.putBoolean("news_icon_fetch_failed", dataInput.readBoolean());
        return bundle;
    }

    @Override
    public final Boolean getIconFetchFailed() {
        return this.iconState.fetchFailed;
    }

    @NonNull
    public abstract RemoteViews buildRemoteViews();

    @Override
    @NonNull
    public final NotificationBuilder buildNotification() {
        return super.buildNotification().setCustomView(buildRemoteViews());
    }

    @Override
    @NonNull
    public final String getTypeName() {
        return "news";
    }

    @Override
    public final String getGroupName() {
        return "news";
    }

    public abstract void performAction();

    @Override
    public final void handleAction() {
        performAction();
    }

    @Override
    public final void onClicked(long time, boolean flag) {
        super.onClicked(time, flag);
        // Statistics are reported only when a NewsPushStats instance exists; otherwise the event
        // ends after the superclass handling.
        NewsPushStats.PushInfo info = NewsPushStats.infoOf(this);
        NewsPushStats stats = NewsPushStats.instance;
        if (stats != null) {
            stats.report(NewsPushStats.Record.create("click", info));
        }
    }

    @Override
    public final void onReceived(boolean flag) {
        super.onReceived(flag);
        // Same reporting as onClicked, with the event name receive.
        NewsPushStats.PushInfo info = NewsPushStats.infoOf(this);
        NewsPushStats stats = NewsPushStats.instance;
        if (stats != null) {
            stats.report(NewsPushStats.Record.create("receive", info));
        }
    }

    @Override
    public final void onShown(boolean flag) {
        super.onShown(flag);
        // Same reporting as onClicked, with the event name show.
        NewsPushStats.PushInfo info = NewsPushStats.infoOf(this);
        NewsPushStats stats = NewsPushStats.instance;
        if (stats != null) {
            stats.report(NewsPushStats.Record.create("show", info));
        }
    }

    @Override
    public boolean checkDiscard() {
        // Checks run in order and stop at the first failure, each recording its own reason:
        // backend changed, news disabled, channel state not 1, then article already shown or
        // present. Returns true when the push is discarded.
        boolean discarded = true;
        Context context = this.context;
        if (NewsBackends.current(context) != this.backend) {
            discard(DiscardReason.BACKEND_CHANGED);
            return discarded;
        }
        String[] names = OperaApplication.NAMES;
        if (!NewsSettings.isEnabled(((OperaApplication) context.getApplicationContext()).getPushSettings())) {
            discard(DiscardReason.NEWS_DISABLED);
            return discarded;
        }
        if (!(PushNotification.getChannelState(context, "news") == 1)) {
            discard(DiscardReason.CHANNEL_DISABLED);
            return discarded;
        }
        // Only NewsFeed pushes with a non-empty article id are checked against the history; any
        // other push that got this far is kept.
        if (this.enabled && this.backend == NewsBackend.NewsFeed && !TextUtils.isEmpty(this.articleId)) {
            String str = this.articleId;
            NewsPushHistory history = this.pushHistory;
            List<String> recent = history.recent.load();
            boolean found = false;
            // Scans the history from its end, where new ids are appended, for this article id.
            for (int size = recent.size() - 1; size >= 0; size--) {
                if (str.equals(recent.get(size))) {
                    found = true;
                    break;
                }
            }
            // A new id is appended and the list is capped at 50 by dropping the oldest, so adding
            // a 51st entry evicts the first; the list is saved as one newline-joined string.
            if (!found) {
                RecentPushStore store = history.recent;
                store.getClass();
                ArrayList<String> arrayList = new ArrayList<>(store.load());
                arrayList.add(str);
                if (arrayList.size() > 50) {
                    arrayList.remove(0);
                }
                SharedPreferences sharedPreferences = store.prefs.get();
                sharedPreferences
                        .edit()
                        .putString("recent_news_push_history", TextUtils.join("\n", arrayList))
                        .apply();
            }
            // An unseen id is kept only when the article is not found in the local article cache;
            // otherwise it is discarded as ARTICLE_PRESENT. The id has already been recorded in
            // history either way.
            if (!found && NewsArticles.find(history.appContext, str, history.articleCache.get()) == null) {
                return false;
            }
            discard(found ? DiscardReason.ALREADY_SHOWN : DiscardReason.ARTICLE_PRESENT);
            return discarded;
        }
        return false;
    }

    @Override
    public void writeTo(@NonNull DataOutputStream dataOutput) throws IOException {
        super.writeTo(dataOutput);
        // Writes version 0, then the fields in the order readNewsBundle reads them.
        dataOutput.writeInt(0);
        dataOutput.writeUTF(this.articleId);
        dataOutput.writeInt(this.backend.id);
        dataOutput.writeBoolean(this.iconState.fetchFailed);
    }
}
