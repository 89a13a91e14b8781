/*
 * A one-argument function picked by kind: 0 maps a language code to its Language.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedFunction implements Function1<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return new Language((String) value);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
