/*
 * Dialog for editing a favorite's title and URL. onCreateDialog fills two fields from the
 * favorite, and onShowDialog attaches FavoriteUrlWatcher to the URL field once the dialog exists.
 * onPositiveButtonClicked reads both fields back from the shown dialog. The title is always
 * written, while the URL is parsed into a spec and pushed to native code only for a NativeFavorite
 * whose bridge is set.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.browser.opera.R;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.favorites.Favorite;
import com.opera.android.favorites.NativeFavorite;

public final class FavoriteEditDialog extends AlertDialogRequest {
    @NonNull
    public final Favorite favorite;

    public FavoriteEditDialog(@NonNull Favorite favorite) {
        super(true);
        this.favorite = favorite;
    }

    @Override
    public final void onCreateDialog(@NonNull AlertDialog.Builder builder) {
        final View layout =
            LayoutInflater.from(builder.getContext()).inflate(R.layout.favorite_edit_grid, null);

        final EditText nameView = (EditText) layout.findViewById(R.id.title);
        final EditText urlView = (EditText) layout.findViewById(R.id.url);
        nameView.setText(favorite.getTitle());
        // The field shows the URL in the form BrowserUtils.getEditableString returns, not the
        // stored string as it is.
        urlView.setText(BrowserUtils.getEditableString(favorite.getUrl()));

        builder.setTitle(R.string.favorites_edit_fragment_title_edit_item);
        builder.setView(layout);
    }

    @Override
    public final void onShowDialog(@NonNull AlertDialog dlg) {
        final EditText urlView = (EditText) dlg.findViewById(R.id.url);
        // The watcher is added here rather than in onCreateDialog because it needs the created
        // dialog.
        urlView.addTextChangedListener(new FavoriteUrlWatcher(dlg, urlView));
    }

    @Override
    public final String getPositiveButtonText(@NonNull Context context) {
        return context.getString(R.string.ok_button);
    }

    @Override
    public final String getNegativeButtonText(@NonNull Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final void onPositiveButtonClicked(@NonNull AlertDialog dlg) {
        final EditText nameView = (EditText) dlg.findViewById(R.id.title);
        final EditText urlView = (EditText) dlg.findViewById(R.id.url);

        final String name = nameView.getText().toString();
        favorite.setTitle(name);
        // The typed text is parsed by UrlParser and turned back into a spec before it is compared
        // or stored.
        final String url = UrlParser.parse(urlView.getText().toString(), null).toSpec();
        // Every favorite edited here must be a NativeFavorite, or this cast throws
        // ClassCastException.
        final NativeFavorite nativeFavorite = (NativeFavorite) favorite;
        if (nativeFavorite.bridge != null) {
            // Only when the new URL differs from the current one, compared with both flags false,
            // does the extra native call on nativeId run before the URL is set.
            if (!TextUtil.sameText(url, nativeFavorite.getUrl(), false, false)) {
                final long nativeId = nativeFavorite.nativeId();
                N.MzRSq0ia(nativeId);
            }
            // The URL is written through the bridge pointer whether or not it changed.
            N.MZwxl2qE(nativeFavorite.bridge.pointer, url);
        }
    }
}
