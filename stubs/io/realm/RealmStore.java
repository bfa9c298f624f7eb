// Part of the Realm stand-in: the one in-memory store of the process, shared by all threads. Each
// stored class has a list of objects; an object graph is stored as deep copies, and objects with a
// @PrimaryKey replace the stored one with the same key.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

final class RealmStore {
    final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private Map<Class<?>, List<Object>> snapshot;

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    synchronized boolean isEmpty() {
        return managed.isEmpty();
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    synchronized void begin() {
        snapshot = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    synchronized void commit() {
        snapshot = null;
    }

    synchronized void rollback() {
        tables = snapshot;
        snapshot = null;
        // After a rollback, objects stored during the transaction count as unmanaged here, whereas
        // Realm makes them invalid.
        managed.clear();
        for (List<Object> table : tables.values()) {
            managed.addAll(table);
        }
    }

    synchronized void deleteAll() {
        // Deleted objects stay readable here, whereas Realm invalidates them.
        tables.clear();
        managed.clear();
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E store(E object) {
        return (E) copy(object, new IdentityHashMap<>(), true);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E detach(E object) {
        return (E) copy(object, new IdentityHashMap<>(), false);
    }

    private Object copy(Object object, Map<Object, Object> done, boolean store) {
        if (!(object instanceof RealmModel)) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        // Stored objects are plain instances, so setting a field on one outside a transaction
        // changes the store without error, whereas Realm throws IllegalStateException.
        Object result = newInstance(object.getClass());
        done.put(object, result);
        for (Field field : fields(object.getClass())) {
            try {
                Object value = field.get(object);
                if (value instanceof Collection || (value == null && RealmList.class.equals(field.getType()))) {
                    RealmList<Object> list = new RealmList<>();
                    if (value != null) {
                        for (Object element : (Collection<?>) value) {
                            list.add(copy(element, done, store));
                        }
                    }
                    value = list;
                } else {
                    value = copy(value, done, store);
                }
                field.set(result, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (store) {
            put(result);
        }
        return result;
    }

    private void put(Object object) {
        List<Object> table = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            try {
                Object id = key.get(object);
                // A null key never matches here, so each such object is added again, whereas Realm
                // treats null as one key value and updates that object.
                for (int i = 0; id != null && i < table.size(); i++) {
                    if (Objects.equals(id, key.get(table.get(i)))) {
                        managed.remove(table.get(i));
                        managed.add(object);
                        table.set(i, object);
                        return;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        table.add(object);
        managed.add(object);
    }

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> result = FIELDS.get(clazz);
        if (result == null) {
            result = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        result.add(field);
                    }
                }
            }
            FIELDS.put(clazz, result);
        }
        return result;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No public no-arg constructor in " + clazz.getName(), e);
        }
    }
}
