/*
 * Base of the app's full screens: a toolbar (close button, optional menu) above a content frame
 * that holds the screen's layout; the subclass inflates its views into the frame.
 */
package com.opera.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;

/**
 * Subclasses pass a Config to the constructor and supply the close icon, the close label and
 * inflateContent. onCreateView then builds the toolbar and the content frame around them.
 */
public abstract class ScreenFragment extends Fragment {
    public static class Config {
        @LayoutRes public final int layoutRes;
        /**
         * Not final, and the Factory never sets it, so callers assign it on config before the view
         * is created. The value 0 means no menu.
         */
        @MenuRes public int menuRes;

        Config(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        /**
         * The only way to build a Config from outside this package, since the Config constructor
         * is package-private.
         */
        public static class Factory {
            public final Config config;

            private Factory(@LayoutRes int layoutRes) {
                this.config = new Config(layoutRes);
            }

            @NonNull
            public static Factory withLayout(@LayoutRes int layoutRes) {
                return new Factory(layoutRes);
            }
        }
    }

    @NonNull protected final Config config;
    public Toolbar toolbar;

    protected ScreenFragment(@NonNull Config config) {
        this.config = config;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager attaches the returned root itself.
        View root = inflater.inflate(R.layout.screen_fragment, container, false);
        StatusBarDrawingFrameLayout content = root.findViewById(R.id.screen_content);
        // Attached to the frame at once. By the time inflateContent runs below, the frame already
        // holds the views of config.layoutRes.
        inflater.inflate(config.layoutRes, content, true);
        toolbar = root.findViewById(R.id.screen_toolbar);
        toolbar.setNavigationIcon(getCloseIcon(inflater.getContext()));
        toolbar.setNavigationContentDescription(getCloseLabel());
        // The close button goes through the back dispatcher. Registered back callbacks and
        // back-stack popping therefore treat it exactly like the system back action.
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // With menuRes 0 the toolbar gets no menu and no item listener, so onMenuItemClick is
        // never called.
        if (config.menuRes != 0) {
            toolbar.inflateMenu(config.menuRes);
            toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        }
        // Runs last, after the toolbar is fully set up, so a subclass can already use the toolbar
        // field.
        inflateContent(inflater, content);
        return root;
    }

    public abstract void inflateContent(@NonNull LayoutInflater inflater, @NonNull StatusBarDrawingFrameLayout container);

    /**
     * Returns false by default, meaning the item was not handled; subclasses override it to react
     * to their menu.
     */
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Returns a drawable resource id, passed to setNavigationIcon(int).
     */
    public abstract int getCloseIcon(@NonNull Context context);

    /**
     * Returns a string resource id, used as the close button's content description.
     */
    public abstract int getCloseLabel();
}
