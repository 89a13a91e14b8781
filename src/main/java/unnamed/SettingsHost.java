/*
 * The settings screen, opened from the main menu's settings button: one row per settings screen.
 * addScreenRows lists the screens that no other row of the app opens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.settings.StatusButton;

import java.util.function.Supplier;

public class SettingsHost extends SettingsPage {
    public ViewGroup content;

    public SettingsHost() {
        super(R.string.main_menu_settings);
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        super.onCreateView(inflater, content);
        this.content = content;
        addScreenRows();
    }

    /** One row for each screen that nothing else opens; later screens add theirs here. */
    protected void addScreenRows() {
    }

    /** Adds a row titled titleRes that opens the screen the supplier makes. */
    public StatusButton addScreenRow(int titleRes, @NonNull Supplier<Fragment> screen) {
        StatusButton row = new StatusButton(requireContext());
        row.setText(titleRes);
        row.setOnClickListener(v -> open(screen.get()));
        content.addView(row);
        return row;
    }

    /** Opens a settings screen over this one. */
    public void open(@NonNull Fragment screen) {
        ((BrowserActivity) requireActivity()).showFragment(screen);
    }

    /** The menu action of a screen opened from here: close the settings. */
    public void handleMenuAction() {
        getParentFragmentManager().popBackStack(null,
                androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
