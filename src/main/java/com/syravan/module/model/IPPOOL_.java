/*
 * Describes the IPPOOL entity to ObjectBox: its database name, entity id, two properties, cursor
 * factory and id getter, each kept in a static constant that the interface methods return.
 * IPPOOLCursor reads its property id and id getter from here, and query code can refer to the
 * Property constants.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IPPOOL". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IPPOOL_ implements EntityInfo<IPPOOL> {

    public static final String __DB_NAME = "IPPOOL";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "IPPOOL";

    public static final Class<IPPOOL> __ENTITY_CLASS = IPPOOL.class;

    public static final CursorFactory<IPPOOL> __CURSOR_FACTORY = new IPPOOLCursor.Factory();

    @Internal
    static final IPPOOLIdGetter __ID_GETTER = new IPPOOLIdGetter();

    /**
     * Must be initialised before the Property fields below, since static fields initialise in
     * order and each Property receives this instance; declared later, they would receive null.
     */
    public static final IPPOOL_ __INSTANCE = new IPPOOL_();

    /**
     * Ordinal 0 and property id 1, flagged as the id property; the address follows with ordinal 1
     * and property id 2, the id IPPOOLCursor passes when storing it.
     */
    public static final Property<IPPOOL> IPPOOL_id = new Property<>(__INSTANCE, 0, 1, long.class, "IPPOOL_id", true, "IPPOOL_id");

    public static final Property<IPPOOL> IPPOOL_address = new Property<>(__INSTANCE, 1, 2, String.class, "IPPOOL_address");

    @SuppressWarnings("unchecked")
    public static final Property<IPPOOL>[] __ALL_PROPERTIES = new Property[]{
        IPPOOL_id,
        IPPOOL_address
    };

    public static final Property<IPPOOL> __ID_PROPERTY = IPPOOL_id;

    @Override
    public Property<IPPOOL>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<IPPOOL> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<IPPOOL> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<IPPOOL> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<IPPOOL> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class IPPOOLIdGetter implements IdGetter<IPPOOL> {
        @Override
        public long getId(IPPOOL object) {
            return object.IPPOOL_id;
        }
    }
}
