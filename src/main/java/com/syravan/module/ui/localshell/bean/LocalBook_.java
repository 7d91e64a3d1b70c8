/*
 * Describes the LocalBook entity to ObjectBox: its stored name, entity id 9, Java class, cursor
 * factory, id getter and 27 Property descriptors, one per stored field. Everything lives in static
 * final fields that the JVM sets once, top to bottom, when the class loads, which is why the order
 * of __INSTANCE, the properties, __ALL_PROPERTIES and __ID_PROPERTY matters. The EntityInfo
 * methods only hand back these shared objects or literals. The Property fields also serve as query
 * keys, the same way LocalNotesBean_.day_id is used by the calendar page.
 */
package com.syravan.module.ui.localshell.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for LocalBook (entity id 9). ObjectBox reads the entity and property descriptions
 * from this class, and the ids must match the stored model.
 */
public final class LocalBook_ implements EntityInfo<LocalBook> {

    /**
     * Holds the same text as __ENTITY_NAME, but the two are separate constants, so renaming the
     * entity in the store means updating both and the literals returned by getEntityName and
     * getDbName.
     */
    public static final String __DB_NAME = "LocalBook";

    /**
     * This must equal getEntityId(), which returns the literal 9 rather than this constant. Change
     * both together.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "LocalBook";

    public static final Class<LocalBook> __ENTITY_CLASS = LocalBook.class;

    /**
     * One factory object is made at class load and shared, so every call to getCursorFactory
     * returns this same instance.
     */
    public static final CursorFactory<LocalBook> __CURSOR_FACTORY = new LocalBookCursor.Factory();

    /**
     * The getter keeps no state, so this single instance serves every id lookup made through
     * getIdGetter.
     */
    @Internal
    static final LocalBookIdGetter __ID_GETTER = new LocalBookIdGetter();

    /**
     * This is declared before the Property fields because each of them passes __INSTANCE. Static
     * fields initialise top to bottom, so moving it lower would hand the properties null.
     */
    public static final LocalBook_ __INSTANCE = new LocalBook_();

