/*
 * Views of the fake dialog frame (fake_dialog_fragment): the root, the container that holds the
 * content, the frame and the dialog layer around the container.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

public final class FakeDialogFragmentBinding implements ViewBinding {
    @NonNull public final LayoutDirectionFrameLayout root;
    @NonNull public final LayoutDirectionLinearLayout container;
    @NonNull public final LayoutDirectionFrameLayout frame;
    @NonNull public final LayoutDirectionLinearLayout fakeDialog;

    public FakeDialogFragmentBinding(@NonNull LayoutDirectionFrameLayout root,
            @NonNull LayoutDirectionLinearLayout container, @NonNull LayoutDirectionFrameLayout frame,
            @NonNull LayoutDirectionLinearLayout fakeDialog) {
        this.root = root;
        this.container = container;
        this.frame = frame;
        this.fakeDialog = fakeDialog;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
