package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for ObjectBox on machines where its native library is not served (Arm): a store that keeps
 * every entity's rows in memory, written through the generated cursors' collect calls and read back
 * into new objects, as the real store does with its database.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Rows per entity id: object id to (property id to value). */
    final Map<Integer, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) {
            infos.put(info.getEntityClass(), info);
            tables.put(info.getEntityId(), new TreeMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /**
     * This does nothing, so the rows stay and the boxes keep working after close, unlike
     * ObjectBox, whose close releases the store.
     */
    public void close() {
    }
}