    /**
     * The arguments are ordinal 0 and model property id 1. The true flag marks book_id as the
     * entity's id property. Every property below follows the rule id = ordinal + 1.
     */
    public static final Property<LocalBook> book_id =
            new Property<>(__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

    public static final Property<LocalBook> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<LocalBook> is_collect =
            new Property<>(__INSTANCE, 2, 3, int.class, "is_collect");

    public static final Property<LocalBook> cover =
            new Property<>(__INSTANCE, 3, 4, String.class, "cover");

    public static final Property<LocalBook> author =
            new Property<>(__INSTANCE, 4, 5, String.class, "author");

    public static final Property<LocalBook> new_chapter =
            new Property<>(__INSTANCE, 5, 6, int.class, "new_chapter");

    /**
     * Declared as String, so the value is kept and compared as text, not as a number: "9" sorts
     * after "10" because '9' is greater than '1'.
     */
    public static final Property<LocalBook> allPercent =
            new Property<>(__INSTANCE, 6, 7, String.class, "allPercent");

    public static final Property<LocalBook> total_chapter =
            new Property<>(__INSTANCE, 7, 8, int.class, "total_chapter");

    public static final Property<LocalBook> current_chapter_id =
            new Property<>(__INSTANCE, 8, 9, long.class, "current_chapter_id");

    public static final Property<LocalBook> chapter_id =
            new Property<>(__INSTANCE, 9, 10, long.class, "chapter_id");

    public static final Property<LocalBook> current_chapter_id_hasData =
            new Property<>(__INSTANCE, 10, 11, long.class, "current_chapter_id_hasData");

    public static final Property<LocalBook> current_chapter_text =
            new Property<>(__INSTANCE, 11, 12, String.class, "current_chapter_text");

    public static final Property<LocalBook> current_listen_chapter_id =
            new Property<>(__INSTANCE, 12, 13, long.class, "current_listen_chapter_id");

    public static final Property<LocalBook> is_read =
            new Property<>(__INSTANCE, 13, 14, int.class, "is_read");

    public static final Property<LocalBook> current_chapter_displayOrder =
            new Property<>(__INSTANCE, 14, 15, int.class, "current_chapter_displayOrder");

    public static final Property<LocalBook> current_chapter_listen_displayOrder =
            new Property<>(__INSTANCE, 15, 16, int.class, "current_chapter_listen_displayOrder");

    public static final Property<LocalBook> Chapter_text =
            new Property<>(__INSTANCE, 16, 17, String.class, "Chapter_text");

    public static final Property<LocalBook> description =
            new Property<>(__INSTANCE, 17, 18, String.class, "description");

    public static final Property<LocalBook> BookselfPosition =
            new Property<>(__INSTANCE, 18, 19, int.class, "BookselfPosition");

    public static final Property<LocalBook> language =
            new Property<>(__INSTANCE, 19, 20, String.class, "language");

    public static final Property<LocalBook> speed =
            new Property<>(__INSTANCE, 20, 21, String.class, "speed");

    /**
     * This is boolean-typed like isLocal, while the similar flags is_collect and is_read are int,
     * so a query has to pass a value of the matching type.
     */
    public static final Property<LocalBook> isRecommend =
            new Property<>(__INSTANCE, 21, 22, boolean.class, "isRecommend");

    public static final Property<LocalBook> author_id =
            new Property<>(__INSTANCE, 22, 23, long.class, "author_id");

    public static final Property<LocalBook> author_name =
            new Property<>(__INSTANCE, 23, 24, String.class, "author_name");

    public static final Property<LocalBook> author_avatar =
            new Property<>(__INSTANCE, 24, 25, String.class, "author_avatar");

    public static final Property<LocalBook> author_note =
            new Property<>(__INSTANCE, 25, 26, String.class, "author_note");

    /**
     * This has the highest ordinal, 26, which is why __ALL_PROPERTIES has 27 entries. A property
     * added after it would take ordinal 27 and must go last in that array.
     */
    public static final Property<LocalBook> isLocal =
            new Property<>(__INSTANCE, 26, 27, boolean.class, "isLocal");

    /**
     * This must come after every Property field, or it would capture nulls. The array order has to
     * follow the ordinals 0 to 26.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LocalBook>[] __ALL_PROPERTIES = new Property[] {
            book_id,
            name,
            is_collect,
            cover,
            author,
            new_chapter,
            allPercent,
            total_chapter,
            current_chapter_id,
            chapter_id,
            current_chapter_id_hasData,
            current_chapter_text,
            current_listen_chapter_id,
            is_read,
            current_chapter_displayOrder,
            current_chapter_listen_displayOrder,
            Chapter_text,
            description,
            BookselfPosition,
            language,
            speed,
            isRecommend,
            author_id,
            author_name,
            author_avatar,
            author_note,
            isLocal
    };

    /**
     * This is declared after book_id for the same static-order reason. It must point at the
     * property flagged as id.
     */
    public static final Property<LocalBook> __ID_PROPERTY = book_id;

    /**
     * Returns book_id, the only property built with the id flag set to true.
     */
    @Override
    public Property<LocalBook> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LocalBook>[] getAllProperties() {
        // Returns the shared static array itself; no copy is made, so every caller sees the same
        // array object.
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and must be kept in step with it.
        return "LocalBook";
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public Class<LocalBook> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // This literal repeats __DB_NAME and must be kept in step with it.
        return "LocalBook";
    }

    @Override
    public CursorFactory<LocalBook> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity's public book_id field instead of looking it up
     * through a Property.
     */
    @Internal
    static final class LocalBookIdGetter implements IdGetter<LocalBook> {

        @Override
        public long getId(LocalBook object) {
            // A null object throws NullPointerException here.
            return object.book_id;
        }

    }

    /**
     * Always the same __ID_GETTER instance, created once at class load.
     */
    @Override
    public IdGetter<LocalBook> getIdGetter() {
        return __ID_GETTER;
    }

}
