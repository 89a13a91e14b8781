/*
 * A promotion shown as a bottom sheet. Closing it finishes it on its handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class PromoSheet {
    public static final PromoTag TAG = new PromoTag("PromoSheet");

    /** Hears that the user closed the sheet. */
    public interface CloseListener {
        void onClose();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
