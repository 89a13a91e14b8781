/*
 * Shows a screen in the browser activity's fragment container with the given transition; back
 * returns to the screen before.
 */
package com.opera.android;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.browser.opera.R;

public final class FragmentLauncher {
    @NonNull
    public final Fragment fragment;
    /**
     * A FragmentTransaction transition constant, passed to setTransition when the screen is shown.
     */
    public final int transition;

    private FragmentLauncher(@NonNull Fragment fragment, int transition) {
        this.fragment = fragment;
        this.transition = transition;
    }

    @NonNull
    public static FragmentLauncher create(@NonNull Fragment fragment, int transition) {
        return new FragmentLauncher(fragment, transition);
    }

    public void show(@NonNull Context context) {
        // Walks the ContextWrapper chain until a FragmentActivity is found. A context with no
        // activity in its chain, such as the application context, hits a base that is not a
        // ContextWrapper, and the cast throws ClassCastException.
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .setTransition(transition)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
