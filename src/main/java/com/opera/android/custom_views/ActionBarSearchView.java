/*
 * The search field of a screen's action bar (a SearchView), in the theme's text colours; its
 * action view observer hears of each query typed.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import unnamed.ActionViewObserver;
import unnamed.ThemeAttributes;

public class ActionBarSearchView extends SearchView {
    public ActionBarSearchView(@NonNull Context context) {
        // Lets the view be built in code without attributes.
        this(context, null);
    }

    public ActionBarSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static: the colours come from the theme of view's context, not from searchView's own. They
     * are applied to the SearchView's inner text field, for both the text and the hint.
     */
    public static void applyTheme(@NonNull ActionBarSearchView searchView, @NonNull View view) {
        Context context = view.getContext();
        TextView field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setTextColor(ThemeAttributes.getColor(android.R.attr.textColorPrimary, context));
        field.setHintTextColor(ThemeAttributes.getColor(android.R.attr.textColorHint, context));
    }

    public void setActionViewObserver(@Nullable ActionViewObserver observer) {
        // Passing null removes any query listener set earlier.
        setOnQueryTextListener(observer == null ? null : new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submitting to SearchView's default handling; the observer
                // does not hear submits.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                observer.onQueryChanged(newText);
                // Every text change, including clearing the field, is passed to the observer and
                // reported as handled.
                return true;
            }
        });
    }
}
