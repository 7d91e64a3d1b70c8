/*
 * Describes BookMarkBean to ObjectBox as entity 5 with eight properties, with mark_id flagged as
 * the id. BookMarkBeanCursor reads each Property's id here to choose its write slots, so
 * renumbering a property changes which stored property the cursor writes. Every accessor returns a
 * static constant fixed at class load.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookMarkBean_ implements EntityInfo<BookMarkBean> {
    @Internal
    static final BookMarkBeanIdGetter __ID_GETTER = new BookMarkBeanIdGetter();
    /**
     * This has to stay above the Property declarations, which pass it to their constructors.
     * Static fields initialize top to bottom, so moving it lower would hand them null.
     */
    public static final BookMarkBean_ __INSTANCE = new BookMarkBean_();
    public static final Class<BookMarkBean> __ENTITY_CLASS = BookMarkBean.class;
    public static final CursorFactory<BookMarkBean> __CURSOR_FACTORY = new BookMarkBeanCursor.Factory();
    public static final Property<BookMarkBean> mark_id = new Property(__INSTANCE, 0, 1, Long.TYPE, "mark_id", true, "mark_id");
    public static final Property<BookMarkBean> book_id = new Property(__INSTANCE, 1, 2, Long.TYPE, "book_id");
    public static final Property<BookMarkBean> chapter_id = new Property(__INSTANCE, 2, 3, Long.TYPE, "chapter_id");
    public static final Property<BookMarkBean> addTime = new Property(__INSTANCE, 3, 4, Long.TYPE, "addTime");
    public static final Property<BookMarkBean> title = new Property(__INSTANCE, 4, 5, String.class, "title");
    public static final Property<BookMarkBean> content = new Property(__INSTANCE, 5, 6, String.class, "content");
    public static final Property<BookMarkBean> position = new Property(__INSTANCE, 6, 7, Integer.TYPE, "position");
    public static final Property<BookMarkBean> coordinate = new Property(__INSTANCE, 7, 8, Integer.TYPE, "coordinate");
    /**
     * The array order follows ordinals 0 to 7, so an element's index equals its ordinal.
     */
    public static final Property<BookMarkBean>[] __ALL_PROPERTIES = new Property[]{mark_id, book_id, chapter_id, addTime, title, content, position, coordinate};
    public static final Property<BookMarkBean> __ID_PROPERTY = mark_id;
    public static final String __DB_NAME = "BookMarkBean";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "BookMarkBean";

    @Internal
    static final class BookMarkBeanIdGetter implements IdGetter<BookMarkBean> {
        BookMarkBeanIdGetter() {
        }

        @Override
        public long getId(BookMarkBean object) {
            // This reads through the getter, whereas BookChapter_ reads its id field directly. A
            // null entity throws NullPointerException.
            return object.getMark_id();
        }
    }

    @Override
    public CursorFactory<BookMarkBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BookMarkBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BookMarkBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<BookMarkBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "BookMarkBean";
    }

    @Override
    public String getEntityName() {
        return "BookMarkBean";
    }

    @Override
    public Class<BookMarkBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // This hard-codes the same value as __ENTITY_ID, and the two have to agree.
        return 5;
    }
}
