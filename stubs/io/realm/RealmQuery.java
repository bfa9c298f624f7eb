// Stand-in for Realm's RealmQuery over the in-memory store. A field path is a field name, or
// "list.field", which matches when any element of that list matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final List<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(List<E> source) {
        this.source = source;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    /**
     * Case-sensitive substring match, as Realm's default.
     */
    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> Arrays.asList(values).contains(v));
    }

    /**
     * Matches nothing, for an empty result.
     */
    public RealmQuery<E> alwaysFalse() {
        conditions.add(object -> false);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matched = new ArrayList<>();
        for (E object : source) {
            if (matches(object)) {
                matched.add(object);
            }
        }
        return new RealmResults<>(matched);
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        for (E object : source) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private RealmQuery<E> where(String path, Predicate<Object> test) {
        // A field name is checked only when an object is tested, so a wrong name gives no error on
        // an empty table, whereas Realm throws as soon as the condition is added.
        conditions.add(object -> matchesPath(object, path, test));
        return this;
    }

    private boolean matches(E object) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesPath(Object object, String path, Predicate<Object> test) {
        if (object == null) {
            return false;
        }
        int dot = path.indexOf('.');
        Object value = read(object, dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) {
            return test.test(value);
        }
        String rest = path.substring(dot + 1);
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (matchesPath(element, rest, test)) {
                    return true;
                }
            }
            return false;
        }
        return matchesPath(value, rest, test);
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }
}
