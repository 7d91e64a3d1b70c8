/*
 * Describes the Comic entity to ObjectBox: its names, entity id, class, cursor factory, key
 * getter, and a Property per stored field. ComicCursor copies its property ids from the Property
 * fields here, and queries reference the same fields. The ordinals must match the order of
 * __ALL_PROPERTIES, and the ids must match the stored model, or values land in the wrong column.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for Comic. ObjectBox reads the entity and property descriptions from this class,
 * and the ids must match the stored model (MyObjectBox).
 */
public final class Comic_ implements EntityInfo<Comic> {

    /**
     * Database name, repeated as a literal in getDbName.
     */
    public static final String __DB_NAME = "Comic";

    /**
     * Must stay equal to getEntityId().
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "Comic";

    public static final Class<Comic> __ENTITY_CLASS = Comic.class;

    /**
     * Factory that gives each transaction its own ComicCursor.
     */
    public static final CursorFactory<Comic> __CURSOR_FACTORY = new ComicCursor.Factory();

    /**
     * Shared getter reading comic_id; ComicCursor holds it as ID_GETTER.
     */
    @Internal
    static final ComicIdGetter __ID_GETTER = new ComicIdGetter();

    /**
     * Declared before the Property fields, which pass it to their constructors.
     */
    public static final Comic_ __INSTANCE = new Comic_();

    /**
     * Built with ordinal 0, property id 1, the is-id flag set to true and database name comic_id,
     * which makes it the key.
     */
    public static final Property<Comic> comic_id =
            new Property<>(__INSTANCE, 0, 1, long.class, "comic_id", true, "comic_id");

    /**
     * For example, ordinal 1 is this property's place in __ALL_PROPERTIES, and id 2 becomes
     * ComicCursor's __ID_name.
     */
    public static final Property<Comic> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<Comic> vertical_cover =
            new Property<>(__INSTANCE, 2, 3, String.class, "vertical_cover");

    public static final Property<Comic> total_chapters =
            new Property<>(__INSTANCE, 3, 4, int.class, "total_chapters");

    public static final Property<Comic> new_chapter =
            new Property<>(__INSTANCE, 4, 5, int.class, "new_chapter");

    public static final Property<Comic> description =
            new Property<>(__INSTANCE, 5, 6, String.class, "description");

    public static final Property<Comic> is_collect =
            new Property<>(__INSTANCE, 6, 7, int.class, "is_collect");

    public static final Property<Comic> author =
            new Property<>(__INSTANCE, 7, 8, String.class, "author");

    public static final Property<Comic> current_chapter_id =
            new Property<>(__INSTANCE, 8, 9, long.class, "current_chapter_id");

    /**
     * A plain long here, separate from the comic_id key; ComicCursor sends it in a long slot.
     */
    public static final Property<Comic> chapter_id =
            new Property<>(__INSTANCE, 9, 10, long.class, "chapter_id");

    public static final Property<Comic> is_read =
            new Property<>(__INSTANCE, 10, 11, int.class, "is_read");

    public static final Property<Comic> current_display_order =
            new Property<>(__INSTANCE, 11, 12, int.class, "current_display_order");

    public static final Property<Comic> current_chapter_name =
            new Property<>(__INSTANCE, 12, 13, String.class, "current_chapter_name");

    public static final Property<Comic> Chapter_text =
            new Property<>(__INSTANCE, 13, 14, String.class, "Chapter_text");

    public static final Property<Comic> last_chapter_time =
            new Property<>(__INSTANCE, 14, 15, String.class, "last_chapter_time");

    public static final Property<Comic> down_chapters =
            new Property<>(__INSTANCE, 15, 16, int.class, "down_chapters");

    public static final Property<Comic> BookselfPosition =
            new Property<>(__INSTANCE, 16, 17, int.class, "BookselfPosition");

    /**
     * Boolean property; ComicCursor stores it as 1 or 0 in the final collect call.
     */
    public static final Property<Comic> isRecommend =
            new Property<>(__INSTANCE, 17, 18, boolean.class, "isRecommend");

    /**
     * In ordinal order, after every Property field.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Comic>[] __ALL_PROPERTIES = new Property[] {
            comic_id,
            name,
            vertical_cover,
            total_chapters,
            new_chapter,
            description,
            is_collect,
            author,
            current_chapter_id,
            chapter_id,
            is_read,
            current_display_order,
            current_chapter_name,
            Chapter_text,
            last_chapter_time,
            down_chapters,
            BookselfPosition,
            isRecommend
    };

    /**
     * Same object as comic_id; getIdProperty returns it.
     */
    public static final Property<Comic> __ID_PROPERTY = comic_id;

    @Override
    public Property<Comic> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Comic>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        // Literal that must stay equal to __ENTITY_NAME.
        return "Comic";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Class<Comic> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Comic";
    }

    @Override
    public CursorFactory<Comic> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ComicIdGetter implements IdGetter<Comic> {

        @Override
        public long getId(Comic object) {
            // Returns comic_id as it stands, which may be 0 before the first put.
            return object.comic_id;
        }

    }

    @Override
    public IdGetter<Comic> getIdGetter() {
        return __ID_GETTER;
    }

}
