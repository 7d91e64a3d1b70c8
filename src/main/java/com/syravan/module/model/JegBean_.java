/*
 * Static metadata that ObjectBox reads for the JegBean entity: its name, entity id 14, its two
 * properties and which one is the id, plus the id getter and the cursor factory. Every accessor
 * only returns one of these static fields, and the single shared __INSTANCE is the one that
 * JegBeanCursor and both Property objects refer to.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class JegBean_ implements EntityInfo<JegBean> {

    public static final Class<JegBean> __ENTITY_CLASS = JegBean.class;


    public static final String __ENTITY_NAME = "JegBean";

    public static final int __ENTITY_ID = 14;

    public static final String __DB_NAME = __ENTITY_NAME;

    public final static JegBean_ __INSTANCE = new JegBean_();

    @Internal   final static JegBeanIdGetter __ID_GETTER = new JegBeanIdGetter();


    /**
     * Ordinal 0 with property id 1, flagged as the id property and mapped to the hashCode_id field
     * and column.
     */
    public final static Property<JegBean> hashCode_id = new Property<JegBean>(__INSTANCE, 0, 1, long.class, "hashCode_id",
            true, "hashCode_id");

    /**
     * Ordinal 1 with property id 2; JegBeanCursor copies this id into __ID_base64 for its put
     * call.
     */
    public final static Property<JegBean> base64 = new Property<>(__INSTANCE,  1, 2 , String.class, "base64");


    @SuppressWarnings("unchecked")
    public final static Property<JegBean>[] __ALL_PROPERTIES = new Property[] {
            hashCode_id,
            base64
    };

    @SuppressWarnings("unchecked")
    public final static Property<JegBean> __ID_PROPERTY = hashCode_id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<JegBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<JegBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<JegBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JegBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JegBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Hands ObjectBox the id straight from hashCode_id; JegBeanCursor.getId delegates here through
     * __ID_GETTER.
     */
    @Internal
    static final class JegBeanIdGetter implements IdGetter<JegBean> {
        @Override
        public long getId(JegBean object) {
            return object.getHashCode_id();
        }
    }

    public static final  CursorFactory<JegBean> __CURSOR_FACTORY = new JegBeanCursor.Factory();
}
