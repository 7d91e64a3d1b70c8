package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for ObjectBox's Query (see io.objectbox.BoxStore): filters the box's objects in memory. */
public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /**
     * Unlike ObjectBox, which runs the query inside its native store, this reads every object
     * through box.getAll() and keeps those whose fields, read by reflection, equal all conditions.
     */
    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : builder.box.getAll()) {
            if (matches(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    private boolean matches(T entity) {
        try {
            for (int i = 0; i < builder.properties.size(); i++) {
                Field f = entity.getClass().getDeclaredField(builder.properties.get(i).name);
                f.setAccessible(true);
                Object v = f.get(entity);
                Object wanted = builder.values.get(i);
                if (wanted instanceof String) {
                    if (v == null || (builder.caseSensitive.get(i) ? !v.equals(wanted) : !((String) v).equalsIgnoreCase((String) wanted))) {
                        return false;
                    }
                } else if ((v instanceof Boolean ? ((Boolean) v ? 1L : 0L) : ((Number) v).longValue()) != (Long) wanted) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
