/*
 * Describes the AudioChapter entity to ObjectBox: its database name, its numeric entity id, a
 * cursor factory, an id getter, and one Property per stored field. Query code uses the static
 * Property constants directly, while the store reads the same metadata through the EntityInfo
 * overrides, each of which returns one static field. The singleton __INSTANCE is declared before
 * the Property constants because static fields initialise in order and each constant is built with
 * that instance as its owning entity; moved below them, it would still be null when they are
 * created.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AudioChapter". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AudioChapter_ implements EntityInfo<AudioChapter> {
  // @formatter:off
  public static final Class<AudioChapter> __ENTITY_CLASS = AudioChapter.class;
  public static final String __DB_NAME = "AudioChapter";
  public static final int __ENTITY_ID = 2;
  public static final String __ENTITY_NAME = "AudioChapter";

  
  /**
   * Supplies the store with AudioChapterCursor instances, which read and write this entity.
   */
  public static final CursorFactory<AudioChapter> __CURSOR_FACTORY = new AudioChapterCursor.Factory();
    @Internal
  static final AudioChapterIdGetter __ID_GETTER = new AudioChapterIdGetter();
  public static final AudioChapter_ __INSTANCE = new AudioChapter_();

  /**
   * Arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the property id,
   * the Java type and the name; the extra true marks this as the id property, and the last
   * argument gives its database name.
   */
  public static final Property<AudioChapter> chapter_id = new Property<>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");
  public static final Property<AudioChapter> audio_id = new Property<>(__INSTANCE, 1, 2, long.class, "audio_id");
  public static final Property<AudioChapter> is_read = new Property<>(__INSTANCE, 2, 3, int.class, "is_read");
  /**
   * Ordinal and property id diverge here: created_at sits at position 3 but carries id 20. The
   * fields before it have an id one above their ordinal (chapter_id 0/1), while read_progress
   * through path have equal values (4/4 up to 19/19).
   */
  public static final Property<AudioChapter> created_at = new Property<>(__INSTANCE, 3, 20, long.class, "created_at");
  public static final Property<AudioChapter> read_progress = new Property<>(__INSTANCE, 4, 4, long.class, "read_progress");
  public static final Property<AudioChapter> chapter_title = new Property<>(__INSTANCE, 5, 5, String.class, "chapter_title");
  public static final Property<AudioChapter> content = new Property<>(__INSTANCE, 6, 6, String.class, "content");
  public static final Property<AudioChapter> duration_time = new Property<>(__INSTANCE, 7, 7, String.class, "duration_time");
  public static final Property<AudioChapter> play_num = new Property<>(__INSTANCE, 8, 8, String.class, "play_num");
  public static final Property<AudioChapter> update_time = new Property<>(__INSTANCE, 9, 9, String.class, "update_time");
  public static final Property<AudioChapter> duration_second = new Property<>(__INSTANCE, 10, 10, int.class, "duration_second");
  public static final Property<AudioChapter> display_order = new Property<>(__INSTANCE, 11, 11, int.class, "display_order");
  public static final Property<AudioChapter> is_vip = new Property<>(__INSTANCE, 12, 12, int.class, "is_vip");
  public static final Property<AudioChapter> can_read = new Property<>(__INSTANCE, 13, 13, int.class, "can_read");
  public static final Property<AudioChapter> is_preview = new Property<>(__INSTANCE, 14, 14, int.class, "is_preview");
  public static final Property<AudioChapter> size = new Property<>(__INSTANCE, 15, 15, int.class, "size");
  public static final Property<AudioChapter> last_chapter = new Property<>(__INSTANCE, 16, 16, long.class, "last_chapter");
  public static final Property<AudioChapter> next_chapter = new Property<>(__INSTANCE, 17, 17, long.class, "next_chapter");
  public static final Property<AudioChapter> status = new Property<>(__INSTANCE, 18, 18, int.class, "status");
  public static final Property<AudioChapter> path = new Property<>(__INSTANCE, 19, 19, String.class, "path");
  
  /**
   * All 20 properties are listed in ordinal order, 0 to 19, so index i holds the property whose
   * ordinal is i.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AudioChapter>[] __ALL_PROPERTIES = new Property[] {
    chapter_id,
    audio_id,
    is_read,
    created_at,
    read_progress,
    chapter_title,
    content,
    duration_time,
    play_num,
    update_time,
    duration_second,
    display_order,
    is_vip,
    can_read,
    is_preview,
    size,
    last_chapter,
    next_chapter,
    status,
    path
  };
  /**
   * chapter_id is the only property built with the id flag set, and it is also the field that
   * __ID_GETTER reads.
   */
  public static final Property<AudioChapter> __ID_PROPERTY = chapter_id;
  // @formatter:on

  @Override
  public Class<AudioChapter> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Property<AudioChapter>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }
  @Override
  public CursorFactory<AudioChapter> getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  @Override
  public IdGetter<AudioChapter> getIdGetter() {
    return __ID_GETTER;
  }
  @Override
  public Property<AudioChapter> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Internal
  static final class AudioChapterIdGetter implements IdGetter<AudioChapter> {
    @Override
    public long getId(AudioChapter object) {
      // Reads the field directly rather than through a getter; passing a null object throws
      // NullPointerException.
      return object.chapter_id;
    }
  }

}
