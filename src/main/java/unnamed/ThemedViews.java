/*
 * Views styled by the theme.
 */
package unnamed;

import android.view.View;

public final class ThemedViews {
    private ThemedViews() {
    }

    /** Gives one view the current theme's look. */
    public interface Updater {
        void update(View view);
    }
}
