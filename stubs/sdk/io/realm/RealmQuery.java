// Stand-in for the Realm database SDK (its Android build needs native code and a bytecode
// transformer, so it cannot run here): a query over the stored objects of one class. Conditions
// name a field of the model class (as declared in Java) and are ANDed.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private List<E> matches;

    RealmQuery(Class<E> clazz, List<E> all) {
        this.clazz = clazz;
        this.matches = all;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = findField(fieldName);
        List<E> kept = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (E object : matches) {
                try {
                    // A value of the wrong type, such as a Boolean for a String field, simply
                    // matches nothing here; a real Realm rejects the type mismatch with
                    // IllegalArgumentException.
                    if (Objects.equals(field.get(object), value)) {
                        kept.add(object);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        matches = kept;
        return this;
    }

    private Field findField(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getName());
    }
}
