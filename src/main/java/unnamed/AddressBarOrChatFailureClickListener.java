/*
 * The app's click dispatcher; kind picks what a click does on target: 12 picks the address bar
 * position (appearance), 13 makes the assistant's next chat fail to start (assistant tester mode).
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.settings.SelectionFragment;
import com.opera.android.settings.SettingsManager;

import java.util.Arrays;

/**
 * kind is fixed at construction and target is cast to the type that the chosen case expects.
 */
public final class AddressBarOrChatFailureClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddressBarOrChatFailureClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 12: {
                // Kind 12 needs an AppearanceSettingsFragment as target. Any other type throws
                // ClassCastException on click.
                AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) target;
                AppearanceSettingsViewModel model = fragment.getViewModel();
                // The picked item is cast to AddressBarPosition and written into the view model's
                // state, and then publish is called on that state.
                SelectionFragment.Callback callback = item -> {
                    model.getState().setAddressBarPosition((SettingsManager.AddressBarPosition) item);
                    model.getState().publish();
                };
                // The same callback is stored on the view model's callbacks and also handed to the
                // picker.
                model.getCallbacks().setPrimaryListener(callback);
                // Offers every AddressBarPosition value in enum order, with the state's current
                // position passed as the selection. The Object[] cast makes Arrays.asList produce
                // a List<Object>.
                SettingsRows.INSTANCE.pick(fragment, R.string.settings_address_bar,
                        Arrays.asList((Object[]) SettingsManager.AddressBarPosition.values()),
                        model.getState().getAddressBarPosition(), callback);
                break;
            }
            case 13:
                // Acts on the assistant settings view model belonging to the target fragment.
                AssistantSettingsViewModelKt.assistantSettingsViewModel((Fragment) target).disableNextChat();
                break;
            // Any other kind ignores the click.
            default:
                break;
        }
    }
}
