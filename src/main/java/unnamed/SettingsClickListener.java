/*
 * One click listener shared by several settings screens: kind chooses the behaviour, and target is
 * cast to the fragment type that kind expects. Kind 0 opens a picker of the languages not yet
 * selected, kind 1 posts an operation that opens the fragment's url, and any other kind runs an
 * ActionSettingsFragment's action. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.browser.opera.R;

import java.util.HashSet;
import java.util.Set;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsPage target;

    public SettingsClickListener(SettingsPage target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                com.opera.android.settings.LanguagesSettingsFragment fragment =
                        (com.opera.android.settings.LanguagesSettingsFragment) this.target;
                Set selected = (Set) fragment.selectedLanguages.get();
                // A missing selection is treated as empty, so every catalog language is offered.
                Set current = selected == null ? new HashSet<>() : selected;
                IndexedFunction mapper = new IndexedFunction(0);
                // The selected entries are mapped through IndexedFunction(0) into a set, and the
                // catalog languages are checked against that set.
                Set excluded = Sequences.toSet(new MappedSequence(current, mapper));
                // Offer only the languages that are not added yet.
                HashSet available = new HashSet<>();
                for (Language language : LanguageCatalog.getLanguages(fragment.requireContext())) {
                    if (excluded.contains(language)) {
                        continue;
                    }
                    available.add(language);
                }
                // Passed to the picker as its callback, together with the fragment.
                IndexedCallback callback = new IndexedCallback(fragment, 14);
                com.opera.android.FragmentLauncher.create(new com.opera.android.settings.SelectionFragment(
                        R.string.settings_add_language, available, callback, null, null), 4099).show(v.getContext());
                break;
            }
            case 1: {
                LinkSettingsFragment fragment = (LinkSettingsFragment) this.target;
                NavigationOrigin origin = NavigationOrigin.Settings;
                com.opera.android.browser.OpenUrlOperation.Builder builder =
                        com.opera.android.browser.OpenUrlOperation.builder(fragment.url, origin, false);
                // The reload mode is IF_DIRTY and the flags are cleared; the builder is posted to
                // EventDispatcher rather than run here.
                builder.reloadMode = com.opera.android.browser.OpenUrlOperation.ReloadMode.IF_DIRTY;
                builder.flags = 0;
                EventDispatcher.post(builder);
                break;
            }
            // Every kind other than 0 and 1 ends up here.
            default:
                ((com.opera.android.settings.ActionSettingsFragment) this.target).action.perform();
                break;
        }
    }
}
