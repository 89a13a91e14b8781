/* Decorations that set up how a view looks (its background and the like). */
package unnamed;

import android.view.View;

public final class ViewDecorator {
    private ViewDecorator() {
    }

    public interface Decoration {
        void apply(View view);
    }
}
