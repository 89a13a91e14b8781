/* A clickable span of a link in text, drawn in the link colour of its context's theme. */
package unnamed;

import android.content.Context;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class LinkClickSpan extends ClickableSpan {
    @NonNull public final Context context;

    public LinkClickSpan(@NonNull Context context) {
        this.context = context;
    }
}
