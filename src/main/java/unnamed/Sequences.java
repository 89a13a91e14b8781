/*
 * Helpers over sequences of values.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Sequences {
    private Sequences() {
    }

    @NonNull
    public static Set<Object> toSet(@NonNull Iterable<?> sequence) {
        // LinkedHashSet keeps first-seen order and drops later duplicates by equals. For example,
        // [b, a, b] gives {b, a}.
        Set<Object> set = new LinkedHashSet<>();
        for (Object value : sequence) {
            set.add(value);
        }
        return set;
    }
}
