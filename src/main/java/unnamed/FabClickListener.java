/*
 * A site exceptions screen's add button (kind 21): asks for a site and adds it.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.opera.android.settings.SiteExceptionsFragment;

/**
 * Shows a one-line dialog for a site address and, when OK is pressed, hands the text to the
 * fragment's addSite; the Cancel button has no listener, so it only closes the dialog.
 */
public final class FabClickListener implements View.OnClickListener {
    @NonNull
    public final SiteExceptionsFragment fragment;
    public final int kind;

    public FabClickListener(@NonNull SiteExceptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(v.getContext());
        input.setHint(R.string.add_site_hint);
        // The URI input type makes the keyboard offer keys suited to typing an address.
        input.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        input.setSingleLine(true);
        new AlertDialog.Builder(v.getContext())
                .setTitle(R.string.add_site_title)
                .setView(input)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> {
                    // Trimming means " a.b " arrives as "a.b", while text of only spaces becomes
                    // empty and adds nothing.
                    String site = input.getText().toString().trim();
                    if (!site.isEmpty()) {
                        fragment.addSite(site);
                    }
                })
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }
}
