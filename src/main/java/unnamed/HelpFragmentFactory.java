/*
 * Makes the help & feedback screen.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stateless function that ignores its argument and returns a new HelpFeedbackFragment on every
 * call.
 */
public final class HelpFragmentFactory implements Function1<Object, Object> {
    /**
     * A single shared instance is enough since the function keeps no state.
     */
    public static final HelpFragmentFactory instance = new HelpFragmentFactory();

    @Override
    public Object invoke(Object host) {
        return new HelpFeedbackFragment();
    }
}
