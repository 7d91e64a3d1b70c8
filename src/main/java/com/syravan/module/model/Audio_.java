/*
 * Describes the Audio entity to the ObjectBox store: its name, numeric entity id, Java class, key
 * property, every persisted property, and how to get a cursor and an id for it. Each Property
 * pairs an ordinal, which is its position in __ALL_PROPERTIES (0 to 28), with a store id (1 to
 * 29), a Java type and a name, and AudioCursor copies those ids into its own constants. The
 * overridden getters only return static fields, so the one shared __INSTANCE answers every query.
 * Static fields initialize top to bottom, so __INSTANCE must already be set before the properties
 * that take it as their owner.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Audio".
 */
public final class Audio_ implements EntityInfo<Audio> {

    public static final String __ENTITY_NAME = "Audio";

    public static final String __DB_NAME = "Audio";

    public static final int __ENTITY_ID = 1;

    public static final Class<Audio> __ENTITY_CLASS = Audio.class;

    /**
     * Used by the store to build an AudioCursor, whose put is the write path for this entity.
     */
    public static final CursorFactory<Audio> __CURSOR_FACTORY = new AudioCursor.Factory();

    @Internal
    static final AudioIdGetter __ID_GETTER = new AudioIdGetter();

    /**
     * Declared before the properties because each Property constructor receives it; if it were
     * placed after them, the properties would see null.
     */
    public static final Audio_ __INSTANCE = new Audio_();

    /**
     * The only property flagged as the id (true), stored under the same name; it becomes
     * __ID_PROPERTY and is the field AudioIdGetter reads.
     */
    public static final Property<Audio> audio_id = new Property<>(__INSTANCE, 0, 1, long.class, "audio_id", true, "audio_id");

    /**
     * Arguments are owner, ordinal, store id, Java type and name; across all 29 properties the
     * store id is the ordinal plus one, for example ordinal 1 gives id 2 here.
     */
    public static final Property<Audio> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * is_vip, is_baoyue and is_collect are int typed, and AudioCursor writes them in its int
     * slots.
     */
    public static final Property<Audio> is_vip = new Property<>(__INSTANCE, 2, 3, int.class, "is_vip");

    public static final Property<Audio> is_baoyue = new Property<>(__INSTANCE, 3, 4, int.class, "is_baoyue");

    public static final Property<Audio> is_collect = new Property<>(__INSTANCE, 4, 5, int.class, "is_collect");

    public static final Property<Audio> cover = new Property<>(__INSTANCE, 5, 6, String.class, "cover");

    public static final Property<Audio> author = new Property<>(__INSTANCE, 6, 7, String.class, "author");

    public static final Property<Audio> hot_num = new Property<>(__INSTANCE, 7, 8, String.class, "hot_num");

    public static final Property<Audio> new_chapter = new Property<>(__INSTANCE, 8, 9, int.class, "new_chapter");

    public static final Property<Audio> allPercent = new Property<>(__INSTANCE, 9, 10, String.class, "allPercent");

    public static final Property<Audio> total_chapter = new Property<>(__INSTANCE, 10, 11, int.class, "total_chapter");

    /**
     * Together with audio_id, the three chapter ids are the only long-typed properties.
     */
    public static final Property<Audio> current_chapter_id = new Property<>(__INSTANCE, 11, 12, long.class, "current_chapter_id");

    public static final Property<Audio> chapter_id = new Property<>(__INSTANCE, 12, 13, long.class, "chapter_id");

    public static final Property<Audio> current_listen_chapter_id = new Property<>(__INSTANCE, 13, 14, long.class, "current_listen_chapter_id");

    public static final Property<Audio> current_chapter_text = new Property<>(__INSTANCE, 14, 15, String.class, "current_chapter_text");

    public static final Property<Audio> is_read = new Property<>(__INSTANCE, 15, 16, int.class, "is_read");

    public static final Property<Audio> current_chapter_displayOrder = new Property<>(__INSTANCE, 16, 17, int.class, "current_chapter_displayOrder");

    public static final Property<Audio> current_chapter_listen_displayOrder = new Property<>(__INSTANCE, 17, 18, int.class, "current_chapter_listen_displayOrder");

    public static final Property<Audio> Chapter_text = new Property<>(__INSTANCE, 18, 19, String.class, "Chapter_text");

    public static final Property<Audio> description = new Property<>(__INSTANCE, 19, 20, String.class, "description");

    public static final Property<Audio> BookselfPosition = new Property<>(__INSTANCE, 20, 21, int.class, "BookselfPosition");

    public static final Property<Audio> language = new Property<>(__INSTANCE, 21, 22, String.class, "language");

    public static final Property<Audio> display_label = new Property<>(__INSTANCE, 22, 23, String.class, "display_label");

    public static final Property<Audio> total_favors = new Property<>(__INSTANCE, 23, 24, String.class, "total_favors");

    public static final Property<Audio> play_num = new Property<>(__INSTANCE, 24, 25, String.class, "play_num");

    public static final Property<Audio> finished = new Property<>(__INSTANCE, 25, 26, String.class, "finished");

    public static final Property<Audio> down_chapters = new Property<>(__INSTANCE, 26, 27, int.class, "down_chapters");

    public static final Property<Audio> speed = new Property<>(__INSTANCE, 27, 28, String.class, "speed");

    /**
     * The only boolean property; AudioCursor stores it as 1 or 0.
     */
    public static final Property<Audio> isRecommend = new Property<>(__INSTANCE, 28, 29, boolean.class, "isRecommend");

    @SuppressWarnings("unchecked")
    public static final Property<Audio>[] __ALL_PROPERTIES = new Property[]{
            audio_id,
            name,
            is_vip,
            is_baoyue,
            is_collect,
            cover,
            author,
            hot_num,
            new_chapter,
            allPercent,
            total_chapter,
            current_chapter_id,
            chapter_id,
            current_listen_chapter_id,
            current_chapter_text,
            is_read,
            current_chapter_displayOrder,
            current_chapter_listen_displayOrder,
            Chapter_text,
            description,
            BookselfPosition,
            language,
            display_label,
            total_favors,
            play_num,
            finished,
            down_chapters,
            speed,
            isRecommend
    };

    /**
     * Returned by getIdProperty; it is the same object as audio_id.
     */
    public static final Property<Audio> __ID_PROPERTY = audio_id;

    @Override
    public Property<Audio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Audio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Audio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Audio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Audio> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class AudioIdGetter implements IdGetter<Audio> {
        @Override
        public long getId(Audio object) {
            return object.audio_id;
        }
    }
}
