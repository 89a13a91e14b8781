/* PagerAdapter whose subclasses make a page from (position, container). */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
    @NonNull
    public abstract Object instantiateItem(int position, @NonNull ViewGroup container);

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The framework's (container, position) form is final and forwards with the arguments
        // swapped, so a subclass implements only the (position, container) form.
        return instantiateItem(position, container);
    }
}
