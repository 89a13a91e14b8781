/*
 * Base of the settings pages that SettingsClickListener and SettingsItemsBuilder work on. A page
 * may offer two ready-made entries, topItem and bottomItem, that a section builder places among
 * its own items.
 */
package unnamed;

import com.opera.android.settings.BaseSettingsNewFragment;

public abstract class SettingsPage extends BaseSettingsNewFragment {
    /** A ready-made entry of the page. */
    public static final class PageItem {
        public final SettingsDsl.Content.Item entry;

        public PageItem(SettingsDsl.Content.Item entry) {
            this.entry = entry;
        }
    }

    public PageItem topItem;
    public PageItem bottomItem;

    public SettingsPage(int titleRes) {
        super(titleRes);
    }

    public SettingsPage(int titleRes, int menuRes, int layoutRes, int flags) {
        super(titleRes, menuRes, layoutRes, flags);
    }
}
