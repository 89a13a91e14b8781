/*
 * Base of the settings screens built around a list: the toolbar above a container that holds the
 * content (by default a list set up by setupRecyclerView) and the overlay views
 * (onCreateOverlayView), with a footer below (createResetFooter). A search item in the menu is
 * handed to setupSearchMenu.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.opera.R;
import com.opera.android.ActionBarFragment;
import com.opera.android.custom_views.FadingRecyclerView;

public abstract class ListSettingsFragment extends ActionBarFragment {
    public ViewGroup containerView;

    protected ListSettingsFragment(@NonNull Config config) {
        super(config);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View frame = inflater.inflate(R.layout.list_settings_fragment, container, false);
        containerView = frame.findViewById(R.id.list_settings_container);
        setupToolbar(frame.findViewById(R.id.list_settings_toolbar));
        onCreateView(inflater, (ViewGroup) frame.findViewById(R.id.list_settings_content));
        createResetFooter(inflater, frame.findViewById(R.id.list_settings_footer));
        onCreateOverlayView(inflater, containerView);
        if (findMenuItem(R.id.search) != null) {
            setupSearchMenu((MenuBuilder) toolbar.getMenu());
        }
        return frame;
    }

    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        FadingRecyclerView list = new FadingRecyclerView(rootView.getContext());
        rootView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setupRecyclerView(inflater, list);
    }

    public void setupRecyclerView(@NonNull LayoutInflater inflater, @NonNull FadingRecyclerView recyclerView) {
    }

    public void createResetFooter(@NonNull LayoutInflater inflater, @NonNull ViewGroup footerLayout) {
    }

    public void onCreateOverlayView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
    }

    public void setupSearchMenu(@NonNull MenuBuilder menu) {
    }

    public boolean hasOwnInsets() {
        return false;
    }
}
