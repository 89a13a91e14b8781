/* Helpers for text with clickable spans. */
package unnamed;

import android.text.method.LinkMovementMethod;

public final class ClickableText {
    private ClickableText() {
    }

    public static final class TouchMovementMethod extends LinkMovementMethod {
    }
}
