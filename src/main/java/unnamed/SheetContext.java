/*
 * What a sheet gets from the queue that shows it: the activity's context, and the way to say it
 * is finished.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SheetContext {
    @NonNull
    private final Context context;
    @NonNull
    final SheetQueue queue;

    SheetContext(@NonNull Context context, @NonNull SheetQueue queue) {
        this.context = context;
        this.queue = queue;
    }

    @NonNull
    public Context getContext() {
        return context;
    }
}
