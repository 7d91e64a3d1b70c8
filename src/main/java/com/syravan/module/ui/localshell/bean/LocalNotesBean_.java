/*
 * Describes LocalNotesBean to ObjectBox: its store name, entity id 10, Java class, cursor factory,
 * id getter and six Property descriptors, with book_id as the id. The statics are built top to
 * bottom when the class loads. LocalNotesBeanCursor copies the property ids into its own
 * constants, and LocalCalendarFragment queries notes through day_id.
 */
package com.syravan.module.ui.localshell.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for LocalNotesBean (entity id 10). ObjectBox reads the entity and property
 * descriptions from this class, and the ids must match the stored model.
 */
public final class LocalNotesBean_ implements EntityInfo<LocalNotesBean> {

    public static final String __DB_NAME = "LocalNotesBean";

    /**
     * This must equal getEntityId(), which returns the literal 10 rather than this constant. Change
     * both together.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "LocalNotesBean";

    public static final Class<LocalNotesBean> __ENTITY_CLASS = LocalNotesBean.class;

    /**
     * One factory is shared by every call to getCursorFactory, and each createCursor call on it
     * builds a new LocalNotesBeanCursor.
     */
    public static final CursorFactory<LocalNotesBean> __CURSOR_FACTORY = new LocalNotesBeanCursor.Factory();

    @Internal
    static final LocalNotesBeanIdGetter __ID_GETTER = new LocalNotesBeanIdGetter();

    /**
     * Declared before the Property fields, which each pass __INSTANCE.
     */
    public static final LocalNotesBean_ __INSTANCE = new LocalNotesBean_();

    /**
     * Ordinal 0 and model property id 1; book_id is the entity's id property.
     */
    public static final Property<LocalNotesBean> book_id =
            new Property<>(__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

    public static final Property<LocalNotesBean> frombookTitle =
            new Property<>(__INSTANCE, 1, 2, String.class, "frombookTitle");

    public static final Property<LocalNotesBean> notesTime =
            new Property<>(__INSTANCE, 2, 3, String.class, "notesTime");

    public static final Property<LocalNotesBean> notesContent =
            new Property<>(__INSTANCE, 3, 4, String.class, "notesContent");

    public static final Property<LocalNotesBean> notesTitle =
            new Property<>(__INSTANCE, 4, 5, String.class, "notesTitle");

    /**
     * An int holding year * 10000 + month * 100 + day. LocalCalendarFragment both writes it and
     * queries on it with equal, so the two must use the same packing.
     */
    public static final Property<LocalNotesBean> day_id =
            new Property<>(__INSTANCE, 5, 6, int.class, "day_id");

    /**
     * These follow the ordinals 0 to 5. The array must come after every Property field, or it
     * would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalNotesBean>[] __ALL_PROPERTIES = new Property[] {
            book_id,
            frombookTitle,
            notesTime,
            notesContent,
            notesTitle,
            day_id
    };

    /**
     * Must point at the property built with the id flag, which is book_id.
     */
    public static final Property<LocalNotesBean> __ID_PROPERTY = book_id;

    @Override
    public Property<LocalNotesBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LocalNotesBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and must be kept in step with it.
        return "LocalNotesBean";
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public Class<LocalNotesBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // This literal repeats __DB_NAME and must be kept in step with it.
        return "LocalNotesBean";
    }

    @Override
    public CursorFactory<LocalNotesBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Keeps no state. A null object throws NullPointerException when its book_id is read.
     */
    @Internal
    static final class LocalNotesBeanIdGetter implements IdGetter<LocalNotesBean> {

        @Override
        public long getId(LocalNotesBean object) {
            return object.book_id;
        }

    }

    @Override
    public IdGetter<LocalNotesBean> getIdGetter() {
        return __ID_GETTER;
    }

}
