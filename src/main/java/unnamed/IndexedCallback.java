/*
 * A selection callback picked by kind: 14 adds the picked Language to a languages screen.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.settings.LanguagesSettingsFragment;
import com.opera.android.settings.SelectionFragment;

/**
 * Selection callback dispatched on kind: for kind 14 it casts target to LanguagesSettingsFragment
 * and adds the selected item as a Language; any other kind ignores the selection.
 */
public final class IndexedCallback implements SelectionFragment.Callback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelected(@NonNull Object item) {
        switch (kind) {
            case 14:
                ((LanguagesSettingsFragment) target).addLanguage((Language) item);
                break;
            default:
                break;
        }
    }
}
