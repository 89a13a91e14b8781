/*
 * The values of source, each mapped through mapper as it is read.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedSequence implements Iterable<Object> {
    @NonNull
    public final Iterable<?> source;
    @NonNull
    public final Function1 mapper;

    public MappedSequence(@NonNull Iterable<?> source, @NonNull Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        // Each call starts a new pass over source, so the sequence can be read again if source
        // allows it; mapper runs on every read, and nothing is cached.
        Iterator<?> values = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public Object next() {
                // Mapping happens only when next is called; at the end, the source iterator's
                // exception is thrown before mapper is reached.
                return mapper.invoke(values.next());
            }
        };
    }
}
