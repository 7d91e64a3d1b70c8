/*
 * Metadata that describes VideoChapter to ObjectBox. Each persisted field gets one Property with
 * its position, model id, Java type and name. The getters return these properties, the id
 * property, entity id 12, the database name and the cursor factory. VideoChapterCursor reads the
 * property ids from here when it writes. The @Transient fields of VideoChapter have no Property
 * here, so they are never stored.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoChapter_ implements EntityInfo<VideoChapter> {

    /**
     * Returns an entity's chapter_id; both getIdGetter and VideoChapterCursor use it.
     */
    @Internal
    static final VideoChapterIdGetter __ID_GETTER = new VideoChapterIdGetter();
    /**
     * Must be initialized before the Property fields below, because each of them is built with
     * __INSTANCE and static fields initialize in textual order; moving it lower would hand them
     * null.
     */
    public static final VideoChapter_ __INSTANCE = new VideoChapter_();

    /**
     * Arguments are position, model property id, type and name; the extra true marks chapter_id as
     * the id property, and the final name is its column name.
     */
    public static final Property<VideoChapter> chapter_id = new Property(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");
    public static final Property<VideoChapter> video_id = new Property(__INSTANCE, 1, 2, long.class, "video_id");
    public static final Property<VideoChapter> last_chapter = new Property(__INSTANCE, 2, 3, long.class, "last_chapter");
    public static final Property<VideoChapter> next_chapter = new Property(__INSTANCE, 3, 4, long.class, "next_chapter");
    public static final Property<VideoChapter> mime_type = new Property(__INSTANCE, 4, 5, String.class, "mime_type");
    public static final Property<VideoChapter> seekToInAdvance = new Property(__INSTANCE, 5, 6, long.class, "seekToInAdvance");
    public static final Property<VideoChapter> title = new Property(__INSTANCE, 6, 7, String.class, "title");
    public static final Property<VideoChapter> cover = new Property(__INSTANCE, 7, 8, String.class, "cover");
    public static final Property<VideoChapter> downTime = new Property(__INSTANCE, 8, 9, long.class, "downTime");
    public static final Property<VideoChapter> resource_url = new Property(__INSTANCE, 9, 10, String.class, "resource_url");
    /**
     * Position 10 but model id 18. The second number need not follow the position order; it has to
     * match the property id the store's model uses.
     */
    public static final Property<VideoChapter> resource2_url = new Property(__INSTANCE, 10, 18, String.class, "resource2_url");
    public static final Property<VideoChapter> resource_local = new Property(__INSTANCE, 11, 11, String.class, "resource_local");
    public static final Property<VideoChapter> mTaskId = new Property(__INSTANCE, 12, 12, long.class, "mTaskId");
    public static final Property<VideoChapter> downStatus = new Property(__INSTANCE, 13, 13, int.class, "downStatus");
    public static final Property<VideoChapter> down_progress = new Property(__INSTANCE, 14, 14, int.class, "down_progress");
    public static final Property<VideoChapter> down_total = new Property(__INSTANCE, 15, 15, int.class, "down_total");
    public static final Property<VideoChapter> play_limit = new Property(__INSTANCE, 16, 16, int.class, "play_limit");
    public static final Property<VideoChapter> tag = new Property(__INSTANCE, 17, 17, String.class, "tag");
    /**
     * Array order follows positions 0 to 17, matching the first constructor argument of each
     * property.
     */
    public static final Property<VideoChapter>[] __ALL_PROPERTIES = new Property[]{
            chapter_id,
            video_id,
            last_chapter,
            next_chapter,
            mime_type,
            seekToInAdvance,
            title,
            cover,
            downTime,
            resource_url,
            resource2_url,
            resource_local,
            mTaskId,
            downStatus,
            down_progress,
            down_total,
            play_limit,
            tag
    };
    /**
     * Same object as chapter_id; getIdProperty returns it.
     */
    public static final Property<VideoChapter> __ID_PROPERTY = chapter_id;

    @Override
    public Property<VideoChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<VideoChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<VideoChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<VideoChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<VideoChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the literal 12, the same value as __ENTITY_ID below.
     */
    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * These constants are declared after the getters but still initialize during class loading, so
     * they are set before any getter can be called on __INSTANCE.
     */
    public static final String __DB_NAME = "VideoChapter";

    public static final int __ENTITY_ID = 12;

    public static final Class<VideoChapter> __ENTITY_CLASS = VideoChapter.class;

    public static final String __ENTITY_NAME = "VideoChapter";

    /**
     * Supplies VideoChapterCursor instances whenever the store opens a cursor for this entity.
     */
    public static final CursorFactory<VideoChapter> __CURSOR_FACTORY = new VideoChapterCursor.Factory();

    @Internal
    static final class VideoChapterIdGetter implements IdGetter<VideoChapter> {
        @Override
        public long getId(VideoChapter object) {
            return object.chapter_id;
        }
    }

}
