/*
 * The views of one onboarding page: its root, illustration, title and description.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.opera.android.custom_views.StylingTextView;

/**
 * Groups one onboarding page's root, illustration, title and description so they can be passed
 * around as one value. Every field is final and set only in the constructor, and the class has no
 * logic of its own.
 */
public final class PageViews {
    @NonNull public final ViewGroup root;
    @NonNull public final ImageView illustration;
    @NonNull public final StylingTextView title;
    @NonNull public final StylingTextView description;

    public PageViews(@NonNull ViewGroup root, @NonNull ImageView illustration,
            @NonNull StylingTextView title, @NonNull StylingTextView description) {
        this.root = root;
        this.illustration = illustration;
        this.title = title;
        this.description = description;
    }
}
