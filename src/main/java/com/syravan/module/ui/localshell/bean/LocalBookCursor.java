/*
 * Writes LocalBook objects into ObjectBox. put sends the twelve string fields and fourteen numeric
 * fields through six native collect calls in a fixed order: the first call opens the object, the
 * middle ones add slots, and the last carries book_id and returns the stored id. Property ids are
 * copied once from LocalBook_ into static fields. Factory lets the store create a cursor bound to
 * a given transaction and native cursor handle.
 */
package com.syravan.module.ui.localshell.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Entity cursors are used by ObjectBox internally to perform database
 * operations attached to a {@link Transaction}.
 * Cursor wraps a native ObjectBox cursor and represents an {@link EntityInfo}.
 */
public final class LocalBookCursor extends Cursor<LocalBook> {
    @Internal
    static final class Factory implements CursorFactory<LocalBook> {
        @Override
        public Cursor<LocalBook> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LocalBookCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads book_id from an entity; getId uses it so the store knows the object's key.
     */
    private static final LocalBook_.LocalBookIdGetter ID_GETTER = LocalBook_.__ID_GETTER;


    /**
     * Each constant is the schema property id that tells the native side which column a slot
     * fills. They are read once, when the class loads.
     */
    private final static int __ID_name = LocalBook_.name.id;
    private final static int __ID_is_collect = LocalBook_.is_collect.id;
    private final static int __ID_cover = LocalBook_.cover.id;
    private final static int __ID_author = LocalBook_.author.id;
    private final static int __ID_new_chapter = LocalBook_.new_chapter.id;
    private final static int __ID_allPercent = LocalBook_.allPercent.id;
    private final static int __ID_total_chapter = LocalBook_.total_chapter.id;
    private final static int __ID_current_chapter_id = LocalBook_.current_chapter_id.id;
    private final static int __ID_chapter_id = LocalBook_.chapter_id.id;
    private final static int __ID_current_chapter_id_hasData =
            LocalBook_.current_chapter_id_hasData.id;
    private final static int __ID_current_chapter_text = LocalBook_.current_chapter_text.id;
    private final static int __ID_current_listen_chapter_id =
            LocalBook_.current_listen_chapter_id.id;
    private final static int __ID_is_read = LocalBook_.is_read.id;
    private final static int __ID_current_chapter_displayOrder =
            LocalBook_.current_chapter_displayOrder.id;
    private final static int __ID_current_chapter_listen_displayOrder =
            LocalBook_.current_chapter_listen_displayOrder.id;
    private final static int __ID_Chapter_text = LocalBook_.Chapter_text.id;
    private final static int __ID_description = LocalBook_.description.id;
    private final static int __ID_BookselfPosition = LocalBook_.BookselfPosition.id;
    private final static int __ID_language = LocalBook_.language.id;
    private final static int __ID_speed = LocalBook_.speed.id;
    private final static int __ID_isRecommend = LocalBook_.isRecommend.id;
    private final static int __ID_author_id = LocalBook_.author_id.id;
    private final static int __ID_author_name = LocalBook_.author_name.id;
    private final static int __ID_author_avatar = LocalBook_.author_avatar.id;
    private final static int __ID_author_note = LocalBook_.author_note.id;
    private final static int __ID_isLocal = LocalBook_.isLocal.id;


    /**
     * Used by Factory; LocalBook_.__INSTANCE ties this cursor to the LocalBook entity info, so the
     * base class knows which entity it writes.
     */
    public LocalBookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalBook_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalBook entity) {
        // Returns book_id as read by ID_GETTER.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LocalBook entity) {
        // A null string gets property id 0, which tells collect to skip that slot, so a null field
        // is not written at all.
        String name = entity.name;
        // Example: a name of "A" gives __id = __ID_name and the text is written, while a null name
        // gives 0 and name is left out.
        int __id = name != null ? __ID_name : 0;
        String cover = entity.cover;
        int __id2 = cover != null ? __ID_cover : 0;
        String author = entity.author;
        int __id3 = author != null ? __ID_author : 0;
        String allPercent = entity.allPercent;
        // Four strings fill the first call. Missing ones become 0 slots, so even a LocalBook whose
        // strings are all null still makes all three string calls.
        int __id4 = allPercent != null ? __ID_allPercent : 0;
        // Flag 1 opens a multi-call put with no key yet. Calls in the middle pass key 0 and flag
        // 0, and only the final call with flag 2 commits the object.
        collect400000(cursor, 0, 1, __id, name, __id2, cover,
                __id3, author, __id4, allPercent);
        // Strings five to eight go in the second call.
        String current_chapter_text = entity.current_chapter_text;
        int __id5 = current_chapter_text != null ? __ID_current_chapter_text : 0;
        String chapter_text = entity.Chapter_text;
        int __id6 = chapter_text != null ? __ID_Chapter_text : 0;
        String description = entity.description;
        int __id7 = description != null ? __ID_description : 0;
        String language = entity.language;
        int __id8 = language != null ? __ID_language : 0;
        // Each collect400000 takes at most four strings, so the twelve string fields are split
        // across three calls.
        collect400000(cursor, 0,  0, __id5, current_chapter_text,
                __id6, chapter_text, __id7, description, __id8, language);
        // Strings nine to twelve go in the third call; after it every string field has been sent.
        String speed = entity.speed;
        int __id9 = speed != null ? __ID_speed : 0;
        String author_name = entity.author_name;
        int __id10 = author_name != null ? __ID_author_name : 0;
        String author_avatar = entity.author_avatar;
        int __id11 = author_avatar != null ? __ID_author_avatar : 0;
        String author_note = entity.author_note;
        int __id12 = author_note != null ? __ID_author_note : 0;
        collect400000(cursor, 0,  0, __id9, speed,
                __id10, author_name, __id11, author_avatar, __id12, author_note);
        // All string slots are empty and the last two long slots are padding. This call only
        // carries the six numeric fields.
        collect313311(cursor, 0, 0,  0, null,  0, null,  0, null,   0, null,
                __ID_current_chapter_id, entity.current_chapter_id,
                __ID_chapter_id, entity.chapter_id,
                __ID_current_chapter_id_hasData, entity.current_chapter_id_hasData,
                __ID_is_collect, entity.is_collect,
                __ID_new_chapter, entity.new_chapter,
                __ID_total_chapter, entity.total_chapter,
                0, 0,
                0, 0);
        // A middle call with four long slots: listen chapter id, author_id, is_read and chapter
        // display order, with int fields widened to long. Because each value travels with its
        // property id, a field's position in the argument list does not decide its column.
        collect004000(cursor, 0 ,0,__ID_current_listen_chapter_id, entity.current_listen_chapter_id,__ID_author_id,entity.author_id,__ID_is_read,entity.is_read,__ID_current_chapter_displayOrder,entity.current_chapter_displayOrder);
        // The last call passes the current book_id and flag 2 to finish the put. The id it returns
        // is written back into book_id, so the caller's object holds the stored id. Booleans are
        // stored as the longs 1 or 0.
        entity.book_id = collect004000(cursor, entity.book_id, 2,
                __ID_current_chapter_listen_displayOrder,
                entity.current_chapter_listen_displayOrder,
                __ID_BookselfPosition, entity.BookselfPosition,
                __ID_isRecommend, (long) (entity.isRecommend ? 1 : 0),__ID_isLocal,(long)(entity.isLocal?1:0));
        // The returned value is the same id just stored in book_id.
        return entity.book_id;
    }
}
