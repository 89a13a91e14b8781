/*
 * Click listener of a screen's row, by kind. 17: a news carousel's "more" button opens top news.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 17:
                ((ArticleCarouselHolder) target).backend.openCategory("top_news");
                break;
            default:
                break;
        }
    }
}
