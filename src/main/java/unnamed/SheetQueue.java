/*
 * Shows sheets at the bottom of the browser, one at a time and in order. A scheduled promotion
 * becomes a promo sheet whose action runs when the sheet finishes.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.opera.android.browser.BrowserTabManager;
import com.opera.android.settings.PrivacySettingsPromotion;

import java.util.ArrayDeque;

public final class SheetQueue implements PrivacySettingsPromotion.PromoScheduler {
    @NonNull
    private final ViewGroup root;
    @NonNull
    private final BrowserTabManager tabManager;
    /**
     * Waiting providers are kept first in, first out. currentProvider, current and currentView are
     * set together and cleared together.
     */
    private final ArrayDeque<Sheet.Provider> waiting = new ArrayDeque<>();
    private Sheet.Provider currentProvider;
    private Sheet current;
    private View currentView;

    public SheetQueue(@NonNull ViewGroup root, @NonNull BrowserTabManager tabManager) {
        this.root = root;
        this.tabManager = tabManager;
    }

    @Override
    public void schedule(@NonNull PromoAction action) {
        show(new PrivacySettingsPromotion.PromoSheetFactory(action));
    }

    public void show(@NonNull Sheet.Provider provider) {
        // The provider is always queued first. It is shown at once only when nothing is on screen;
        // otherwise it waits for onSheetFinished to reach it.
        waiting.add(provider);
        if (current == null) {
            showNext();
        }
    }

    public boolean isShowing() {
        return current != null;
    }

    void onSheetFinished(@NonNull Sheet sheet, @NonNull SheetEvents.SheetCallback callback) {
        // A finish from a sheet that is not the one on screen is ignored, for example a second
        // finish call from the same sheet.
        if (sheet != current) {
            return;
        }
        root.removeView(currentView);
        // The provider is kept in a local because the fields are cleared before it is told how its
        // sheet ended.
        Sheet.Provider provider = currentProvider;
        current = null;
        currentView = null;
        currentProvider = null;
        provider.onFinished(callback);
        showNext();
    }

    private void showNext() {
        // poll returns null when the queue is empty, which leaves the queue idle until the next
        // show.
        currentProvider = waiting.poll();
        if (currentProvider == null) {
            return;
        }
        // Each sheet gets a new context that points back to this queue, and the tab that is active
        // when its turn comes, not when it was queued.
        current = currentProvider.createSheet(new SheetContext(root.getContext(), this), tabManager.getActiveTab());
        currentView = current.createView(root);
        // The sheet is added at full width, as tall as its content, and held to the bottom edge by
        // the gravity.
        root.addView(currentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
