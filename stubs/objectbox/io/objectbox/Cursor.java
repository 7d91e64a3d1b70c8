/*
 * ObjectBox's collect calls are native; here they keep values as Java objects, with ints widened
 * to long and floats to double, and Box.set narrows them back to each field's type on reading.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for ObjectBox's Cursor (see BoxStore). The generated subclasses hand their properties over
 * in collect calls; the one with PUT_FLAG_COMPLETE stores the row under its id (a new one for id 0).
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;
    private static final Map<Long, Pending> open = new HashMap<>();
    private static long nextHandle;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    private static final class Pending {
        final TreeMap<Long, Map<Integer, Object>> table;
        Map<Integer, Object> row = new HashMap<>();

        Pending(TreeMap<Long, Map<Integer, Object>> table) {
            this.table = table;
        }
    }

    static synchronized long open(TreeMap<Long, Map<Integer, Object>> table) {
        open.put(++nextHandle, new Pending(table));
        return nextHandle;
    }

    private static synchronized long collect(long cursor, long key, int flags, Object... idValues) {
        Pending p = open.get(cursor);
        if ((flags & PUT_FLAG_FIRST) != 0) {
            p.row = new HashMap<>();
        }
        for (int i = 0; i < idValues.length; i += 2) {
            int id = (Integer) idValues[i];
            if (id != 0) {
                p.row.put(id, idValues[i + 1]);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        open.remove(cursor);
        long id = key != 0 ? key : (p.table.isEmpty() ? 1 : p.table.lastKey() + 1);
        p.table.put(id, p.row);
        return id;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                                        int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, (long) valueInt1, idInt2, (long) valueInt2, idInt3, (long) valueInt3,
                idFloat1, (double) valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
                                        int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idLong4, valueLong4);
    }
}
