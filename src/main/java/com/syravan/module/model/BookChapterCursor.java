/*
 * Cursor that writes a BookChapter to the ObjectBox store. Each field is matched to its property
 * id from BookChapter_. The string fields go out in the first two collect calls and in a third
 * call that also carries the longs and ints. A last call passes the chapter id, completes the put
 * and returns the id the store used. Factory lets the store build this cursor for a transaction,
 * and put writes the returned id back into the entity, so afterwards the object holds its stored
 * key.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes BookChapter fields to the store in four collect calls (see BookChapter_ for the ids).
 */
public final class BookChapterCursor extends Cursor<BookChapter> {
    /**
     * Used by the store to create a cursor for a transaction. It only forwards its three arguments
     * to the constructor.
     */
    @Internal
    static final class Factory implements CursorFactory<BookChapter> {
        @Override
        public Cursor<BookChapter> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BookChapterCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads chapter_id from an entity. getId delegates to it.
     */
    private static final BookChapter_.BookChapterIdGetter ID_GETTER = BookChapter_.__ID_GETTER;

    /**
     * Property ids are read once from BookChapter_ into static fields. They must match the model,
     * or values are written to the wrong properties.
     */
    private final static int __ID_chapter_title = BookChapter_.chapter_title.id;
    private final static int __ID_is_vip = BookChapter_.is_vip.id;
    private final static int __ID_display_order = BookChapter_.display_order.id;
    private final static int __ID_is_preview = BookChapter_.is_preview.id;
    private final static int __ID_is_read = BookChapter_.is_read.id;
    private final static int __ID_update_time = BookChapter_.update_time.id;
    private final static int __ID_next_chapter = BookChapter_.next_chapter.id;
    private final static int __ID_last_chapter = BookChapter_.last_chapter.id;
    private final static int __ID_book_id = BookChapter_.book_id.id;
    private final static int __ID_chapteritem_begin = BookChapter_.chapteritem_begin.id;
    private final static int __ID_chapter_path = BookChapter_.chapter_path.id;
    private final static int __ID_chapter_text = BookChapter_.chapter_text.id;
    private final static int __ID_PagePos = BookChapter_.PagePos.id;
    private final static int __ID_author_note = BookChapter_.author_note.id;
    private final static int __ID_comment_num = BookChapter_.comment_num.id;
    private final static int __ID_ticket_num = BookChapter_.ticket_num.id;
    private final static int __ID_reward_num = BookChapter_.reward_num.id;
    private final static int __ID_chapter_price = BookChapter_.chapter_price.id;
    private final static int __ID_vip_note = BookChapter_.vip_note.id;
    private final static int __ID_group_id = BookChapter_.group_id.id;

    /**
     * Binds this cursor to the BookChapter entity info, so the store knows which model it writes.
     */
    public BookChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BookChapter entity) {
        // Each string is read into a local once, so its slot id and the value passed on come from
        // the same read.
        String chapter_title = entity.chapter_title;
        int __id_chapter_title = chapter_title != null ? __ID_chapter_title : 0;
        String update_time = entity.update_time;
        int __id_update_time = update_time != null ? __ID_update_time : 0;
        String chapter_path = entity.chapter_path;
        int __id_chapter_path = chapter_path != null ? __ID_chapter_path : 0;
        String chapter_text = entity.chapter_text;
        int __id_chapter_text = chapter_text != null ? __ID_chapter_text : 0;
        // A null string gets property id 0, so collect skips that slot. The first call opens the
        // put (PUT_FLAG_FIRST), the calls between pass 0, the last one completes it with the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_chapter_title, chapter_title, __id_update_time, update_time,
                __id_chapter_path, chapter_path, __id_chapter_text, chapter_text);
        // Second batch of four nullable strings. This call must come after the opening call and
        // before the completing one.
        String author_note = entity.author_note;
        int __id_author_note = author_note != null ? __ID_author_note : 0;
        String comment_num = entity.comment_num;
        int __id_comment_num = comment_num != null ? __ID_comment_num : 0;
        String ticket_num = entity.ticket_num;
        int __id_ticket_num = ticket_num != null ? __ID_ticket_num : 0;
        String reward_num = entity.reward_num;
        int __id_reward_num = reward_num != null ? __ID_reward_num : 0;
        collect400000(cursor, 0, 0,
                __id_author_note, author_note, __id_comment_num, comment_num,
                __id_ticket_num, ticket_num, __id_reward_num, reward_num);
        // Only two strings remain, so the call below fills the other two string slots with id 0
        // and null.
        String chapter_price = entity.chapter_price;
        int __id_chapter_price = chapter_price != null ? __ID_chapter_price : 0;
        String vip_note = entity.vip_note;
        int __id_vip_note = vip_note != null ? __ID_vip_note : 0;
        // This call also carries the three long fields and the three int fields. Primitive fields
        // always get their real ids, so a value of 0 is stored as 0, unlike a null string, which
        // is left out. The trailing zero pairs fill slots that have no property.
        collect313311(cursor, 0, 0,
                __id_chapter_price, chapter_price, __id_vip_note, vip_note, 0, null, 0, null,
                __ID_next_chapter, entity.next_chapter, __ID_last_chapter, entity.last_chapter,
                __ID_book_id, entity.book_id,
                __ID_is_vip, entity.is_vip, __ID_display_order, entity.display_order,
                __ID_is_preview, entity.is_preview,
                0, 0, 0, 0);
        // Passes entity.chapter_id as the key, with PUT_FLAG_COMPLETE and the last long and three
        // int fields. Because the id is assignable, a chapter put with id 1052 comes back as 1052.
        long __assignedId = collect004000(cursor, entity.chapter_id, PUT_FLAG_COMPLETE,
                __ID_chapteritem_begin, entity.chapteritem_begin, __ID_is_read, entity.is_read,
                __ID_PagePos, entity.PagePos, __ID_group_id, entity.group_id);
        // Writes the returned id back, so the caller's object holds the key the store used.
        entity.chapter_id = __assignedId;
        return __assignedId;
    }
}
