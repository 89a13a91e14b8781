/*
 * A promotion shown as a card: the promo card's view; either button tells the provider.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PromoCardView extends CardFactory {
    @NonNull
    public final PromoCard card;

    public PromoCardView(@NonNull PromoCard card) {
        this.card = card;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup parent, @NonNull Provider provider) {
        return card.createView(parent, () -> provider.onAction(SheetEvents.SheetCallback.USER_INTERACTION),
                () -> provider.onAction(SheetEvents.SheetCallback.CANCELLED));
    }
}
