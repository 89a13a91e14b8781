/*
 * Watches a favourite's URL field: the dialog's OK button is enabled only while the text parses
 * as a URL.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public final class FavoriteUrlWatcher extends TextChangeAdapter {
    @NonNull
    private final AlertDialog dialog;

    public FavoriteUrlWatcher(@NonNull AlertDialog dialog, @NonNull EditText urlView) {
        this.dialog = dialog;
        afterTextChanged(urlView.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(UrlParser.parse(s.toString(), null).isValid());
    }
}
