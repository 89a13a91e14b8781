/* Binding of a location row: the root, its name and its detail line. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.browser.opera.R;

public final class LocationItemBinding {
    @NonNull public final View root;
    @NonNull public final TextView name;
    @NonNull public final TextView detail;

    /**
     * Private, so instances come only from bind, which has already checked that both child views
     * exist.
     */
    private LocationItemBinding(@NonNull View root, @NonNull TextView name, @NonNull TextView detail) {
        this.root = root;
        this.name = name;
        this.detail = detail;
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View root) {
        // id is set before each lookup, so the exception names the first missing view:
        // location_name if it is absent, otherwise location_detail.
        int id = R.id.location_name;
        TextView name = ViewBindings.findChildViewById(root, id);
        if (name != null) {
            id = R.id.location_detail;
            TextView detail = ViewBindings.findChildViewById(root, id);
            if (detail != null) {
                return new LocationItemBinding(root, name, detail);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
