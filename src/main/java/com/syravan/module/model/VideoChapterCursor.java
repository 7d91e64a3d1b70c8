/*
 * ObjectBox cursor that writes VideoChapter objects into the store and reads their ids. put splits
 * one entity across three native collect calls. The first call carries four strings, the second
 * three more strings and the numeric fields, and the third the remaining longs and ints together
 * with the id. The third call returns the stored id, which is copied back into the entity. Factory
 * builds these cursors for each transaction, and VideoChapter_ hands out that factory.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VideoChapterCursor extends Cursor<VideoChapter> {
    /**
     * Reads chapter_id so getId does not repeat the field access.
     */
    private static final VideoChapter_.VideoChapterIdGetter ID_GETTER = VideoChapter_.__ID_GETTER;
    /**
     * Property ids are copied once from VideoChapter_ into constants so that put does not look
     * them up on every write.
     */
    private static final int __ID_mime_type = VideoChapter_.mime_type.id;
    private static final int __ID_title = VideoChapter_.title.id;
    private static final int __ID_cover = VideoChapter_.cover.id;
    private static final int __ID_resource_url = VideoChapter_.resource_url.id;
    private static final int __ID_resource2_url = VideoChapter_.resource2_url.id;
    private static final int __ID_resource_local = VideoChapter_.resource_local.id;
    private static final int __ID_tag = VideoChapter_.tag.id;
    private static final int __ID_video_id = VideoChapter_.video_id.id;
    private static final int __ID_last_chapter = VideoChapter_.last_chapter.id;
    private static final int __ID_next_chapter = VideoChapter_.next_chapter.id;
    private static final int __ID_downTime = VideoChapter_.downTime.id;
    private static final int __ID_mTaskId = VideoChapter_.mTaskId.id;
    private static final int __ID_seekToInAdvance = VideoChapter_.seekToInAdvance.id;
    private static final int __ID_play_limit = VideoChapter_.play_limit.id;
    private static final int __ID_down_progress = VideoChapter_.down_progress.id;
    private static final int __ID_down_total = VideoChapter_.down_total.id;
    private static final int __ID_downStatus = VideoChapter_.downStatus.id;

    public VideoChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Each String property's id is replaced by 0 when its value is null, which tells the native
     * call to skip that slot. The first call passes flag 1 and the last passes flag 2, marking the
     * start and end of one record; the middle call passes 0.
     */
    @Override
    public final long put(VideoChapter entity) {
        String mime_type = entity.mime_type;
        int __id1 = mime_type != null ? __ID_mime_type : 0;
        String title = entity.title;
        int __id3 = title != null ? __ID_title : 0;
        String cover = entity.cover;
        int __id4 = cover != null ? __ID_cover : 0;
        String resource_url = entity.resource_url;
        int __id5 = resource_url != null ? __ID_resource_url : 0;
        Cursor.collect400000(this.cursor, 0L, 1, __id1, mime_type, __id3, title, __id4, cover, __id5, resource_url);
        String resource2_url = entity.resource2_url;
        int __id6 = resource2_url != null ? __ID_resource2_url : 0;
        String resource_local = entity.resource_local;
        int __id7 = resource_local != null ? __ID_resource_local : 0;
        String tag = entity.tag;
        int __id8 = tag != null ? __ID_tag : 0;
        // The "0, null" pair is an unused fourth string slot, and the trailing zero pairs are
        // empty float and double slots; the longs and ints between them carry the chapter links
        // and download counters.
        Cursor.collect313311(this.cursor, 0L, 0, __id6, resource2_url, __id7, resource_local, __id8, tag, 0, null, __ID_video_id, entity.video_id, __ID_last_chapter, entity.last_chapter, __ID_next_chapter, entity.next_chapter, __ID_downStatus, entity.downStatus, __ID_down_progress, entity.down_progress, __ID_down_total, entity.down_total, 0, 0.0F, 0, 0.0);
        // Passes the entity's own chapter_id as the record id. Because the id is assignable, the
        // returned value is the id the row was stored under.
        long __assignedId = Cursor.collect004000(this.cursor, entity.chapter_id, 2, __ID_seekToInAdvance, entity.seekToInAdvance, __ID_downTime, entity.downTime, __ID_mTaskId, entity.mTaskId, __ID_play_limit, entity.play_limit);
        // Writes the id back so that the caller's object matches the stored row.
        entity.chapter_id = __assignedId;
        return __assignedId;
    }


    /**
     * Creates a VideoChapterCursor bound to a transaction and store;
     * VideoChapter_.__CURSOR_FACTORY holds one instance.
     */
    @Internal
    static final class Factory implements CursorFactory<VideoChapter> {
        @Override
        public Cursor<VideoChapter> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoChapterCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
