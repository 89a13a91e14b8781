/*
 * Click listener of a screen's row, by kind. 17: a news carousel's "more" button opens top news.
 * Kind 29 (ad blocking): the excluded-sites row opens the sites excluded from ad blocking.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.AdBlockExclusionsFragment;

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
            case 29:
                ((BrowserActivity) ((AdBlockingFragment) target).requireActivity())
                        .showFragment(new AdBlockExclusionsFragment());
                break;
            default:
                break;
        }
    }
}
