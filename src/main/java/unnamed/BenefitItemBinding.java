/* Binding of one benefit page: illustration, title and description. */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.StylingImageView;

/**
 * This is not a ViewBinding and has no getRoot, so callers reach the page's root through rootView.
 */
public final class BenefitItemBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView description;
    /**
     * The illustration goes in a StylingImageView; title and description are plain TextViews.
     */
    @NonNull public final StylingImageView image;
    @NonNull public final TextView title;

    public BenefitItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull StylingImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }
}
