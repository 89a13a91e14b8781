/*
 * A card for the start page's card list. Its Provider says how high the card ranks, builds it,
 * and hears when it was acted on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class CardFactory {
    public abstract static class Provider {
        public abstract int getPriority();

        @NonNull
        public abstract CardFactory createCard(@NonNull Context context);

        public abstract void onAction(@NonNull SheetEvents.SheetCallback callback);
    }

    @NonNull
    public abstract View createView(@NonNull ViewGroup parent, @NonNull Provider provider);
}
