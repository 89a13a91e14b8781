/*
 * One-argument function that adds three autofill entries to the settings DSL item it is given:
 * saving passwords, automatic sign-in and excluded sites. It returns Unit. The shared instance
 * holds no state, so it can be reused.
 */
package unnamed;

import com.browser.opera.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutofillSettingsBuilder extends Lambda implements Function1 {
    public static final AutofillSettingsBuilder instance = new AutofillSettingsBuilder();

    public AutofillSettingsBuilder() {
        // The arity of 1 matches Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Each addButton call gets the item, a numeric code, a title string, a view id and two
        // trailing values, and the entries are added in the order shown.
        SettingsDsl.Section.SettingsDslItem item = (SettingsDsl.Section.SettingsDslItem) object;
        SettingsDsl.Section.SettingsDslItem.addButton(item, 3,
                R.string.settings_save_autofill_passwords, R.id.setting_save_autofill_passwords, 0, 24);
        SettingsDsl.Section.SettingsDslItem.addButton(item, 1,
                R.string.settings_autosignin_caption, R.id.setting_automatic_sign_in, 0, 24);
        SettingsDsl.Section.SettingsDslItem.addButton(item, 2,
                R.string.excluded_sites_title, R.id.setting_passwords_excluded, 0, 24);
        return Unit.INSTANCE;
    }
}
