/*
 * Describes the BookChapter entity to ObjectBox by handing the store a cursor factory, an id
 * getter and one static Property for each stored field, and query code names fields through those
 * Property fields. Each Property constructor takes the owning entity info, a zero-based ordinal,
 * the property id, the Java type and the field name. The id property also takes an id flag and a
 * database name. All state is static and built once at class load, and each instance method
 * returns one of those shared constants.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookChapter_ implements EntityInfo<BookChapter> {
    /**
     * One stateless getter, created once, is returned by every getIdGetter call.
     */
    @Internal
    static final BookChapterIdGetter __ID_GETTER = new BookChapterIdGetter();
    /**
     * This has to be declared above the Property fields, because each of them passes __INSTANCE to
     * its constructor. Static fields initialize top to bottom, so moving this line lower would
     * give those properties a null entity.
     */
    public static final BookChapter_ __INSTANCE = new BookChapter_();
    public static final Class<BookChapter> __ENTITY_CLASS = BookChapter.class;
    public static final CursorFactory<BookChapter> __CURSOR_FACTORY = new BookChapterCursor.Factory();
    /**
     * This is the only property built with the id flag, which is why __ID_PROPERTY points at it.
     * It has ordinal 0 and property id 1, and each later property raises both numbers by one, so
     * group_id ends at ordinal 20 and id 21.
     */
    public static final Property<BookChapter> chapter_id = new Property(__INSTANCE, 0, 1, Long.TYPE, "chapter_id", true, "chapter_id");
    public static final Property<BookChapter> chapter_title = new Property(__INSTANCE, 1, 2, String.class, "chapter_title");
    public static final Property<BookChapter> is_vip = new Property(__INSTANCE, 2, 3, Integer.TYPE, "is_vip");
    public static final Property<BookChapter> display_order = new Property(__INSTANCE, 3, 4, Integer.TYPE, "display_order");
    public static final Property<BookChapter> is_preview = new Property(__INSTANCE, 4, 5, Integer.TYPE, "is_preview");
    public static final Property<BookChapter> is_read = new Property(__INSTANCE, 5, 6, Integer.TYPE, "is_read");
    public static final Property<BookChapter> update_time = new Property(__INSTANCE, 6, 7, String.class, "update_time");
    public static final Property<BookChapter> next_chapter = new Property(__INSTANCE, 7, 8, Long.TYPE, "next_chapter");
    public static final Property<BookChapter> last_chapter = new Property(__INSTANCE, 8, 9, Long.TYPE, "last_chapter");
    public static final Property<BookChapter> book_id = new Property(__INSTANCE, 9, 10, Long.TYPE, "book_id");
    public static final Property<BookChapter> chapteritem_begin = new Property(__INSTANCE, 10, 11, Long.TYPE, "chapteritem_begin");
    public static final Property<BookChapter> chapter_path = new Property(__INSTANCE, 11, 12, String.class, "chapter_path");
    public static final Property<BookChapter> chapter_text = new Property(__INSTANCE, 12, 13, String.class, "chapter_text");
    public static final Property<BookChapter> PagePos = new Property(__INSTANCE, 13, 14, Integer.TYPE, "PagePos");
    public static final Property<BookChapter> author_note = new Property(__INSTANCE, 14, 15, String.class, "author_note");
    public static final Property<BookChapter> comment_num = new Property(__INSTANCE, 15, 16, String.class, "comment_num");
    public static final Property<BookChapter> ticket_num = new Property(__INSTANCE, 16, 17, String.class, "ticket_num");
    public static final Property<BookChapter> reward_num = new Property(__INSTANCE, 17, 18, String.class, "reward_num");
    public static final Property<BookChapter> chapter_price = new Property(__INSTANCE, 18, 19, String.class, "chapter_price");
    public static final Property<BookChapter> vip_note = new Property(__INSTANCE, 19, 20, String.class, "vip_note");
    public static final Property<BookChapter> group_id = new Property(__INSTANCE, 20, 21, Integer.TYPE, "group_id");
    /**
     * The array order follows ordinals 0 to 20, so an element's index equals its ordinal. A new
     * property has to be appended here as well as declared above.
     */
    public static final Property<BookChapter>[] __ALL_PROPERTIES = new Property[]{chapter_id, chapter_title, is_vip, display_order, is_preview, is_read, update_time, next_chapter, last_chapter, book_id, chapteritem_begin, chapter_path, chapter_text, PagePos, author_note, comment_num, ticket_num, reward_num, chapter_price, vip_note, group_id};
    public static final Property<BookChapter> __ID_PROPERTY = chapter_id;
    public static final String __DB_NAME = "BookChapter";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "BookChapter";

    /**
     * This getter reads the chapter_id field directly, so that field has to stay visible to this
     * package. A null entity throws NullPointerException.
     */
    @Internal
    static final class BookChapterIdGetter implements IdGetter<BookChapter> {
        BookChapterIdGetter() {
        }

        @Override
        public long getId(BookChapter object) {
            return object.chapter_id;
        }
    }

    @Override
    public CursorFactory<BookChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BookChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BookChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<BookChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        // This repeats the literal held in __DB_NAME instead of returning the constant, so a
        // rename has to change both.
        return "BookChapter";
    }

    @Override
    public String getEntityName() {
        return "BookChapter";
    }

    @Override
    public Class<BookChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // This hard-codes the same value as __ENTITY_ID, and the two have to stay equal.
        return 4;
    }
}
