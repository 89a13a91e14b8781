/*
 * Holds one horizontally scrolling carousel of feed articles with a header, icon, title and a more
 * button, and registers itself as an observer of its FeedSource connection. The constructor checks
 * that every required child view exists, wires the more-button click and the scroll listener, and
 * throws with the resource name of the first missing view. The more button is shown only while the
 * backend's feed config lists a "top_news" category; this is checked at construction and again on
 * every item bind. A DelayedTask runs on the main thread 100 ms after a qualifying visibility
 * change, and onDestroy undoes the observer registration, the scroll listener and any pending
 * task.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.android.startpage.common.SnappingRecyclerView;

import java.util.concurrent.TimeUnit;

public final class ArticleCarouselHolder extends CarouselHolder implements FeedSource.Observer {
    public static final int viewType = 0;
    @NonNull
    public final NewsFeedBackend backend;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TaskScheduler mainThread;
    @NonNull
    public final CarouselCallback carouselCallback;
    @NonNull
    public final FeedSource.Connection dataSource;
    @NonNull
    public final MaterialButton moreButton;
    /**
     * Second condition read by onVisibilityChanged; nothing in this class assigns it, so it stays
     * false unless it is set from outside.
     */
    public boolean isVisible;
    @NonNull
    public final DelayedTask scheduler;

    /**
     * A single listener per holder, so onDestroy removes the same object that the constructor
     * added.
     */
    @NonNull
    public final CarouselScrollListener scrollListener = new CarouselScrollListener();

    /**
     * Reports the first time the carousel is left scrolled away from its start position.
     */
    public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Latch that lets the callback fire at most once per binding; onUnbind clears it.
         */
        public boolean autoScrolled;

        @Override
        public final void onScrollStateChanged(@NonNull final RecyclerView recycler, final int state) {
            // Only the idle state is examined, and only until the first report; every other call
            // returns at once.
            if (autoScrolled || state != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            final RecyclerView.ViewHolder firstViewHolder = recycler.findViewHolderForAdapterPosition(0);
            final RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
            final boolean layoutDirectionRtl = layoutManager != null &&
                    layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            final boolean atStart;
            if (firstViewHolder != null && layoutManager != null) {
                // In right-to-left layout the offset is the gap between the recycler's right edge
                // and the item's right edge (width 1080, item right 1064 gives 16); otherwise it
                // is the item's left edge.
                final int start = layoutDirectionRtl
                        ? recycler.getWidth() - firstViewHolder.itemView.getRight()
                        : firstViewHolder.itemView.getLeft();
                // The offset is compared with a value the layout manager gives for the same item
                // view, and equality counts as the start position.
                atStart = start == ((layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                        ? layoutManager.getRightDecorationWidth(firstViewHolder.itemView)
                        : layoutManager.getLeftDecorationWidth(firstViewHolder.itemView));
            } else {
                // Without an item or a layout manager, the carousel counts as at its start when it
                // cannot scroll further back: direction -1 (left) for left-to-right and 1 for
                // right-to-left.
                atStart = !recycler.canScrollHorizontally(layoutDirectionRtl ? 1 : -1);
            }

            // Only an idle position away from the start reports the scroll, and the latch is then
            // set so later idles stay silent.
            if (!atStart) {
                carouselCallback.onCarouselScrolled();
                autoScrolled = true;
            }
        }
    }

    public ArticleCarouselHolder(
            @NonNull View view,
            @NonNull RecyclerView.RecycledViewPool recycledViewPool,
            @NonNull NewsFeedBackend backend,
            @NonNull ImageKit imageKit,
            @NonNull FeedSource.Connection dataSource,
            @NonNull CarouselCallback carouselCallback,
            @NonNull TaskScheduler mainThread,
            @NonNull ObservableValue<Boolean> pageActiveObservable) {
        super(view, recycledViewPool, backend, imageKit, false, pageActiveObservable);
        this.backend = backend;
        this.dataSource = dataSource;
        this.carouselCallback = carouselCallback;
        this.mainThread = mainThread;

        scheduler = new DelayedTask(
                new IndexedRunnable(this, 23)
        );

        dataSource.observers.add(this);

        // Look up the required child views; a missing one fails with its resource name
        int missingId = R.id.feed_article_carousel_header;
        // missingId is advanced before each lookup, so a null result leaves it naming that view;
        // for example, a found header with a null icon leaves feed_article_carousel_icon.
        final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.feed_article_carousel_header);
        if (header != null) {
            missingId = R.id.feed_article_carousel_icon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.feed_article_carousel_icon) != null) {
                missingId = R.id.feed_article_carousel_more_button;
                final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.feed_article_carousel_more_button);
                if (button != null) {
                    missingId = R.id.feed_article_carousel_recycler;
                    if ((SnappingRecyclerView) ViewBindings.findChildViewById(view, R.id.feed_article_carousel_recycler) != null) {
                        missingId = R.id.feed_article_carousel_title;
                        if ((StylingTextView) ViewBindings.findChildViewById(view, R.id.feed_article_carousel_title) != null) {
                            // The root view must be a LayoutDirectionLinearLayout
                            final LayoutDirectionLinearLayout root = (LayoutDirectionLinearLayout) view;
                            // Only the header and the button are kept; the icon, recycler and
                            // title lookups only have to be non-null.
                            headerLayout = header;
                            moreButton = button;
                            moreButton.setOnClickListener(new IndexedClickListener(this, 17));
                            // Sets the button's starting visibility from the config available now.
                            updateMoreButtonVisibility();

                            // Start listening for the user scrolling the carousel
                            recyclerView.addOnScrollListener(scrollListener);
                            // Returning here skips the throw below, which only views that failed a
                            // lookup reach.
                            return;
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {
        // The task is scheduled only when the incoming flag and the isVisible field are both true,
        // with a delay of 100 ms on mainThread.
        if (visible && isVisible) {
            scheduler.schedule(mainThread, 100L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void onItemBound(@NonNull final FeedItem item, final boolean desiredImageEvent) {
        super.onItemBound(item, desiredImageEvent);
        // Re-reading the config on every bind keeps the button in step with the backend's current
        // categories.
        updateMoreButtonVisibility();
    }

    @NonNull
    @Override
    public final CarouselLayout.Padding getItemPadding() {
        final Resources res = recyclerView.getResources();
        // Both padding values are 16 dp, converted with the recycler's resources.
        int w = DisplayUtils.dpToPx(16.0F, res);
        int h = DisplayUtils.dpToPx(16.0F, res);
        return new CarouselLayout.Padding(w, h);
    }

    @NonNull
    @Override
    public final View getHeaderView() {
        return headerLayout;
    }

    public final void updateMoreButtonVisibility() {
        final FeedConfig carousel = (FeedConfig) backend.getFeedConfig().value;
        boolean hasTopNewsWidget = false;
        // A null config value counts as having no top_news category, so the button ends up GONE.
        if (carousel != null) {
            for (final FeedCategory widget : carousel.categories) {
                if (widget.id.equals("top_news")) {
                    hasTopNewsWidget = true;
                    break;
                }
            }
        }
        // GONE, not INVISIBLE, so a hidden button takes no space in the header layout.
        moreButton.setVisibility(hasTopNewsWidget ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes each registration the constructor made: the pending delayed task, the observer
        // entry and the scroll listener.
        scheduler.cancel();
        dataSource.observers.remove(this);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Let the next scroll away from the start be reported again
        scrollListener.autoScrolled = false;
    }
}
