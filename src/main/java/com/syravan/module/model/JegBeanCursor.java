/*
 * Cursor that ObjectBox uses to write JegBean rows. getId reads the id through JegBean_'s id
 * getter, and put packs the id and base64 into a single collect call, then stores the id that call
 * returns back onto the entity. Factory is what JegBean_ hands out so that one of these cursors
 * can be built for each transaction.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class JegBeanCursor extends Cursor<JegBean> {

    private final static JegBean_.JegBeanIdGetter ID_GETTER = JegBean_.__ID_GETTER;

    private final static int __ID_base64 = JegBean_.base64.id;

    public JegBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JegBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(JegBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(JegBean entity) {
        String base64 = entity.getBase64();
        // Passing 0 as the property id for a null base64 puts it in the same form as every unused
        // slot later in the call, which all get 0 with a null or zero value.
        int __id3 = base64 != null ? __ID_base64 : 0;

        long __assignedId = collect313311(cursor, entity.getHashCode_id(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id3, base64, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back keeps the entity's hashCode_id equal to the id of the
        // stored row.
        entity.setHashCode_id(__assignedId);
        return __assignedId;
    }


    @Internal
    static final class Factory implements CursorFactory<JegBean> {
        @Override
        public Cursor<JegBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JegBeanCursor(tx, cursor, boxStore);
        }
    }

}
