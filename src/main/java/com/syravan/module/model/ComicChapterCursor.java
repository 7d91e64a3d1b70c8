/*
 * Turns a ComicChapter into one ObjectBox put on a native cursor. ComicChapter_.__CURSOR_FACTORY
 * hands out the Factory so the store can make a cursor per transaction. Property ids are read once
 * from ComicChapter_ into static ints. put then sends the entity's fields in a fixed sequence of
 * four collect calls that open, extend and finally complete the record, and writes the returned
 * key back into the entity.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes ComicChapter fields to the store in four collect calls (see ComicChapter_ for the ids).
 */
public final class ComicChapterCursor extends Cursor<ComicChapter> {
    /**
     * Only constructs the cursor; the store passes in the transaction and native handle it already
     * owns.
     */
    @Internal
    static final class Factory implements CursorFactory<ComicChapter> {
        @Override
        public Cursor<ComicChapter> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ComicChapterCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads chapter_id, the key field, for getId.
     */
    private static final ComicChapter_.ComicChapterIdGetter ID_GETTER = ComicChapter_.__ID_GETTER;

    /**
     * Resolved once when the class loads. Each value equals the third argument of the matching
     * Property constructor, so comic_id here is 2 and can_read is 19.
     */
    private final static int __ID_comic_id = ComicChapter_.comic_id.id;
    private final static int __ID_chapter_title = ComicChapter_.chapter_title.id;
    private final static int __ID_subtitle = ComicChapter_.subtitle.id;
    private final static int __ID_small_cover = ComicChapter_.small_cover.id;
    private final static int __ID_display_order = ComicChapter_.display_order.id;
    private final static int __ID_is_vip = ComicChapter_.is_vip.id;
    private final static int __ID_is_preview = ComicChapter_.is_preview.id;
    private final static int __ID_updated_at = ComicChapter_.updated_at.id;
    private final static int __ID_last_chapter = ComicChapter_.last_chapter.id;
    private final static int __ID_next_chapter = ComicChapter_.next_chapter.id;
    private final static int __ID_display_label = ComicChapter_.display_label.id;
    private final static int __ID_ComicChapterPath = ComicChapter_.ComicChapterPath.id;
    private final static int __ID_IsRead = ComicChapter_.IsRead.id;
    private final static int __ID_ImagesText = ComicChapter_.ImagesText.id;
    private final static int __ID_current_read_img_order = ComicChapter_.current_read_img_order.id;
    private final static int __ID_current_read_img_image_id = ComicChapter_.current_read_img_image_id.id;
    private final static int __ID_downStatus = ComicChapter_.downStatus.id;
    private final static int __ID_can_read = ComicChapter_.can_read.id;

    public ComicChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ComicChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ComicChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ComicChapter entity) {
        // Each string is read into a local once so its null test and the value sent always agree.
        // These four fill the first call's four string slots.
        String chapter_title = entity.chapter_title;
        int __id_chapter_title = chapter_title != null ? __ID_chapter_title : 0;
        String subtitle = entity.subtitle;
        int __id_subtitle = subtitle != null ? __ID_subtitle : 0;
        String small_cover = entity.small_cover;
        int __id_small_cover = small_cover != null ? __ID_small_cover : 0;
        String updated_at = entity.updated_at;
        int __id_updated_at = updated_at != null ? __ID_updated_at : 0;
        // A null string gets property id 0, so collect skips that slot. The first call opens the
        // put (PUT_FLAG_FIRST), the calls between pass 0, the last one completes it with the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_chapter_title, chapter_title, __id_subtitle, subtitle,
                __id_small_cover, small_cover, __id_updated_at, updated_at);
        String display_label = entity.display_label;
        int __id_display_label = display_label != null ? __ID_display_label : 0;
        String ComicChapterPath = entity.ComicChapterPath;
        int __id_ComicChapterPath = ComicChapterPath != null ? __ID_ComicChapterPath : 0;
        String ImagesText = entity.ImagesText;
        int __id_ImagesText = ImagesText != null ? __ID_ImagesText : 0;
        String current_read_img_image_id = entity.current_read_img_image_id;
        int __id_current_read_img_image_id = current_read_img_image_id != null ? __ID_current_read_img_image_id : 0;
        // Sends the remaining four strings; flag 0 adds to the open put without finishing it.
        collect400000(cursor, 0, 0,
                __id_display_label, display_label, __id_ComicChapterPath, ComicChapterPath,
                __id_ImagesText, ImagesText, __id_current_read_img_image_id, current_read_img_image_id);
        // Numbers only. The four string-or-bytes pairs are left empty (id 0, null). comic_id,
        // last_chapter and next_chapter fill the three long slots, display_order, is_vip and
        // is_preview fill the three int slots, and the last two pairs stay 0. Numeric fields are
        // sent even when their value is 0, unlike null strings.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_comic_id, entity.comic_id, __ID_last_chapter, entity.last_chapter,
                __ID_next_chapter, entity.next_chapter,
                __ID_display_order, entity.display_order, __ID_is_vip, entity.is_vip,
                __ID_is_preview, entity.is_preview,
                0, 0, 0, 0);
        // Booleans are stored as the longs 1 or 0.
        long __assignedId = collect004000(cursor, entity.chapter_id, PUT_FLAG_COMPLETE,
                __ID_current_read_img_order, entity.current_read_img_order, __ID_downStatus, entity.downStatus,
                __ID_can_read, entity.can_read, __ID_IsRead, entity.IsRead ? 1 : 0);
        // Afterwards the entity holds the key the store used. A chapter_id of 0 is replaced by a
        // newly assigned key, while a nonzero one comes back as given.
        entity.chapter_id = __assignedId;
        return __assignedId;
    }
}
