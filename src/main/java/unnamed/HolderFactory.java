/*
 * Makes the view holder for one list row in its parent.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderFactory {
    RecyclerView.ViewHolder createHolder(ViewGroup parent);
}
