/*
 * Abstract transformer whose `toString` gives the simple class name, "@", and
 * `ObjectIds.of(this)`.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class IdentifiedBase {

    public abstract Object transform(Object value);

    @Override
    @NotNull
    public final String toString() {
        return getClass().getSimpleName() + "@" +
               ObjectIds.of(this);
    }

}
