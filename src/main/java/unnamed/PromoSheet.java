/*
 * A promotion shown as a bottom sheet: the promo card's view; either button finishes it. Closing
 * it finishes it on its handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Shows a PromoCard as a sheet and finishes when the card's action button is pressed
 * (USER_INTERACTION) or its dismiss button is pressed (CANCELLED).
 */
public class PromoSheet extends Sheet {
    public static final PromoTag TAG = new PromoTag("PromoSheet");

    public interface CloseListener {
        void onClose();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean finished;
    public final PromoCard card;

    /**
     * This form has no sheet context and no card; createView needs a card, so it cannot be used on
     * an instance made this way.
     */
    public PromoSheet() {
        this(null, null);
    }

    public PromoSheet(SheetContext sheetContext, PromoCard card) {
        super(sheetContext);
        this.card = card;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup parent) {
        return card.createView(parent, () -> finish(SheetEvents.SheetCallback.USER_INTERACTION),
                () -> finish(SheetEvents.SheetCallback.CANCELLED));
    }

    public void finish() {
        finish(SheetEvents.SheetCallback.USER_INTERACTION);
    }

    @Override
    public void finish(@NonNull SheetEvents.SheetCallback callback) {
        // finished is set even without a sheet context, and the base finish runs only when a
        // context exists.
        finished = true;
        if (sheetContext != null) {
            super.finish(callback);
        }
    }
}
