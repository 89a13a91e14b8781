/*
 * A sheet shown at the bottom of the browser by the SheetQueue. Its Provider builds it when the
 * queue's turn comes and hears how it finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.opera.android.browser.BrowserPage;

public abstract class Sheet {
    public abstract static class Provider {
        @NonNull
        public abstract Sheet createSheet(@NonNull SheetContext sheetContext, BrowserPage page);

        public abstract void onFinished(@NonNull SheetEvents.SheetCallback callback);
    }

    protected final SheetContext sheetContext;

    protected Sheet(SheetContext sheetContext) {
        this.sheetContext = sheetContext;
    }

    @NonNull
    public abstract View createView(@NonNull ViewGroup parent);

    public void finish(@NonNull SheetEvents.SheetCallback callback) {
        sheetContext.queue.onSheetFinished(this, callback);
    }
}
