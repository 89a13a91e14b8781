/*
 * Produces, on each invoke, a fresh NestedScrollView carrying the
 * ucBannerFirstLayerScrollContainer id, and sets orientation 1 on the held banner layout. Each
 * call makes a new view, while the banner layout is shared across calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.browser.opera.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerScrollContainerFactory
        extends Lambda implements Function0
{
    public final BannerContentLayout bannerLayout;

    public BannerScrollContainerFactory(
            Context context,
            BannerContentLayout bannerLayout
    ) {
        super(0);
        this.context = context;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public final Object invoke()
    {
        NestedScrollView nestedScrollView = new NestedScrollView(
                this.context,
                (AttributeSet) null
        );
        nestedScrollView.setId(R.id.ucBannerFirstLayerScrollContainer);
        this.bannerLayout.setOrientation(LinearLayout.VERTICAL);

        // The layout request is made only when the flag actually changes from false to true.
        if (true != nestedScrollView.isFillViewport()) {
            nestedScrollView.setFillViewport(true);
            nestedScrollView.requestLayout();
        }
        return nestedScrollView;
    }

    /**
     * Supplies the context that invoke builds each scroll view with.
     */
    public final Context context;
}
