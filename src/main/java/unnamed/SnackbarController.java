/* Shows snackbar requests over the activity's content; the last one shown is kept. */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class SnackbarController {
    @NonNull private final Activity activity;
    public SnackbarHandle current;

    public SnackbarController(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void show(@NonNull BaseSnackbarRequest request) {
        current = request.createSnackbar(activity.findViewById(android.R.id.content));
        current.show();
    }
}
