/*
 * Fills a SettingsDsl content builder with three buttons in a fixed order: FAQ, report a problem,
 * and forums, each with its own string and view id. SettingsHelpSection uses the shared instance
 * as the content initializer for its help entry.
 */
package unnamed;

import com.browser.opera.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaqItemsInitializer extends Lambda implements Function1 {
    public static final FaqItemsInitializer instance = new FaqItemsInitializer();

    public FaqItemsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final SettingsDsl.Section.SettingsDslItem directItem = (SettingsDsl.Section.SettingsDslItem) o;
        // The builder is the only argument, and each addButton call adds to it in turn, so the
        // order of these calls sets the order of the buttons.
        SettingsDsl.Section.SettingsDslItem.addButton(directItem, 1, R.string.settings_faq_button, R.id.setting_faq, 0, 24);
        SettingsDsl.Section.SettingsDslItem.addButton(directItem, 2, R.string.settings_report_a_problem_button,
                R.id.setting_report_a_problem, 0, 24);
        SettingsDsl.Section.SettingsDslItem.addButton(directItem, 3, R.string.settings_opera_forums, R.id.setting_opera_forums,
                0, 24);
        // Returns Unit because a Kotlin Function1 must produce a result even when it only has side
        // effects.
        return Unit.INSTANCE;
    }
}
