/*
 * Static wrappers that each make a single call to a framework builder or helper found only on
 * newer Android API levels, passing their arguments on unchanged. The builders are changed in
 * place, and no wrapper returns its builder's result except the two that create builders.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.view.ContentInfo;
import android.view.displayhash.DisplayHashManager;
import android.widget.RemoteViews;

import com.browser.opera.R;

public final class BuilderCompat {
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder actionBuilder, boolean authRequired) {
        // The Action.Builder is changed in place; its return value is dropped.
        actionBuilder.setAuthenticationRequired(authRequired);
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void addVibrator(CombinedVibration.ParallelCombination combination, VibrationEffect effect) {
        // The vibrator id is always 1.
        combination.addVibrator(1, effect);
    }

    public static void querySupportedHashAlgorithms(DisplayHashManager displayHashManager) {
        // The set of supported algorithms that comes back is thrown away.
        displayHashManager.getSupportedHashAlgorithms();
    }

    public static void setBigPicCornerRadius(RemoteViews notificationLayoutExpanded) {
        // Sets the notification_big_pic_corner_radius dimen as the preferred outline radius of the
        // big_pic view in the expanded layout.
        notificationLayoutExpanded.setViewOutlinePreferredRadiusDimen(R.id.big_pic,
                R.dimen.notification_big_pic_corner_radius);
    }
}
