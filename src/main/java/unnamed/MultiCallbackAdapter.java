/*
 * One adapter object implements many unrelated listener and task interfaces, and each method casts
 * the stored delegate to the type it expects and forwards the work to it. The kind code matters
 * only in methods shared by several interfaces (invoke, onReady, onSuccess, test), where it
 * selects the branch. All other methods assume the delegate already has the right type and throw
 * ClassCastException otherwise. Each delegate must therefore be paired with the interface, and the
 * kind, it was built for.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.print.PageRange;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.feed.FeedPage;

public final class MultiCallbackAdapter implements
        ListenerGroup.Event,
        TaskQueue.Task,
        BinarySeeker.TimeConverter,
        SheetAnimator.Listener,
        PageAction,
        TaskChain.Listener,
        SheetResult.Listener,
        PermissionRequest.Listener,
        ChoiceList.Listener,
        ImageResult.Listener,
        FailureListener,
        com.opera.android.bar.BarLayout.Listener,
        FavoriteAction.Handler,
        HolderFactory,
        ContentPredicate,
        ApiCall.Executor,
        RangePredicate,
        LiveScoreToggle.Listener,
        ResultAction,
        UiAction,
        PromoSheet.CloseListener,
        SyncFlow.Listener,
        com.opera.android.media.PlaybackController.Session.Listener,
        com.opera.android.media.MediaArtwork.Listener,
        StatusButtonCheckable.Listener {

    /**
     * Branch selector for the shared methods; any value not tested explicitly falls to the default
     * branch.
     */
    public final int kind;
    public final Object delegate;

    public MultiCallbackAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object compute() {
        // Pushes every item from the source to the sink with the argument 1 and returns null as
        // the task result.
        ItemSyncTask delegate = (ItemSyncTask) this.delegate;
        for (SyncItem item:delegate.source.getItems()) {
            delegate.sink.update(item, 1);
        }
        return null;
    }

    @Override
    public final long toTargetTime(long timeUs) {
        StreamInfo delegate = (StreamInfo) this.delegate;
        // Treats timeUs as millionths of a second: at 44100 samples per second, 2,000,000 gives 88200,
        // and the result is clamped to 0..totalSamples-1, so times past either end map to the
        // first or last sample.
        return MathUtil.clamp((timeUs * ((long) delegate.sampleRate)) / 1000000, 0, delegate.totalSamples - 1);
    }

    /**
     * Sends 0 when the sheet closes with a non-null string and 3 when the string is null.
     */
    @Override
    public final void onSheetClosed(SheetEvents events, String result) {
        ((ResultBridge.Forwarder) ((ResultRelay.Receiver) delegate)).send((Integer) (result != null ? 0 : 3));
    }

    @Override
    public final void onClose() {
        PromoSheet delegate = (PromoSheet) this.delegate;
        PromoTag tag = PromoSheet.TAG;
        // getClass() throws NullPointerException here if the delegate is null, before anything is
        // posted.
        delegate.getClass();
        // The action built with code 1 is posted to the sheet's handler rather than run inline, so
        // it runs later on that handler's thread.
        PromoAction action = new PromoAction(delegate, 1);
        delegate.handler.post(action);
    }

    @Override
    public final void onRetry() {
        ((FeedPage) delegate).refresh();
    }

    @Override
    public final void onCheckedChanged(StatusButtonCheckable statusButtonCheckable) {
        com.opera.android.nightmode.NightModeFragment delegate = (com.opera.android.nightmode.NightModeFragment) this.delegate;
        delegate.getClass();
        // Every change writes the switch's checked state straight into the darken_websites
        // setting.
        delegate.settings.setBoolean(statusButtonCheckable.isChecked(), "darken_websites");
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(ViewGroup viewGroup) {
        // Inflates a fresh item binding into the parent and gives it the delegate as its click
        // handler.
        return new ItemAdapter.Holder(ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), (ItemClickHandler) delegate);
    }

    @Override
    public final void onItemSelected(int i) {
        com.opera.android.browser.dialog.ChoiceDialog delegate = (com.opera.android.browser.dialog.ChoiceDialog) this.delegate;
        // Stores the value of the chosen entry; an index outside the choices list throws from get.
        delegate.selected = delegate.choices.get(i).value;
    }

    @Override
    public final void onPermissionResult(PermissionState permission) {
        LiveScorePage delegate = (LiveScorePage) this.delegate;
        int stringId = 0;
        // Ordinals 0 to 3 each map to a message; any other ordinal leaves stringId at 0, and no
        // snackbar is shown.
        switch (permission.ordinal()) {
            case 0:
                stringId = R.string.live_score_notification_enabled;
                break;
            case 1:
                stringId = R.string.notifications_permission_dialog_title;
                break;
            case 2:
                stringId = R.string.live_score_notification_enable_failed;
                break;
            case 3:
                stringId = R.string.live_score_notification_disable_failed;
                break;
        }
        if (stringId != 0) {
            delegate.show(new SnackbarMessage(stringId, 2500));
        }
    }

    @Override
    public final void invoke(Object o) {
        // Kind 1 reads the delegate as playback info and reports its state; every other kind reads
        // it as subtitle cues.
        switch (kind) {
            case 1:
                ((PlayerEvents.Listener) o).onPlaybackStateChanged(((PlaybackInfo) this.delegate).playbackState);
                break;
            default:
                ((PlayerEvents.Listener) o).onCues((SubtitleCues) this.delegate);
                break;
        }
    }

    @Override
    public final void onReady() {
        // Kind 11 updates the bar; every other kind animates the payment sheet's height.
        switch (kind) {
            case 11:
                ((com.opera.android.bar.BarController) delegate).update();
                break;
            default:
                // Animates from the sheet's current height to its parent's height over 225 ms, for
                // example 400 to 1200 pixels; the parent must be a View, or the cast fails.
                int[] iArr = new int[2];
                PaymentSheet item = (PaymentSheet) this.delegate;
                iArr[0] = item.getHeight();
                iArr[1] = ((View) item.getParent()).getHeight();
                item.heightAnimator = ValueAnimator.ofInt(iArr);
                item.heightAnimator.setDuration(225L);
                item.heightAnimator.setInterpolator(new EaseInterpolator());
                item.heightAnimator.addUpdateListener(new HeightUpdateListener(item, 1));
                // Both listeners are attached before start(), so they see the first update and the
                // end.
                item.heightAnimator.addListener(new AnimationEndListener(item));
                item.heightAnimator.start();
                break;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // Kind 5 receives a pending task and registers the owner's done and failure handlers on
        // it; other kinds store the result as the delegate's bitmap.
        switch (kind) {
            case 5:
                TaskObserver owner = (TaskObserver) this.delegate;
                PendingTask task = (PendingTask) o;
                owner.getClass();
                task.whenDone(new DoneHandler(owner, 5));
                task.whenFailed(new FailHandler(owner, 3));
                break;
            default:
                ((BitmapHolder) this.delegate).bitmap = (Bitmap) o;
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((com.opera.android.firebase.FirebaseInit.Observer) null).notifyFailure((com.opera.android.firebase.FirebaseInit.Observer) this.delegate, exc);
    }

    @Override
    public final void onArtworkChanged(com.opera.android.media.MediaInfo.Artwork[] artworks) {
        com.opera.android.media.ArtworkUpdater delegate = (com.opera.android.media.ArtworkUpdater) this.delegate;
        int current = delegate.player.getCurrentIndex();
        // When the player reports no current index (-1), the timeline's first index is used
        // instead.
        int index = current == -1 ? delegate.player.getTimeline().getFirstIndex() : current;
        delegate.listener.onArtwork(index, artworks);
    }

    @Override
    public final BasePendingResult call(ApiClient client) {
        ApiRequest.Params delegate = (ApiRequest.Params) this.delegate;
        PromoTag tag = PromoSheet.TAG;
        // Builds the request from the delegate's first and second values with null as the third
        // argument, and returns the client's pending result.
        return client.execute(new ApiRequest(delegate.first, delegate.second, null));
    }

    @Override
    public final void openFavorite(Context context, com.opera.android.favorites.FavoriteEntry entry) {
        ((FavoriteOpener) this.delegate).open(context, entry);
    }

    @Override
    public final boolean test(Object target) {
        // Kind 17 checks print page ranges; every other kind asks the messenger rule whether it
        // matches the content.
        switch (kind) {
            case 17:
                PageRange[] requested = (PageRange[]) this.delegate;
                PageRange[] ranges = (PageRange[]) target;
                // With "all pages" requested, the ranges must be contiguous from page 0
                if (requested.length == 1 && requested[0].getStart() == 0 && requested[0].getEnd() == Integer.MAX_VALUE) {
                    int next = 0;
                    for (PageRange pageRange : ranges) {
                        // Each range must start right after the previous one ends: [0-2],[3-5]
                        // passes, but [0-2],[4-5] fails because 4 is not 3. An empty array passes.
                        if (pageRange.getStart() != next) {
                            return false;
                        }
                        next = pageRange.getEnd() + 1;
                    }
                    return true;
                }
                // Any request other than the single all-pages range is rejected.
                return false;
            default:
                com.opera.android.messengers.MessengerMatcher messengerMatcher = (com.opera.android.messengers.MessengerMatcher) this.delegate;
                ChromiumContent content = (ChromiumContent) target;
                com.opera.android.messengers.MessengerMatcher.Rule rule = messengerMatcher.matcher;
                // A missing rule counts as no match.
                return rule != null && rule.matches(content);
        }
    }

}
