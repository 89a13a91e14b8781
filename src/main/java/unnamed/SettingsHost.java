/*
 * The settings screen, opened from the main menu's settings button: the start-page section
 * (SettingsItemsBuilder), the autofill section (AutofillSettingsBuilder), one row for each screen
 * that no other row of the app opens (addScreenRows: privacy & security, AI assistant, fake dialog,
 * data savings, languages, privacy, reset, news), then the catalog entries (About, help &
 * feedback), each opening its screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.AdBlockExclusionsFragment;
import com.opera.android.settings.ActionSettingsFragment;
import com.opera.android.settings.ConfirmDialog;
import com.opera.android.settings.LanguagesSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.datasavings.DataSavingsFragment;
import com.opera.android.settings.vpn.LocationPicker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Rows are added one by one to the end of content, so the order of calls in onCreateView is the
 * order on screen.
 */
public class SettingsHost extends SettingsPage {
    /**
     * Set in onCreateView before any row is added. showOnOff, addScreenRow, addSection and
     * addEntryRow all read or write it, so none of them may run earlier.
     */
    public ViewGroup content;

    public SettingsHost() {
        super(R.string.main_menu_settings);
        // Both ready-made entries are switches, so addContentRows binds each one to the boolean
        // setting named after its view id, for example settings_favorites.
        topItem = new PageItem(new SettingsDsl.Content.Item(SettingsDsl.Content.Item.SWITCH, 0,
                R.string.settings_show_favorites, new int[] {R.id.settings_favorites}, R.drawable.ic_material_tune, 16));
        bottomItem = new PageItem(new SettingsDsl.Content.Item(SettingsDsl.Content.Item.SWITCH, 7,
                R.string.settings_show_news, new int[] {R.id.settings_news}, R.drawable.ic_material_tune, 16));
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        // The base call runs first so that the standard frame and its content area exist before
        // any row goes into content.
        super.onCreateView(inflater, content);
        this.content = content;
        addSection(R.string.settings_start_page_section, new SettingsItemsBuilder(this));
        addSection(R.string.settings_autofill_section, AutofillSettingsBuilder.instance);
        // The cast in showOnOff needs StatusButton rows with these ids to be in content already,
        // so these calls must follow the autofill section.
        showOnOff(R.id.setting_save_autofill_passwords);
        showOnOff(R.id.setting_automatic_sign_in);
        addScreenRows();
        // Catalog entries come last, after every screen row, in the order catalog sorted them.
        for (SettingsCatalog.Entry entry : catalog(requireContext())) {
            addEntryRow(entry);
        }
    }

    @NonNull
    public static List<SettingsCatalog.Entry> catalog(@NonNull Context context) {
        List<SettingsCatalog.Entry> entries = new ArrayList<>();
        entries.add(new SettingsHelpSection());
        entries.add(new AboutOperaFragment.AboutSettingsProvider(context));
        entries.sort(Comparator.comparingInt(entry -> entry.order));
        return entries;
    }

    protected void addScreenRows() {
        // The suppliers below run only when their row is clicked, so each click builds a new
        // screen and calls app's getters at that moment.
        OperaApplication app = OperaApplication.get(requireContext());
        addScreenRow(R.string.settings_privacy_security, PrivacySecuritySettingsFragment::new);
        addScreenRow(R.string.ai_assistant_name, AssistantSettingsFragment::new);
        addScreenRow(R.string.fake_dialog_title, FakeDialogFragment::new);
        addScreenRow(R.string.settings_data_savings_fragment_title, () -> new DataSavingsFragment(app.getSettingsManager(),
                app.getVpnController(), new ProxyConfig(), app.getDataUsageTracker(),
                new DialogHost(requireActivity()), new DataSavingsDependencies(new PreferenceStore(app))));
        addScreenRow(R.string.settings_languages, LanguagesSettingsFragment::new);
        addScreenRow(R.string.settings_privacy_statement, () -> new LinkSettingsFragment(
                R.string.settings_privacy_statement, R.string.settings_privacy_message,
                getString(R.string.privacy_statement_url)));
        // The reset screen's action only opens a confirmation. Nothing is cleared until the user
        // agrees in confirmReset.
        addScreenRow(R.string.settings_reset_title, () -> new ActionSettingsFragment(R.string.settings_reset_title,
                R.string.settings_reset_button, this::confirmReset));
        addScreenRow(R.string.vpn_location_picker_title, LocationPicker::new);
        addScreenRow(R.string.settings_onboarding_title, StartupOnboardingFragment::new);
        addScreenRow(R.string.settings_news_title, () -> NewsSettingsScreen.create(requireActivity()));
    }

