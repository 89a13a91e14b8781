/*
 * Base of the screens with their own toolbar: the Config gives its title, menu and type. Back
 * (the system's or the toolbar's) goes to onBackPressed, which closes the screen unless the
 * screen handles it.
 */
package com.opera.android;

import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;

public abstract class ActionBarFragment extends Fragment {
    /**
     * Plain holder filled through Builder. A titleRes or menuRes of 0 means none, and setupToolbar
     * then skips the title or the menu; toolbarType and flags are stored here but not read in this
     * class.
     */
    public static class Config {
        public int toolbarType;
        public int titleRes;
        public int menuRes;
        public int flags;

        public static class Builder {
            public final Config config = new Config();

            @NonNull
            public static Builder create() {
                return new Builder();
            }

            @NonNull
            public static Builder createWithType(int toolbarType) {
                Builder builder = new Builder();
                builder.config.toolbarType = toolbarType;
                return builder;
            }

            @NonNull
            public Builder setFlag(int flag, boolean on) {
                // The flag is a bit mask, not a bit position. For example, flags 0b0101 with
                // setFlag(0b0100, false) becomes 0b0001, and setFlag(0b0010, true) then gives
                // 0b0011.
                config.flags = on ? config.flags | flag : config.flags & ~flag;
                return this;
            }
        }
    }

    @NonNull
    public final Config config;
    /**
     * Stays null until setupToolbar runs, so findMenuItem before that throws a
     * NullPointerException.
     */
    public Toolbar toolbar;

    protected ActionBarFragment(@NonNull Config config) {
        this.config = config;
    }

    /**
     * Call only once the view exists, because getViewLifecycleOwner throws before onCreateView and
     * after the view is destroyed. Tying the back callback to the view's lifecycle removes it
     * together with the view, so a rebuilt view registers a fresh one.
     */
    protected void setupToolbar(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
        if (config.titleRes != 0) {
            toolbar.setTitle(config.titleRes);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The toolbar arrow passes true and system back passes false, so an override can tell the
        // two apart.
        toolbar.setNavigationOnClickListener(v -> onBackPressed(true));
        if (config.menuRes != 0) {
            toolbar.inflateMenu(config.menuRes);
            // Item clicks are wired only when a menu was inflated.
            toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackPressed(false);
                    }
                });
    }

    @Nullable
    public MenuItem findMenuItem(int id) {
        return toolbar.getMenu().findItem(id);
    }

    /**
     * Returns false, meaning not handled; subclasses override this to act on their menu items.
     */
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        return false;
    }

    /**
     * By default both kinds of back close the screen; override to consume back or to act before
     * closing.
     */
    public void onBackPressed(boolean fromActionBar) {
        close();
    }

    public void close() {
        // getParentFragmentManager throws once the fragment is detached, and popBackStack throws
        // after state is saved. Back in either case is therefore a silent no-op.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
