/*
 * Wraps a LayerDrawable and fans tint and color-filter calls out to every non-layer drawable
 * inside it. Nested LayerDrawables are walked recursively, and layers whose id is excluded are
 * skipped. The tree is walked again on every call, so the current set of layers is always used.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;
import java.util.HashSet;

public final class LayerTintDrawable extends DrawableWrapper {

    /**
     * Ids of layers to skip. An excluded layer is skipped together with everything nested in it.
     */
    @NonNull public final HashSet<Integer> excludedIds;
    @NonNull public final LayerDrawable layerDrawable;

    public LayerTintDrawable(@NonNull LayerDrawable wrapped, Integer... ids) {
        super(wrapped);
        this.excludedIds = new HashSet<>(Arrays.asList(ids));
        this.layerDrawable = wrapped;
    }

    /** Collects the non-layer drawables of all layers whose ids are not excluded. */
    @NonNull
    public final HashSet<Drawable> collectLeaves(@NonNull LayerDrawable holder) {
        HashSet<Drawable> drawables = new HashSet<>();
        // For example, if the top layers have ids 1 and 2, id 2 is excluded, and layer 1 is a
        // LayerDrawable with two children, the result is those two children. The set ensures a
        // drawable reached through several layers is returned only once.
        for (int i = 0; i < holder.getNumberOfLayers(); i++) {
            int key = holder.getId(i);
            if (!this.excludedIds.contains(key)) {
                Drawable leaf = holder.getDrawable(i);
                if (leaf instanceof LayerDrawable) {
                    drawables.addAll(collectLeaves((LayerDrawable) leaf));
                } else {
                    drawables.add(leaf);
                }
            }
        }
        return drawables;
    }

    @NonNull
    @Override
    public final Drawable mutate() {
        // The wrapped LayerDrawable is mutated first, so later tint changes do not affect other
        // drawables that share its constant state.
        layerDrawable.mutate();
        return super.mutate();
    }

    @Override
    public final void setColorFilter(int color, @NonNull android.graphics.PorterDuff.Mode mode) {
        for (Drawable leaf : collectLeaves(layerDrawable)) {
            leaf.setColorFilter(color, mode);
        }
    }

    @Override
    public final void setTint(int color) {
        for (Drawable leaf : collectLeaves(layerDrawable)) {
            DrawableCompat.setTint(leaf, color);
        }
    }

    @Override
    public final void setTintList(ColorStateList tintList) {
        for (Drawable leaf : collectLeaves(layerDrawable)) {
            DrawableCompat.setTintList(leaf, tintList);
        }
    }

    @Override
    public final void setTintMode(android.graphics.PorterDuff.Mode mode) {
        for (Drawable leaf : collectLeaves(layerDrawable)) {
            DrawableCompat.setTintMode(leaf, mode);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        for (Drawable leaf : collectLeaves(layerDrawable)) {
            leaf.setColorFilter(colorFilter);
        }
    }
}
