/*
 * View binding for one site list row: inflate builds site_list_entry without attaching it to the
 * parent and exposes its root and the site_text label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

public final class SiteListEntryBinding implements ViewBinding {
    @NonNull
    public final LayoutDirectionLinearLayout rootView;
    @NonNull
    public final StylingTextView siteText;

    public SiteListEntryBinding(@NonNull LayoutDirectionLinearLayout layoutDirectionLinearLayout, @NonNull StylingTextView stylingTextView) {
        this.rootView = layoutDirectionLinearLayout;
        this.siteText = stylingTextView;
    }

    @NonNull
    public static SiteListEntryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.site_list_entry, viewGroup, false);
        StylingTextView stylingTextView = (StylingTextView) ViewBindings.findChildViewById(inflate, R.id.site_text);
        // A layout lacking site_text fails at once with a NullPointerException naming the missing
        // resource, rather than giving a binding with a null field.
        if (stylingTextView != null) {
            return new SiteListEntryBinding((LayoutDirectionLinearLayout) inflate, stylingTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.site_text)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the inflated layout itself, for the caller to attach.
        return this.rootView;
    }
}
