/*
 * Base of the screens that make their own view: the subclass inflates it in the two-argument
 * onCreateView; getStatusBarTheme tells how the screen treats the status bar.
 */
package com.opera.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.ScreenType;
import unnamed.StatusBarThemeLight;

public abstract class BaseViewFragment extends Fragment {
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @NonNull
    public abstract View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @NonNull
    public StatusBarThemeLight getStatusBarTheme() {
        return new StatusBarThemeLight(ScreenType.SETTINGS);
    }
}
