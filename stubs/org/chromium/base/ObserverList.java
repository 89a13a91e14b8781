/*
 * Stand-in for the browser engine's org.chromium.base.ObserverList: an ordered list of observers,
 * each held once, that may be changed while it is iterated (iteration walks a snapshot).
 */
package org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObserverList<E> implements Iterable<E> {
    private final List<E> observers = new ArrayList<>();

    public boolean addObserver(E observer) {
        if (observer == null || observers.contains(observer)) {
            return false;
        }
        return observers.add(observer);
    }

    public boolean removeObserver(E observer) {
        return observers.remove(observer);
    }

    public void clear() {
        observers.clear();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(observers).iterator();
    }
}
