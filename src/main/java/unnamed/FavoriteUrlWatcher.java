/*
 * Watches a favourite's URL field: the dialog's OK button is enabled only while the text parses
 * as a URL.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public final class FavoriteUrlWatcher implements TextWatcher {
    @NonNull
    private final AlertDialog dialog;

    public FavoriteUrlWatcher(@NonNull AlertDialog dialog, @NonNull EditText urlView) {
        this.dialog = dialog;
        afterTextChanged(urlView.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(UrlParser.parse(s.toString(), null).isValid());
    }
}
