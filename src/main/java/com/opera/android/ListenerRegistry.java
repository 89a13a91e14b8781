/*
 * An ordered set of listeners: each is held once, in the order it was added, until removed.
 */
package com.opera.android;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.annotation.NonNull;

public class ListenerRegistry<T> implements Iterable<T> {
    private final Set<T> listeners = new LinkedHashSet<>();

    public boolean add(T listener) {
        return listeners.add(listener);
    }

    public boolean remove(T listener) {
        return listeners.remove(listener);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
