/* A request to show a snackbar; it makes the snackbar over the given view. */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseSnackbarRequest {
    @NonNull
    public abstract SnackbarHandle createSnackbar(@NonNull View view);
}
