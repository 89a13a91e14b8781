/*
 * Confirmation of a site exceptions screen's "delete all": removes every site.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.SiteExceptionsFragment;

public final class RemoveAllSitesCallback implements ConfirmDialogs.Listener {
    @NonNull
    private final SiteExceptionsFragment fragment;

    public RemoveAllSitesCallback(@NonNull SiteExceptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        fragment.onRemoveAll();
    }
}
