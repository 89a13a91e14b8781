/*
 * Base of the app's page screens and of the pages shown inside a sheet. createView builds the
 * screen: a sheet page overrides it; by default it is the config's layout in a status-bar frame,
 * bound by bindLayout, after which onViewReady runs. A configuration change runs updateContent so
 * the screen can switch its layout.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.opera.android.GeneralPrefs;
import com.opera.android.PageFragment;
import com.opera.android.StatusBarDrawingFrameLayout;

public abstract class BaseFragment extends Fragment {
    @Nullable public final PageFragment.Config config;
    @Nullable public final GeneralPrefs generalPrefs;

    public BaseFragment() {
        config = null;
        generalPrefs = null;
    }

    public BaseFragment(@NonNull PageFragment.Config config, @NonNull AppBarHelperProvider appBarHelperProvider,
            @NonNull AppBarInvisibilityHandlerProvider appBarInvisibilityHandlerProvider,
            @NonNull GeneralPrefs generalPrefs, @NonNull UiBackendComponentProvider uiBackendComponentProvider,
            @NonNull AiAssistantAnalytics analytics) {
        this.config = config;
        this.generalPrefs = generalPrefs;
    }

    public View createView(@NonNull LayoutInflater inflater, ViewGroup container) {
        StatusBarDrawingFrameLayout frame = new StatusBarDrawingFrameLayout(inflater.getContext(), null);
        inflater.inflate(config.layoutRes, frame, true);
        bindLayout(inflater, frame);
        onViewReady();
        return frame;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public void bindLayout(@NonNull LayoutInflater inflater, @NonNull StatusBarDrawingFrameLayout parentView) {
    }

    public void updateContent() {
    }

    public void onViewReady() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getView() != null) {
            updateContent();
        }
    }
}
