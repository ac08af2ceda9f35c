/*
 * Set over a ConcurrentHashMap whose keys are the elements and whose values are always TRUE; the
 * other Set methods come from AbstractSet and go through these overrides.
 */
package util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe Set backed by a ConcurrentHashMap; null elements are not allowed.
 */
public class ConcurrentHashSet<E> extends AbstractSet<E> {
    private final ConcurrentHashMap<E, Boolean> map = new ConcurrentHashMap<>();

    public ConcurrentHashSet() {
    }

    @Override
    public boolean add(E e) {
        // putIfAbsent makes check-then-insert atomic: when two threads add the same element,
        // exactly one of them gets true.
        return map.putIfAbsent(e, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator<E> iterator() {
        // The key-set iterator is weakly consistent: it never throws
        // ConcurrentModificationException, and it may or may not see changes made while iterating.
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
