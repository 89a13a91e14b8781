/*
 * Base of the settings screens that inflate their own layout: the standard settings frame, into
 * whose content area inflateViews puts the screen's views (getLayoutId names the layout, or -1
 * when the screen inflates it itself).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.opera.android.settings.BaseSettingsNewFragment;

public abstract class SettingsFragmentBase extends BaseSettingsNewFragment {
    protected SettingsFragmentBase() {
        super(0);
    }

    public abstract int getLayoutId();

    public abstract void inflateViews(int id, @NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        inflateViews(getLayoutId(), inflater, content);
    }
}
