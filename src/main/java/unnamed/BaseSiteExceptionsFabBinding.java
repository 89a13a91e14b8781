/*
 * View binding of a site exceptions screen's overlay (layout base_site_exceptions_fab): the add
 * button.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

/**
 * Holds views its creator has already found; nothing here inflates or looks them up.
 */
public final class BaseSiteExceptionsFabBinding implements ViewBinding {
    @NonNull public final LayoutDirectionFrameLayout rootView;
    @NonNull public final FloatingActionButton fab;

    public BaseSiteExceptionsFabBinding(@NonNull LayoutDirectionFrameLayout rootView,
            @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.fab = fab;
    }

    /**
     * The frame, not the button, is what a caller adds to or removes from the screen.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
