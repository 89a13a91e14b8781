/*
 * Fills one settings section by appending, in a fixed order, a wallpaper link item, the page's top
 * entry, five switch items, the page's bottom entry and a final switch item to the scope it
 * receives. It works as a one-argument Kotlin function object that holds the SettingsPage whose
 * entries it inserts, and it returns Unit.
 */
package unnamed;

import com.browser.opera.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsItemsBuilder extends Lambda implements Function1 {
    public final SettingsPage page;

    public SettingsItemsBuilder(SettingsPage page) {
        // Passes 1, matching the single parameter of invoke.
        super(1);
        this.page = page;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a SettingsDslItem makes this cast throw ClassCastException.
        SettingsDsl.Section.SettingsDslItem scope = (SettingsDsl.Section.SettingsDslItem) p1;

        // Unlike the switch items, this link item carries two view ids.
        SettingsDsl.Section.SettingsDslItem.addLinkItem(scope, 1, R.string.wallpaper_title,
                new int[]{R.id.settings_wallpaper, R.id.wallpaper_recycler_view}, R.drawable.ic_material_wallpaper, 16);
        // The top and bottom entries come ready-made from the page and sit between the generated
        // items; a null topItem or bottomItem throws NullPointerException when its entry is read.
        scope.addEntry(page.topItem.entry);

        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 2, R.string.settings_enable_sponsored_sites, R.id.settings_sponsored_sites, R.drawable.ic_material_sponsored, 16);
        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 3, R.string.settings_enable_suggested_speed_dials, R.id.settings_suggested_sites, R.drawable.ic_material_history, 16);
        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 4, R.string.search_tiles_title, R.id.settings_explore, R.drawable.ic_material_explore, 16);
        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 5, R.string.live_scores, R.id.settings_live_scores, R.drawable.ic_material_live_scores, 16);
        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 6, R.string.shake_win_title, R.id.settings_shake_win, R.drawable.ic_material_shake_and_win, 16);
        scope.addEntry(page.bottomItem.entry);

        // Across the generated items the leading integer runs 1 to 6, then 8.
        SettingsDsl.Section.SettingsDslItem.addSwitchItem(scope, 8, R.string.show_customize_start_page_shortcut, R.id.settings_customization_shortcut, R.drawable.ic_material_tune, 16);

        return Unit.INSTANCE;
    }
}
