/*
 * The sync screen, opened from the main menu's sync row: whether favorites are synced, and the
 * sync passphrase row, which asks for the passphrase when one is set and else creates one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;

public final class SyncSettingsFragment extends BaseSettingsNewFragment implements SettingHost {
    /**
     * Created in onCreateView and used by onStart, onStop and the switch's listener, so those
     * calls rely on the view having been built first.
     */
    public FavoriteSyncSetting favoriteSync;

    public SyncSettingsFragment() {
        super(R.string.main_menu_settings_sync_and_backup);
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        SettingsManager settings = OperaApplication.get(inflater.getContext()).getSettingsManager();
        favoriteSync = new FavoriteSyncSetting(settings, this);
        OperaSwitch favorites = new OperaSwitch(inflater.getContext());
        favorites.setId(R.id.favorite_synced);
        favorites.setText(R.string.sync_favorites);
        // Writes the tapped state to the "speed_dial.sync_button" setting, then resets the switch
        // to favoriteSync.checked, so the switch shows the value favoriteSync holds rather than
        // the tap itself.
        favorites.toggleListener = view -> {
            settings.setBoolean(view.isChecked(), "speed_dial.sync_button");
            view.setChecked(favoriteSync.checked);
        };
        content.addView(favorites);

        StatusButton passphrase = new StatusButton(inflater.getContext());
        passphrase.setId(R.id.sync_passphrase);
        passphrase.setText(R.string.sync_passphrase);
        // The check happens at click time. With a passphrase set, it shows the dialog tagged
        // "passphrase". Otherwise it opens the passphrase creation screen, and the cast requires
        // the host activity to be a BrowserActivity.
        passphrase.setOnClickListener(v -> {
            if (SyncAccess.getManager().hasPassphrase()) {
                new PassphraseDialogFragment().show(getParentFragmentManager(), "passphrase");
            } else {
                ((BrowserActivity) requireActivity()).showFragment(new SyncPassphraseFragment());
            }
        });
        content.addView(passphrase);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onDetach in onStop, so favoriteSync listens only while the screen is
        // started. It is attached after the base start and detached before the base stop.
        favoriteSync.onAttach();
    }

    @Override
    public void onStop() {
        favoriteSync.onDetach();
        super.onStop();
    }

    /**
     * Callback from favoriteSync. It finds the view by id inside this fragment's view and sets its
     * checked state, so the id must name a CompoundButton, and requireView throws if the view is
     * gone.
     */
    @Override
    public void onToggleChanged(int viewId, boolean checked) {
        ((CompoundButton) requireView().findViewById(viewId)).setChecked(checked);
    }
}
