/*
 * Writes Audio entities into an ObjectBox store field by field through the native cursor. Property
 * ids are copied once from the Audio_ metadata into static ints, so put passes only numbers and
 * values, while getId reads the key through the shared Audio_ id getter. One put spreads a single
 * record over six collect calls grouped by value type, and only the last call completes the record
 * and yields the stored id. Audio_ builds this cursor through the nested Factory whenever the
 * store needs one for a transaction.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Audio". It only accesses pre-resolved property ids.
 */
public final class AudioCursor extends Cursor<Audio> {
    /**
     * Shared with Audio_, so this cursor and the store read the key through the same getter, which
     * returns audio_id.
     */
    private final static Audio_.AudioIdGetter ID_GETTER = Audio_.__ID_GETTER;

    /**
     * Each id is read from the matching Audio_ property when the class loads, so these constants
     * always follow the ids declared there (name is 2, isRecommend is 29).
     */
    private final static int __ID_name = Audio_.name.id;
    private final static int __ID_is_vip = Audio_.is_vip.id;
    private final static int __ID_is_baoyue = Audio_.is_baoyue.id;
    private final static int __ID_is_collect = Audio_.is_collect.id;
    private final static int __ID_cover = Audio_.cover.id;
    private final static int __ID_author = Audio_.author.id;
    private final static int __ID_hot_num = Audio_.hot_num.id;
    private final static int __ID_new_chapter = Audio_.new_chapter.id;
    private final static int __ID_allPercent = Audio_.allPercent.id;
    private final static int __ID_total_chapter = Audio_.total_chapter.id;
    private final static int __ID_current_chapter_id = Audio_.current_chapter_id.id;
    private final static int __ID_chapter_id = Audio_.chapter_id.id;
    private final static int __ID_current_listen_chapter_id = Audio_.current_listen_chapter_id.id;
    private final static int __ID_current_chapter_text = Audio_.current_chapter_text.id;
    private final static int __ID_is_read = Audio_.is_read.id;
    private final static int __ID_current_chapter_displayOrder = Audio_.current_chapter_displayOrder.id;
    private final static int __ID_current_chapter_listen_displayOrder = Audio_.current_chapter_listen_displayOrder.id;
    private final static int __ID_Chapter_text = Audio_.Chapter_text.id;
    private final static int __ID_description = Audio_.description.id;
    private final static int __ID_BookselfPosition = Audio_.BookselfPosition.id;
    private final static int __ID_language = Audio_.language.id;
    private final static int __ID_display_label = Audio_.display_label.id;
    private final static int __ID_total_favors = Audio_.total_favors.id;
    private final static int __ID_play_num = Audio_.play_num.id;
    private final static int __ID_finished = Audio_.finished.id;
    private final static int __ID_down_chapters = Audio_.down_chapters.id;
    private final static int __ID_speed = Audio_.speed.id;
    private final static int __ID_isRecommend = Audio_.isRecommend.id;

    /**
     * tx and cursor are the open transaction and native cursor handle; every collect call in put
     * writes through that handle.
     */
    public AudioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Audio_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Audio entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Audio entity) {
        String name = entity.name;
        // A null string gets property id 0 instead of its real id, so the collect call skips it
        // and the field is left absent; every string field below follows the same rule.
        int __id1 = name != null ? __ID_name : 0;
        String cover = entity.cover;
        int __id5 = cover != null ? __ID_cover : 0;
        String author = entity.author;
        int __id6 = author != null ? __ID_author : 0;
        String hot_num = entity.hot_num;
        int __id7 = hot_num != null ? __ID_hot_num : 0;
        // Flag 1 starts a new record and the calls that follow pass 0 to keep adding to it, so
        // this call has to come first.
        collect400000(cursor, 0, 1, __id1, name, __id5, cover, __id6, author, __id7, hot_num);

        String allPercent = entity.allPercent;
        int __id10 = allPercent != null ? __ID_allPercent : 0;
        String current_chapter_text = entity.current_chapter_text;
        int __id15 = current_chapter_text != null ? __ID_current_chapter_text : 0;
        String Chapter_text = entity.Chapter_text;
        int __id19 = Chapter_text != null ? __ID_Chapter_text : 0;
        String description = entity.description;
        int __id20 = description != null ? __ID_description : 0;
        collect400000(cursor, 0, 0, __id10, allPercent, __id15, current_chapter_text, __id19, Chapter_text, __id20, description);

        String language = entity.language;
        int __id22 = language != null ? __ID_language : 0;
        String display_label = entity.display_label;
        int __id23 = display_label != null ? __ID_display_label : 0;
        String total_favors = entity.total_favors;
        int __id24 = total_favors != null ? __ID_total_favors : 0;
        String play_num = entity.play_num;
        int __id25 = play_num != null ? __ID_play_num : 0;
        collect400000(cursor, 0, 0, __id22, language, __id23, display_label, __id24, total_favors, __id25, play_num);

        String finished = entity.finished;
        int __id26 = finished != null ? __ID_finished : 0;
        String speed = entity.speed;
        int __id28 = speed != null ? __ID_speed : 0;
        // Takes the last two strings, the three long chapter ids and the three int flags; every
        // slot passed with id 0 carries nothing.
        collect313311(cursor, 0, 0, __id26, finished, __id28, speed, 0, null, 0, null, __ID_current_chapter_id, entity.current_chapter_id, __ID_chapter_id, entity.chapter_id, __ID_current_listen_chapter_id, entity.current_listen_chapter_id, __ID_is_vip, entity.is_vip, __ID_is_baoyue, entity.is_baoyue, __ID_is_collect, entity.is_collect, 0, 0, 0, 0);

        long new_chapter = entity.new_chapter;
        // The int fields here and in the next call are passed as long values.
        collect004000(cursor, 0, 0, __ID_new_chapter, new_chapter, __ID_total_chapter, entity.total_chapter, __ID_is_read, entity.is_read, __ID_current_chapter_displayOrder, entity.current_chapter_displayOrder);

        // Last call: it passes the current audio_id and flag 2 to complete the record, and returns
        // the id the store kept, which is a newly assigned one when audio_id is 0. isRecommend is
        // stored as 1 for true and 0 for false.
        long audio_id = collect004000(cursor, entity.audio_id, 2, __ID_current_chapter_listen_displayOrder, entity.current_chapter_listen_displayOrder, __ID_BookselfPosition, entity.BookselfPosition, __ID_down_chapters, entity.down_chapters, __ID_isRecommend, entity.isRecommend ? 1 : 0);
        // Written back so that a later put of the same object updates this record instead of
        // inserting another.
        entity.audio_id = audio_id;
        return audio_id;
    }

    @Internal
    static final class Factory implements CursorFactory<Audio> {
        @Override
        public Cursor<Audio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AudioCursor(tx, cursor, boxStore);
        }
    }
}
