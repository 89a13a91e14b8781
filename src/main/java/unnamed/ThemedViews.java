/*
 * Views styled by the theme.
 */
package unnamed;

import android.view.View;

public final class ThemedViews {
    private ThemedViews() {
    }

    public interface Updater {
        void update(View view);
    }
}
