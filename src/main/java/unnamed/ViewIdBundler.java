/*
 * Packs the views to highlight on a settings screen into arguments: their ids in order and the
 * index of the first one to show.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ViewIdBundler {
    public static final String FIRST_INDEX = "ViewIdBundler.first_index";
    public static final String VIEW_IDS = "ViewIdBundler.view_ids";

    private ViewIdBundler() {
    }

    public static final class Factory {
        private Factory() {
        }

        @NonNull
        public static Bundle build(int firstIndex, @NonNull int[] viewIds) {
            Bundle bundle = new Bundle();
            bundle.putInt(FIRST_INDEX, firstIndex);
            bundle.putIntArray(VIEW_IDS, viewIds);
            return bundle;
        }
    }
}
