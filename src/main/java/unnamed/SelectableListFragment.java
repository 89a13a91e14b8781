/*
 * Base of the list screens whose rows can be selected: a toolbar (its title from the header, its
 * menu acting on the selection) over the list, and a floating action button. The subclass fills
 * the list in setUpContent and sets up the button in configureFab.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.browser.opera.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opera.android.ScreenConfig;
import com.opera.android.custom_views.FadingRecyclerView;

public abstract class SelectableListFragment extends Fragment {
    public static final class Args {
        @NonNull public final ScreenConfig.Header header;

        public Args(@NonNull ScreenConfig.Header.Builder builder) {
            header = builder.header;
        }
    }

    @NonNull public final Args args;
    @NonNull public final ListSelection selection = new ListSelection();
    public Toolbar toolbar;

    public SelectableListFragment(@NonNull Args args) {
        this.args = args;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.selectable_list_fragment, container, false);
        toolbar = root.findViewById(R.id.selectable_list_toolbar);
        toolbar.setVisibility(args.header.enabled ? View.VISIBLE : View.GONE);
        toolbar.setTitle(args.header.titleRes);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        toolbar.inflateMenu(R.menu.selectable_list_menu);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        configureFab(root.findViewById(R.id.selectable_list_fab));
        setUpContent(inflater, root.findViewById(R.id.selectable_list));
        return root;
    }

    public boolean onMenuItemClick(@NonNull MenuItem item) {
        return false;
    }

    public abstract void configureFab(@NonNull FloatingActionButton fab);

    public abstract void setUpContent(@NonNull LayoutInflater inflater, @NonNull FadingRecyclerView list);
}
