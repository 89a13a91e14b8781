/*
 * A screen drawn below a status bar of its own colour: its content frame is statusBarLayout
 * (null until the view is made).
 */
package com.opera.android;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ThemedStatusBarFragment extends Fragment {
    @Nullable
    public StatusBarDrawingFrameLayout statusBarLayout;
}
