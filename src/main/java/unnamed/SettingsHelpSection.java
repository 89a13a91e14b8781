/*
 * A settings section that has no fixed items; its single entry, made by createItem, opens
 * HelpFeedbackFragment through HelpFragmentFactory, shows the help-feedback title, caption and
 * icon, and has its content filled by FaqItemsInitializer.
 */
package unnamed;

import com.browser.opera.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SettingsHelpSection extends SettingsCatalog.Entry {
    @NotNull
    public final EmptyItemList items;

    public SettingsHelpSection() {
        super(20);
        // The shared empty list is returned by getItems, so the section has no child elements of
        // its own.
        items = EmptyItemList.INSTANCE;
    }

    @NotNull
    @Override
    public final List<ChildEntry> getChildEntries() {
        return items;
    }

    @NotNull
    @Override
    public final SettingsDsl createItem(int id) {
        return new SettingsDsl(id, new ScreenSpec<>(HelpFeedbackFragment.class, HelpFragmentFactory.instance),
                R.string.settings_help_feedback, R.string.settings_help_feedback_caption, R.drawable.ic_material_help, true,
                FaqItemsInitializer.instance, 64);
    }
}
