/*
 * Rows that show a colour; a row's colour listener, if any, is told the colour to draw with.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorItemAdapter {
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @Nullable
        public ColorTarget.Listener colorListener;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
