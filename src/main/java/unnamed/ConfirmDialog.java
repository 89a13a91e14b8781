/*
 * A question with a confirming and a dismissing button, shown through a dialog host (Dialogs).
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static final class Builder {
        public int messageRes;
        public int positiveRes;
        @Nullable public View.OnClickListener positiveAction;
        public int negativeRes;
        @Nullable public View.OnClickListener negativeAction;

        public void setMessage(int messageRes) {
            this.messageRes = messageRes;
        }

        public void setPositiveButton(int textRes, @Nullable View.OnClickListener action) {
            positiveRes = textRes;
            positiveAction = action;
        }

        public void setNegativeButton(int textRes, @Nullable View.OnClickListener action) {
            negativeRes = textRes;
            negativeAction = action;
        }
    }
}
