/*
 * The action of a menu item, run with the context of the view that was clicked.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextAction {
    void execute(@NonNull Context context);
}
