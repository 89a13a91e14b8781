/*
 * View binding of layout item_entry: one list row with its title.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.browser.opera.R;

/**
 * The row layout's root is the title TextView itself, so root serves both as the title and as the
 * view that getRoot hands back.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public ItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the row itself; the cast needs item_entry's root to be a TextView, or it throws
        // ClassCastException.
        return new ItemBinding((TextView) inflater.inflate(R.layout.item_entry, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
