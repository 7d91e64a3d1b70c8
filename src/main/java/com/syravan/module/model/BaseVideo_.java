/*
 * Describes the BaseVideo entity to ObjectBox. It gives the entity name, the database name and
 * entity id 13, along with one Property constant per persisted field. video_id is marked as the id
 * property and is read through BaseVideoIdGetter. Rows are written through BaseVideoCursor, whose
 * static property ids come from these constants. Queries can also use the constants to name
 * fields, and the interface methods simply return the static values.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BaseVideo_ implements EntityInfo<BaseVideo> {
  /**
   * Reads the row id straight from video_id. BaseVideoCursor.getId delegates to this.
   */
  @Internal
  static final class BaseVideoIdGetter implements IdGetter<BaseVideo> {
    @Override
    public long getId(BaseVideo object) {
      return object.video_id;
    }
  }

  public static final String __ENTITY_NAME = "BaseVideo";

  public static final String __DB_NAME = "BaseVideo";

  /**
   * The entity id must match the one in the store model, or the store cannot map this class.
   */
  public static final int __ENTITY_ID = 13;

  public static final Class<BaseVideo> __ENTITY_CLASS = BaseVideo.class;

  public static final CursorFactory<BaseVideo> __CURSOR_FACTORY = new BaseVideoCursor.Factory();

  @Internal
  static final BaseVideoIdGetter __ID_GETTER = new BaseVideoIdGetter();

  /**
   * __INSTANCE must be initialised before the Property constants below, because each of them
   * receives it. Static fields initialise top to bottom, so moving it lower would pass them null.
   */
  public static final BaseVideo_ __INSTANCE = new BaseVideo_();

  /**
   * In each Property, the second argument is the position in __ALL_PROPERTIES and the third is the
   * property id the cursor writes with. The true flag and repeated name mark video_id as the id
   * property.
   */
  public static final Property<BaseVideo> video_id = new Property<>(__INSTANCE, 0, 1, long.class, "video_id", true, "video_id");

  public static final Property<BaseVideo> chapter_id = new Property<>(__INSTANCE, 1, 2, long.class, "chapter_id");

  public static final Property<BaseVideo> next_chapter = new Property<>(__INSTANCE, 2, 3, long.class, "next_chapter");

  public static final Property<BaseVideo> resource_url = new Property<>(__INSTANCE, 3, 4, String.class, "resource_url");

  /**
   * Position and id can differ: resource2_url is position 4 but id 17, and description is position
   * 17 but id 18. The cursor always uses the id.
   */
  public static final Property<BaseVideo> resource2_url = new Property<>(__INSTANCE, 4, 17, String.class, "resource2_url");

  public static final Property<BaseVideo> source_id = new Property<>(__INSTANCE, 5, 5, long.class, "source_id");

  public static final Property<BaseVideo> downStartTime = new Property<>(__INSTANCE, 6, 6, long.class, "downStartTime");

  public static final Property<BaseVideo> video_name = new Property<>(__INSTANCE, 7, 7, String.class, "video_name");

  public static final Property<BaseVideo> Chapter_text = new Property<>(__INSTANCE, 8, 8, String.class, "Chapter_text");

  public static final Property<BaseVideo> cover = new Property<>(__INSTANCE, 9, 9, String.class, "cover");

  public static final Property<BaseVideo> down_price = new Property<>(__INSTANCE, 10, 10, int.class, "down_price");

  public static final Property<BaseVideo> horizontal_cover = new Property<>(__INSTANCE, 11, 11, String.class, "horizontal_cover");

  public static final Property<BaseVideo> down_chapters = new Property<>(__INSTANCE, 12, 12, int.class, "down_chapters");

  public static final Property<BaseVideo> IsDown = new Property<>(__INSTANCE, 13, 13, boolean.class, "IsDown");

  public static final Property<BaseVideo> IsMovie = new Property<>(__INSTANCE, 14, 14, boolean.class, "IsMovie");

  public static final Property<BaseVideo> total_chapter = new Property<>(__INSTANCE, 15, 15, int.class, "total_chapter");

  public static final Property<BaseVideo> type = new Property<>(__INSTANCE, 16, 16, int.class, "type");

  public static final Property<BaseVideo> description = new Property<>(__INSTANCE, 17, 18, String.class, "description");

  /**
   * Array order must follow the position numbers 0 to 17 given to each Property above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<BaseVideo>[] __ALL_PROPERTIES = new Property[]{
      video_id,
      chapter_id,
      next_chapter,
      resource_url,
      resource2_url,
      source_id,
      downStartTime,
      video_name,
      Chapter_text,
      cover,
      down_price,
      horizontal_cover,
      down_chapters,
      IsDown,
      IsMovie,
      total_chapter,
      type,
      description
  };

  public static final Property<BaseVideo> __ID_PROPERTY = video_id;

  /**
   * These interface methods return the static values above, so each call yields the same shared
   * objects.
   */
  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<BaseVideo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<BaseVideo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<BaseVideo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<BaseVideo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<BaseVideo> getEntityClass() {
    return __ENTITY_CLASS;
  }
}
