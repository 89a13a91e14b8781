/*
 * A layout that repaints itself in the current theme's colours, given the view that observed the
 * change.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ThemedLayout {
    void applyTheme(@NonNull View view);
}
