/* Binding of a section label row of the location picker. */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.StylingTextView;

public final class LocationLabelBinding {
    @NonNull public final FrameLayout root;
    @NonNull public final StylingTextView label;

    public LocationLabelBinding(@NonNull FrameLayout root, @NonNull StylingTextView label) {
        this.root = root;
        this.label = label;
    }
}
