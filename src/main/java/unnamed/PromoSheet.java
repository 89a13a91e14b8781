/*
 * A promotion shown as a sheet: the promo card's view; either button finishes the sheet.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PromoSheet extends Sheet {
    @NonNull
    public final PromoCard card;

    public PromoSheet(@NonNull SheetContext sheetContext, @NonNull PromoCard card) {
        super(sheetContext);
        this.card = card;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup parent) {
        return card.createView(parent, () -> finish(SheetEvents.SheetCallback.USER_INTERACTION),
                () -> finish(SheetEvents.SheetCallback.CANCELLED));
    }
}
