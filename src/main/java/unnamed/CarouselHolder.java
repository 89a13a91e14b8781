/*
 * Base of the feed's carousel holders: a list (feed_article_carousel_recycler) of the bound
 * carousel item's articles, laid out in a row (or a column) with the subclass's item padding. It
 * tells the subclass of binds, unbinds and the page becoming active or inactive.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.opera.R;
import com.opera.android.news.newsfeed.NewsFeedBackend;

import java.util.ArrayList;
import java.util.List;

public abstract class CarouselHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageKit imageKit;
    @NonNull
    public final ObservableValue<Boolean> pageActive;
    @NonNull
    public final List<FeedItem> articles = new ArrayList<>();
    /**
     * Boolean.TRUE.equals maps both null and FALSE to false, so a cleared value counts as the page
     * being inactive.
     */
    private final ObservableValue.Observer<Boolean> pageObserver = active -> onVisibilityChanged(Boolean.TRUE.equals(active));

    public CarouselHolder(@NonNull View view, @NonNull RecyclerView.RecycledViewPool pool, @NonNull NewsFeedBackend backend,
            @NonNull ImageKit imageKit, boolean vertical, @NonNull ObservableValue<Boolean> pageActive) {
        super(view);
        this.imageKit = imageKit;
        this.pageActive = pageActive;
        // The list setup is skipped when the view has no child with this id.
        recyclerView = view.findViewById(R.id.feed_article_carousel_recycler);
        if (recyclerView != null) {
            // Sharing the pool lets all carousels reuse each other's article rows.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),
                    vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new ArticleAdapter());
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent,
                        @NonNull RecyclerView.State state) {
                    // The padding is read on every offset pass, so a subclass may return different
                    // values over time.
                    CarouselLayout.Padding padding = getItemPadding();
                    // Each side gets half, so two neighbours are a full value apart while the
                    // outer edges get half; for example, horizontal 16 gives 8 per side and 16
                    // between items, and 15 gives 7 per side and 14 between.
                    outRect.set(padding.horizontal / 2, padding.vertical / 2, padding.horizontal / 2, padding.vertical / 2);
                }
            });
        }
        // Registered for the holder's whole life and removed in onDestroy, so a subclass that
        // overrides onDestroy has to call super.
        pageActive.observers.add(pageObserver);
    }

    /**
     * Replaces the article list, redraws the whole list, then tells the subclass with
     * desiredImageEvent false.
     */
    public final void bind(@NonNull FeedItem carousel) {
        articles.clear();
        articles.addAll(carousel.children);
        recyclerView.getAdapter().notifyDataSetChanged();
        onItemBound(carousel, false);
    }

    /**
     * unbind and destroy are final and only forward to the subclass hooks.
     */
    public final void unbind() {
        onUnbind();
    }

    public final void destroy() {
        onDestroy();
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onItemBound(@NonNull FeedItem item, boolean desiredImageEvent) {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
        pageActive.observers.remove(pageObserver);
    }

    @NonNull
    public abstract CarouselLayout.Padding getItemPadding();

    @NonNull
    public abstract View getHeaderView();

    /**
     * Reads the holder's articles list directly, so bind's notifyDataSetChanged is what makes it
     * show new data.
     */
    private final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView card = new TextView(parent.getContext());
            // Each card is a square of 160 dp converted to pixels, showing only the article's
            // title.
            int size = DisplayUtils.dpToPx(160, parent.getResources());
            card.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            card.setBackgroundResource(R.drawable.feed_article_card_background);
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(articles.get(position).title);
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
