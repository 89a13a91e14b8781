/*
 * Click dispatcher of the settings screens; kind picks what a click does on target: 9 adds a card
 * (cards), 22 picks the app layout (appearance's toolbars row).
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;
import com.opera.android.settings.SelectionFragment;
import com.opera.android.settings.SettingsManager;

import java.util.Arrays;

/**
 * Routes a click to one of two screen actions chosen by kind, casting target to the screen that
 * kind expects. Kind 9 hands off to CardsSettingsViewModelKt.openAddCard. Kind 22 opens a picker
 * of all SettingsManager.AppLayout values, preselecting the current layout, and writes the choice
 * back into the view model's state. Any other kind does nothing.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 9:
                CardsSettingsViewModelKt.openAddCard((CardsSettingsFragment) target);
                break;
            case 22: {
                AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) target;
                AppearanceSettingsViewModel model = fragment.getViewModel();
                // Stores the picked layout first and publishes after, so whatever publish notifies
                // reads the new value.
                SelectionFragment.Callback callback = item -> {
                    model.getState().setLayout((SettingsManager.AppLayout) item);
                    model.getState().publish();
                };
                // The same callback is registered with the model's callbacks and also passed to
                // pick below.
                model.getCallbacks().setSecondaryListener(callback);
                SettingsRows.INSTANCE.pick(fragment, R.string.settings_toolbars,
                        Arrays.asList((Object[]) SettingsManager.AppLayout.values()),
                        model.getState().getLayout(), callback);
                break;
            }
            default:
                break;
        }
    }
}