    @Override
    public void onItemClick(@NonNull SettingsDsl.Content.Item item) {
        // Only the first view id identifies the item, and its resource entry name is also the
        // settings key, for example setting_automatic_sign_in.
        int id = item.viewIds[0];
        SettingsManager manager = OperaApplication.get(requireContext()).getSettingsManager();
        String key = getResources().getResourceEntryName(id);
        if (id == R.id.settings_wallpaper) {
            SettingsRows.INSTANCE.pickWallpaper(this, manager);
        } else if (id == R.id.setting_passwords_excluded) {
            open(new AdBlockExclusionsFragment(key));
        } else if (id == R.id.setting_save_autofill_passwords || id == R.id.setting_automatic_sign_in) {
            // Toggles the setting by storing the opposite of the current boolean as an int, value
            // first and key second: true becomes setInt(0, key). The row's status text is then
            // refreshed.
            manager.setInt(manager.getBoolean(key) ? 0 : 1, key);
            showOnOff(id);
        }
    }

    private void showOnOff(int id) {
        // Reads the same key that onItemClick writes, so the on or off text always matches the
        // stored value.
        boolean on = OperaApplication.get(requireContext()).getSettingsManager()
                .getBoolean(getResources().getResourceEntryName(id));
        ((StatusButton) content.findViewById(id)).setStatus(getString(on ? R.string.settings_on : R.string.settings_off));
    }

    private void confirmReset() {
        SettingsManager manager = OperaApplication.get(requireContext()).getSettingsManager();
        ConfirmDialog.showInQueue(requireActivity(), getString(R.string.settings_reset_question),
                getString(R.string.settings_reset_button), confirmed -> {
                    if (confirmed) {
                        // Clears every preference of the settings manager; apply writes to disk in
                        // the background. If the user declines, nothing changes.
                        manager.preferences.edit().clear().apply();
                    }
                });
    }

    /**
     * Adds the row at the end of content and returns it, so the caller can set a status on it
     * later.
     */
    public StatusButton addScreenRow(int titleRes, @NonNull Supplier<Fragment> screen) {
        StatusButton row = new StatusButton(requireContext());
        row.setText(titleRes);
        row.setOnClickListener(v -> open(screen.get()));
        content.addView(row);
        return row;
    }

    private void addSection(int titleRes, @NonNull kotlin.jvm.functions.Function1 builder) {
        TextView title = new TextView(requireContext());
        title.setText(titleRes);
        title.setTextAppearance(com.google.android.material.R.style.TextAppearance_MaterialComponents_Overline);
        // 16dp converted to pixels: at a density of 2.0 the padding is 32px. Bottom padding is 0
        // so the title sits right above its rows.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, 0);
        content.addView(title);
        SettingsDsl.Section.SettingsDslItem scope = new SettingsDsl.Section.SettingsDslItem();
        // The builder fills the empty scope's items, and those rows are then appended right after
        // the title.
        builder.invoke(scope);
        addContentRows(content, scope.items);
    }

    private void addEntryRow(@NonNull SettingsCatalog.Entry entry) {
        // The current child count is passed because it is the position this row will take, since
        // the row is added last.
        SettingsDsl item = entry.createItem(content.getChildCount());
        entry.buildState(new EntryState.Builder());
        StatusButton row = new StatusButton(requireContext());
        row.setText((CharSequence) item.title.invoke(requireContext()));
        // A caption is shown only when the item asks for one and also has one.
        if (item.showCaption && item.caption != null) {
            row.setStatus(item.caption.get(requireContext()));
        }
        if (item.showIcon) {
            row.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        }
        row.setEnabled(item.enabled);
        row.setOnClickListener(v -> {
            // The screen is created at click time. A SettingsPage receives the item's content list
            // before it is shown, which replaces its own list.
            Fragment screen = item.target.create(this);
            if (screen instanceof SettingsPage) {
                ((SettingsPage) screen).content = item.buildContent();
            }
            open(screen);
        });
        content.addView(row);
    }

    public void open(@NonNull Fragment screen) {
        ((BrowserActivity) requireActivity()).showFragment(screen);
    }

    public void handleMenuAction() {
        // A null name with the INCLUSIVE flag pops every entry of the parent manager's back stack,
        // not just this screen.
        getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
