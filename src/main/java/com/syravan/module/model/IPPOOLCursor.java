/*
 * Writes IPPOOL objects into ObjectBox: put passes the id and address to the native collect call
 * and stores the returned id back on the object, while Factory lets the store build a cursor for
 * each transaction.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class IPPOOLCursor extends Cursor<IPPOOL> {
    private static final IPPOOL_.IPPOOLIdGetter ID_GETTER = IPPOOL_.__ID_GETTER;

    private static final int __ID_IPPOOL_address = IPPOOL_.IPPOOL_address.id;

    public IPPOOLCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IPPOOL_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IPPOOL entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IPPOOL entity) {
        String IPPOOL_address = entity.IPPOOL_address;
        // A property id of 0 tells the collect call to skip the string slot, so a null address is
        // stored as absent.
        int __id3 = IPPOOL_address != null ? __ID_IPPOOL_address : 0;
        long __assignedId = collect313311(cursor, entity.IPPOOL_id, 3, __id3, IPPOOL_address, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a new object put with id 0 carries its assigned id afterwards.
        entity.IPPOOL_id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<IPPOOL> {
        @Override
        public Cursor<IPPOOL> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IPPOOLCursor(tx, cursor, boxStore);
        }
    }
}
