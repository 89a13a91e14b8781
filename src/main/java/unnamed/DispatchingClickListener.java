/*
 * One listener class that serves several unrelated objects: the constructor stores a target object
 * and an integer type code, and every `onClick` casts the target according to that code and runs
 * the matching update. Codes 0 to 5 select a bottom bar, a downloads item view, a downloads page,
 * a color item holder, a themed fragment, or a drawable. Any other code treats the target as a tab
 * gallery controller.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.browser.opera.R;
import com.opera.android.bar.BottomBar;
import com.opera.android.custom_views.StylingImageView;

/**
 * Runs one of several view callbacks on its target, chosen by {@link #type}.
 */
public final class DispatchingClickListener implements ThemeObserver.Listener {
    /**
     * Selects the branch in `onClick` and fixes the class the target must have. A mismatch throws
     * `ClassCastException` on the first click.
     */
    public final int type;
    public final Object target;
    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onThemeChanged(View v) {
        // Type 0 recolors the bottom bar's background fill from the bar color of its own context.
        switch (type) {
            case 0: {
                BottomBar bottomBar =
                        (BottomBar) target;
                bottomBar.backgroundFill.setColor(
                        ThemeColors.getBarColor(bottomBar.getContext()));
                break;
            }
            case 1: {
                com.opera.android.downloads.DownloadItemsView itemsView =
                        (com.opera.android.downloads.DownloadItemsView) target;
                itemsView.applyTheme();
                break;
            }
            case 2: {
                com.opera.android.downloads.DownloadsPageFragment pageFragment =
                        (com.opera.android.downloads.DownloadsPageFragment) target;
                pageFragment.applyTheme();
                break;
            }
            case 3: {
                // The color callback is optional. With no listener, type 3 does nothing.
                ColorItemAdapter.ItemHolder holder = (ColorItemAdapter.ItemHolder) target;
                ColorTarget.Listener listener =
                        holder.colorListener;
                if (listener != null) {
                    listener.onColor(ThemeAttributes.getColor(R.attr.colorDisabled,
                            holder.itemView.getContext()));
                }
                break;
            }
            case 4: {
                ThemedFragment fragment = (ThemedFragment) target;
                fragment.refresh();
                break;
            }
            case 5: {
                Drawable drawable =
                        (Drawable) target;
                // The drawable is applied only when the clicked view is a `StylingImageView` and
                // the drawable is not null, and it goes through `DrawableTinting` first.
                if (v instanceof StylingImageView && drawable != null) {
                    ((StylingImageView) v).setImageDrawable(DrawableTinting.apply(v.getContext(), drawable));
                }
                break;
            }
            default: {
                com.opera.android.tabui.TabGalleryController controller =
                        (com.opera.android.tabui.TabGalleryController) target;
                // The render request is issued only when `renderMode` equals 2. With any other
                // mode the click has no effect.
                if (controller.renderMode == 2) {
                    controller.surfaceView.requestRender();
                    break;
                }
                break;
            }
        }
    }
}
