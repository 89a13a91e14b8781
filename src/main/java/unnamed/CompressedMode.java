/*
 * Free-data onboarding with data savings on: tells that pages are compressed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;

/**
 * A dialog with a fixed title and message and a single OK button.
 */
public final class CompressedMode extends NavigableDialog {
    @NonNull
    @Override
    public AlertDialog.Builder build(@NonNull Context context) {
        // OK has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.free_data_compressed_title)
                .setMessage(R.string.free_data_compressed_message)
                .setPositiveButton(android.R.string.ok, null);
    }
}
