package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for ObjectBox's Box (see BoxStore): puts go through the entity's generated cursor. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    private TreeMap<Long, Map<Integer, Object>> table() {
        return store.tables.get(info.getEntityId());
    }

    public long put(T entity) {
        synchronized (store) {
            Transaction tx = new Transaction(store);
            return info.getCursorFactory().createCursor(tx, Cursor.open(table()), store).put(entity);
        }
    }

    /**
     * Each object is put under its own lock, so a failure partway leaves the earlier ones stored,
     * whereas ObjectBox puts a whole collection in one transaction.
     */
    public void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = table().get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : table().entrySet()) {
                all.add(read(e.getKey(), e.getValue()));
            }
            return all;
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return table().remove(id) != null;
        }
    }

    /**
     * These are removed one at a time too, not in one transaction as ObjectBox does.
     */
    public void remove(Collection<T> entities) {
        for (T entity : entities) {
            remove(info.getIdGetter().getId(entity));
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** A new object with the stored values, made through its no-argument constructor. */
    private T read(long id, Map<Integer, Object> row) {
        try {
            // An entity without a no-argument constructor makes this throw IllegalStateException,
            // whereas ObjectBox can also build it through a constructor that takes all its
            // properties.
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> p : info.getAllProperties()) {
                Object value = p.isId ? (Object) id : row.get(p.id);
                if (value != null) {
                    set(entity, p.name, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object entity, String name, Object value) throws ReflectiveOperationException {
        Field f = entity.getClass().getDeclaredField(name);
        f.setAccessible(true);
        Class<?> t = f.getType();
        if (value instanceof Long) {
            long v = (Long) value;
            if (t == int.class || t == Integer.class) {
                value = (int) v;
            } else if (t == boolean.class || t == Boolean.class) {
                value = v != 0;
            } else if (t == short.class || t == Short.class) {
                value = (short) v;
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) v;
            }
        } else if (value instanceof Double && (t == float.class || t == Float.class)) {
            value = (float) (double) (Double) value;
        }
        f.set(entity, value);
    }
}
