/*
 * Base of the settings pages that SettingsClickListener and SettingsItemsBuilder work on. A page
 * shows rows made by a SettingsDsl content builder (addContentRows: buttons and links call
 * onItemClick, switches write the setting named after their view id), and may offer two
 * ready-made entries, topItem and bottomItem, that a section builder places among its own rows.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.StatusButton;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsPage extends BaseSettingsNewFragment {
    public static final class PageItem {
        public final SettingsDsl.Content.Item entry;

        public PageItem(SettingsDsl.Content.Item entry) {
            this.entry = entry;
        }
    }

    public PageItem topItem;
    public PageItem bottomItem;
    @NonNull
    public List<SettingsDsl.Content.Item> content = new ArrayList<>();

    public SettingsPage(int titleRes) {
        super(titleRes);
    }

    public SettingsPage(int titleRes, int menuRes, int layoutRes, int flags) {
        super(titleRes, menuRes, layoutRes, flags);
    }

    public void addContentRows(@NonNull ViewGroup parent, @NonNull List<SettingsDsl.Content.Item> items) {
        for (SettingsDsl.Content.Item item : items) {
            if (item.kind == SettingsDsl.Content.Item.SWITCH) {
                OperaSwitch row = new OperaSwitch(parent.getContext());
                String key = getResources().getResourceEntryName(item.viewIds[0]);
                row.setId(item.viewIds[0]);
                row.setText(item.titleRes);
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                row.setTag(key);
                row.setChecked(OperaApplication.get(parent.getContext()).getSettingsManager().getBoolean(key));
                row.toggleListener = new ToggleListener();
                parent.addView(row);
            } else {
                StatusButton row = new StatusButton(parent.getContext());
                row.setId(item.viewIds[0]);
                row.setText(item.titleRes);
                row.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                row.setOnClickListener(v -> onItemClick(item));
                parent.addView(row);
            }
        }
    }

    public void onItemClick(@NonNull SettingsDsl.Content.Item item) {
    }
}
