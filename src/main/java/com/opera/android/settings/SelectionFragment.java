/*
 * A screen that lists items to pick from (sorted by comparator, or by name when null; the selected
 * one marked); picking one tells the callback and closes the screen.
 */
package com.opera.android.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.opera.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class SelectionFragment extends BaseSettingsNewFragment {
    public interface Callback {
        void onSelected(@NonNull Object item);
    }

    @NonNull
    public final List<Object> items;
    @NonNull
    public final Callback callback;
    @Nullable
    public final Object selected;

    /**
     * The cast warning is suppressed because the list holds plain Objects.
     */
    @SuppressWarnings("unchecked")
    public SelectionFragment(int titleRes, @NonNull Collection<?> items, @NonNull Callback callback,
            @Nullable Object selected, @Nullable Comparator<Object> comparator) {
        super(titleRes);
        this.items = new ArrayList<>(items);
        // With no comparator, items sort by the same String.valueOf text each row shows,
        // case-sensitively, so "b", "A", "a" become "A", "a", "b". The sort is done once, here, on
        // a copy of the given collection.
        this.items.sort(comparator != null ? comparator : Comparator.comparing(String::valueOf));
        this.callback = callback;
        this.selected = selected;
    }

    @Override
    public void onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        super.onCreateView(inflater, content);
        for (Object item : items) {
            StatusButton row = new StatusButton(requireContext());
            row.setText(String.valueOf(item));
            // The match uses equals, so selected need not be the same instance; a null selected
            // marks no row. Items must not be null, because equals is called on each item.
            if (item.equals(selected)) {
                row.setStatus(getString(R.string.settings_selected));
            }
            // The callback runs before the pop, while this screen is still on the back stack;
            // popBackStack itself is carried out later, not at once.
            row.setOnClickListener(v -> {
                callback.onSelected(item);
                getParentFragmentManager().popBackStack();
            });
            content.addView(row);
        }
    }
}
