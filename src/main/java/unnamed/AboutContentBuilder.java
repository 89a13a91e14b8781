/*
 * The About entry's content builder: the About screen lays out its own rows, so it adds none.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutContentBuilder implements Function1<Object, Object> {
    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
