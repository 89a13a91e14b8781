/*
 * Builds the snackbar shown when a custom DNS provider could not be set, using the
 * failed_to_set_custom_provider text.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.browser.opera.R;

final class ProviderErrorSnackbar extends BaseSnackbarRequest
{
    @Override
    @NonNull
    public final SnackbarHandle createSnackbar(@NonNull View view)
    {
        String s = view.getContext().getString(R.string.failed_to_set_custom_provider);
        return Snackbars.make(view, s, 5000, null, null);

    }

}
