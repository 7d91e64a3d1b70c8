/*
 * Writes BaseVideo objects into the ObjectBox native store. put sends the persisted fields in
 * three collect calls. The first is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so they
 * must run in that order on one cursor. Strings that are null are sent with property id 0, so the
 * store skips them. The id returned by the last call is written back into video_id. The property
 * ids it uses are read once from BaseVideo_, and the nested Factory is what BaseVideo_ hands out
 * to create cursors.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BaseVideoCursor extends Cursor<BaseVideo> {
    /**
     * Property ids are cached in static finals so each put avoids the lookups. They must stay in
     * step with the ids declared in BaseVideo_.
     */
    private static final BaseVideo_.BaseVideoIdGetter ID_GETTER = BaseVideo_.__ID_GETTER;
    private static final int __ID_chapter_id = BaseVideo_.chapter_id.id;
    private static final int __ID_next_chapter = BaseVideo_.next_chapter.id;
    private static final int __ID_resource_url = BaseVideo_.resource_url.id;
    private static final int __ID_resource2_url = BaseVideo_.resource2_url.id;
    private static final int __ID_source_id = BaseVideo_.source_id.id;
    private static final int __ID_downStartTime = BaseVideo_.downStartTime.id;
    private static final int __ID_video_name = BaseVideo_.video_name.id;
    private static final int __ID_Chapter_text = BaseVideo_.Chapter_text.id;
    private static final int __ID_cover = BaseVideo_.cover.id;
    private static final int __ID_down_price = BaseVideo_.down_price.id;
    private static final int __ID_horizontal_cover = BaseVideo_.horizontal_cover.id;
    private static final int __ID_down_chapters = BaseVideo_.down_chapters.id;
    private static final int __ID_IsDown = BaseVideo_.IsDown.id;
    private static final int __ID_IsMovie = BaseVideo_.IsMovie.id;
    private static final int __ID_total_chapter = BaseVideo_.total_chapter.id;
    private static final int __ID_type = BaseVideo_.type.id;
    private static final int __ID_description = BaseVideo_.description.id;

    /**
     * A cursor is bound to one transaction and is made through Factory, not directly by callers.
     */
    public BaseVideoCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, BaseVideo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BaseVideo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BaseVideo entity) {
        String resource_url = entity.resource_url;
        // A null string gets property id 0, which tells collect to skip that slot instead of
        // writing null.
        int __id5 = resource_url != null ? __ID_resource_url : 0;
        String resource2_url = entity.resource2_url;
        int __id6 = resource2_url != null ? __ID_resource2_url : 0;
        String video_name = entity.video_name;
        int __id7 = video_name != null ? __ID_video_name : 0;
        String Chapter_text = entity.Chapter_text;
        int __id8 = Chapter_text != null ? __ID_Chapter_text : 0;
        // Opens the put with four string properties. PUT_FLAG_FIRST marks the start of a
        // multi-call write.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, resource_url, __id6, resource2_url, __id7, video_name, __id8, Chapter_text);

        String cover = entity.cover;
        int __id10 = cover != null ? __ID_cover : 0;
        String horizontal_cover = entity.horizontal_cover;
        int __id11 = horizontal_cover != null ? __ID_horizontal_cover : 0;
        String description = entity.description;
        int __id18 = description != null ? __ID_description : 0;
        // Middle batch: three nullable strings plus an unused string slot, then three long and
        // three int properties. The trailing zero pairs fill slots this entity does not need.
        collect313311(cursor, 0, 0, __id10, cover, __id11, horizontal_cover, __id18, description, 0, null, __ID_chapter_id, entity.chapter_id, __ID_next_chapter, entity.next_chapter, __ID_source_id, entity.source_id,
                __ID_down_price, entity.down_price, __ID_down_chapters, entity.down_chapters, __ID_total_chapter, entity.total_chapter, 0, 0, 0, 0);

        // Last batch: PUT_FLAG_COMPLETE finishes the write. The id the store returns is stored on
        // the entity, so the caller's object carries its row id.
        entity.video_id = collect004000(cursor, entity.video_id, PUT_FLAG_COMPLETE,
                __ID_downStartTime, entity.downStartTime,
                __ID_type, entity.type,
                __ID_IsDown, entity.IsDown ? 1 : 0,
                __ID_IsMovie, entity.IsMovie ? 1 : 0
        );
        return entity.video_id;
    }

    /**
     * Lets the store create a BaseVideoCursor for each transaction. BaseVideo_ exposes it as
     * __CURSOR_FACTORY.
     */
    @Internal
    static final class Factory implements CursorFactory<BaseVideo> {
        @Override
        public Cursor<BaseVideo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BaseVideoCursor(tx, cursor, boxStore);
        }
    }
}
