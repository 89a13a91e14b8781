/*
 * Gives the context its holder works in.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
