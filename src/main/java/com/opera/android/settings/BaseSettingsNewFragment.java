/*
 * Base of the settings screens: a toolbar with the screen's title (and its menu, if any) above a
 * scrolling content area into which the subclass inflates its rows in onCreateView(inflater,
 * content). The toolbar's navigation goes back; a menu item runs the screen's MenuCallback.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.opera.android.OperaApplication;

public abstract class BaseSettingsNewFragment extends Fragment {
    public interface MenuCallback {
        void onMenuAction();
    }

    public interface SettingsDelegate {
    }

    public final int titleRes;
    public final int menuRes;
    public final int layoutRes;
    public final int flags;
    /**
     * Assigned in onCreateView, so it is null before the first view exists; findMenuItem must not
     * be called earlier.
     */
    public Toolbar toolbar;

    public BaseSettingsNewFragment(int titleRes) {
        this(titleRes, 0);
    }

    public BaseSettingsNewFragment(int titleRes, int menuRes) {
        this(titleRes, menuRes, 0, 0);
    }

    /**
     * A zero resource id means none: zero layoutRes uses base_settings_fragment, zero titleRes
     * leaves the title unset, and zero menuRes inflates no menu.
     */
    public BaseSettingsNewFragment(int titleRes, int menuRes, int layoutRes, int flags) {
        this.titleRes = titleRes;
        this.menuRes = menuRes;
        this.layoutRes = layoutRes;
        this.flags = flags;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A custom layout must contain both settings_toolbar and settings_content, because both
        // are looked up by id and used without a null check.
        View frame = inflater.inflate(layoutRes != 0 ? layoutRes : R.layout.base_settings_fragment,
                container, false);
        toolbar = frame.findViewById(R.id.settings_toolbar);
        if (titleRes != 0) {
            toolbar.setTitle(titleRes);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Navigation goes through the activity's back handling, so it behaves like the system back
        // key.
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        if (menuRes != 0) {
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        }
        // The subclass hook runs after the toolbar and menu are set up, so a subclass can already
        // use findMenuItem inside it.
        onCreateView(inflater, frame.findViewById(R.id.settings_content));
        return frame;
    }

    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
    }

    /**
     * Returns false when there is no callback, which lets the toolbar treat the click as
     * unhandled; with a callback, every menu item runs the same onMenuAction, whichever item was
     * tapped.
     */
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        MenuCallback callback = getMenuCallback();
        if (callback == null) {
            return false;
        }
        callback.onMenuAction();
        return true;
    }

    @Nullable
    public MenuCallback getMenuCallback() {
        return null;
    }

    @Nullable
    public SettingsDelegate createSettingsDelegate() {
        return null;
    }

    /** A screen's model; the Kotlin screens hand theirs out through getSettingsViewModel. */
    public interface SettingsModel {
    }

    @Nullable
    public SettingsModel getSettingsViewModel() {
        return null;
    }

    /**
     * Delegate giving a screen its view binding: made by inflate in the content area on first use
     * after each new view, so a rebuilt view gets a new binding.
     */
    public static final class ViewBindingProperty<B> {
        /**
         * Called with the inflater, the content area and true, so the binding's root is attached
         * to the content area when it is inflated.
         */
        private final kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, B> inflate;
        private View view;
        private B binding;

        public ViewBindingProperty(
                @NonNull kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, B> inflate) {
            this.inflate = inflate;
        }

        /**
         * Keeps the root view that the binding was made for. After onDestroyView and a new view,
         * the stored view differs, so a fresh binding is inflated into the new content area; later
         * reads on the same view return the cached one. requireView throws when no view exists.
         */
        public B getValue(@NonNull BaseSettingsNewFragment fragment, @NonNull kotlin.reflect.KProperty<?> property) {
            View current = fragment.requireView();
            if (binding == null || view != current) {
                view = current;
                binding = inflate.invoke(fragment.getLayoutInflater(),
                        (ViewGroup) current.findViewById(R.id.settings_content), true);
            }
            return binding;
        }
    }

    public interface Listener extends unnamed.PreferenceObserver {
    }

    @Nullable
    public Listener getListener() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getListener is called again on destroy, so it must return the same object each time, or
        // removeObserver will not remove the observer added here.
        if (getListener() != null) {
            OperaApplication.get(requireContext()).getSettingsManager().addObserver(getListener());
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before super.onDestroyView, while the fragment can still give
        // its context.
        if (getListener() != null) {
            OperaApplication.get(requireContext()).getSettingsManager().removeObserver(getListener());
        }
        super.onDestroyView();
    }

    public MenuItem findMenuItem(int id) {
        // Returns null when the id is not in the inflated menu.
        return toolbar.getMenu().findItem(id);
    }
}
