/*
 * Prepares the root view of a full-screen page: it asks for the window insets once attached.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public final class RootViews {
    private RootViews() {
    }

    public static void prepare(@NonNull View root) {
        ViewCompat.requestApplyInsets(root);
    }
}
