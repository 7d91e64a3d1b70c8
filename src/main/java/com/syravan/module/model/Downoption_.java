/*
 * Describes the Downoption entity to ObjectBox. It holds one shared __INSTANCE, one Property per
 * stored field with its index, property ID and Java type, and the lookups that EntityInfo
 * requires. DownoptionCursor reads its property IDs from here when it writes. The overridden
 * methods hand the store the property array, the ID property, the cursor factory and the ID
 * getter. Names and numbers must stay in step with the database model.
 */
package com.syravan.module.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Downoption". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Downoption_ implements EntityInfo<Downoption> {

  public static final String __DB_NAME = "Downoption";

  /**
   * getEntityId returns 8 as a literal rather than reading this constant, so both must change
   * together.
   */
  public static final int __ENTITY_ID = 8;

  public static final String __ENTITY_NAME = "Downoption";

  // Keep __INSTANCE above the properties that reference it.

  public static final Downoption_ __INSTANCE = new Downoption_();

  /**
   * Only the id property is flagged as the ID. Each Property takes its position in
   * __ALL_PROPERTIES and then its property ID, and here the ID is always one higher than the
   * position: label, for example, has position 1 and ID 2.
   */
  public static final Property<Downoption> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<Downoption> label =
      new Property<>(__INSTANCE, 1, 2, String.class, "label");

  public static final Property<Downoption> s_chapter =
      new Property<>(__INSTANCE, 2, 3, long.class, "s_chapter");

  public static final Property<Downoption> down_num =
      new Property<>(__INSTANCE, 3, 4, int.class, "down_num");

  public static final Property<Downoption> down_cunrrent_num =
      new Property<>(__INSTANCE, 4, 5, int.class, "down_cunrrent_num");

  public static final Property<Downoption> file_name =
      new Property<>(__INSTANCE, 5, 6, String.class, "file_name");

  /**
   * Booleans are declared as boolean.class here, and DownoptionCursor writes them as 1 or 0.
   */
  public static final Property<Downoption> isdown =
      new Property<>(__INSTANCE, 6, 7, boolean.class, "isdown");

  public static final Property<Downoption> book_id =
      new Property<>(__INSTANCE, 7, 8, long.class, "book_id");

  public static final Property<Downoption> cover =
      new Property<>(__INSTANCE, 8, 9, String.class, "cover");

  public static final Property<Downoption> bookname =
      new Property<>(__INSTANCE, 9, 10, String.class, "bookname");

  public static final Property<Downoption> description =
      new Property<>(__INSTANCE, 10, 11, String.class, "description");

  public static final Property<Downoption> downoption_size =
      new Property<>(__INSTANCE, 11, 12, String.class, "downoption_size");

  public static final Property<Downoption> downoption_date =
      new Property<>(__INSTANCE, 12, 13, long.class, "downoption_date");

  public static final Property<Downoption> start_order =
      new Property<>(__INSTANCE, 13, 14, int.class, "start_order");

  public static final Property<Downoption> end_order =
      new Property<>(__INSTANCE, 14, 15, int.class, "end_order");

  public static final Property<Downoption> showHead =
      new Property<>(__INSTANCE, 15, 16, boolean.class, "showHead");

  public static final Property<Downoption> downTime =
      new Property<>(__INSTANCE, 16, 17, long.class, "downTime");

  /**
   * The order of this array matches the position given to each Property; adding a field means
   * adding a Property and extending this array to match.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Downoption>[] __ALL_PROPERTIES = new Property[]{
      id,
      label,
      s_chapter,
      down_num,
      down_cunrrent_num,
      file_name,
      isdown,
      book_id,
      cover,
      bookname,
      description,
      downoption_size,
      downoption_date,
      start_order,
      end_order,
      showHead,
      downTime
  };

  public static final Property<Downoption> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  public static final Class<Downoption> __ENTITY_CLASS = Downoption.class;

  /**
   * The shared factory the store uses to open DownoptionCursor instances.
   */
  public static final CursorFactory<Downoption> __CURSOR_FACTORY = new DownoptionCursor.Factory();

  @Internal
  static final DownoptionIdGetter __ID_GETTER = new DownoptionIdGetter();

  @Override
  public Property<Downoption>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Downoption> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<Downoption> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<Downoption> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    // Returns the literal rather than __DB_NAME, so the two strings must be kept identical; the
    // same holds for getEntityName and __ENTITY_NAME.
    return "Downoption";
  }

  @Override
  public int getEntityId() {
    return 8;
  }

  @Override
  public String getEntityName() {
    return "Downoption";
  }

  @Override
  public Class<Downoption> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Internal
  static final class DownoptionIdGetter implements IdGetter<Downoption> {
    @Override
    public long getId(Downoption object) {
      // Reads the public id field directly, with no reflection.
      return object.id;
    }
  }
}
