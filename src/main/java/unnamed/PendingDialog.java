/*
 * A dialog that is showing or about to; finish closes it, telling why.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface PendingDialog {
    void finish(@NonNull SheetEvents.SheetCallback reason);
}
