/*
 * The omnibar's buttons, by name, and the state they follow.
 */
package com.opera.android.bar;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public class OmniButtonController {
    public static final class State {
        public boolean loading;
    }

    @NonNull
    public final Map<String, OmniButtonHolder> buttons = new LinkedHashMap<>();
    @NonNull
    public final State state = new State();
}
