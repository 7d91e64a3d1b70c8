/*
 * Writes Downoption entities into an ObjectBox store. put reads each field from the entity and
 * hands the fields to the native cursor in three collect calls: the first is flagged
 * PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE and returns the stored ID. The
 * property IDs it passes come from Downoption_. The nested Factory is the object Downoption_
 * exposes so that the store can build a cursor for each transaction.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/** Cursor for {@link Downoption}. */
public final class DownoptionCursor extends Cursor<Downoption> {
  private static final Downoption_.DownoptionIdGetter ID_GETTER = Downoption_.__ID_GETTER;

  /**
   * Property IDs are copied from Downoption_ once, when the class loads, so put does not look them
   * up on every call.
   */
  private static final int __ID_label = Downoption_.label.id;
  private static final int __ID_s_chapter = Downoption_.s_chapter.id;
  private static final int __ID_down_num = Downoption_.down_num.id;
  private static final int __ID_down_cunrrent_num = Downoption_.down_cunrrent_num.id;
  private static final int __ID_file_name = Downoption_.file_name.id;
  private static final int __ID_isdown = Downoption_.isdown.id;
  private static final int __ID_book_id = Downoption_.book_id.id;
  private static final int __ID_cover = Downoption_.cover.id;
  private static final int __ID_bookname = Downoption_.bookname.id;
  private static final int __ID_description = Downoption_.description.id;
  private static final int __ID_downoption_size = Downoption_.downoption_size.id;
  private static final int __ID_downoption_date = Downoption_.downoption_date.id;
  private static final int __ID_start_order = Downoption_.start_order.id;
  private static final int __ID_end_order = Downoption_.end_order.id;
  private static final int __ID_showHead = Downoption_.showHead.id;
  private static final int __ID_downTime = Downoption_.downTime.id;

  public DownoptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Downoption_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Downoption entity) {
    // Delegates to Downoption_'s getter, which returns the entity's id field.
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(Downoption entity) {
    String label = entity.label;
    // A null string gets property ID 0, which tells the collect call to skip that slot, so null
    // strings are not written.
    int __id1 = label != null ? __ID_label : 0;
    String file_name = entity.file_name;
    int __id6 = file_name != null ? __ID_file_name : 0;
    String cover = entity.cover;
    int __id9 = cover != null ? __ID_cover : 0;
    String bookname = entity.bookname;
    int __id10 = bookname != null ? __ID_bookname : 0;
    // The first call opens the put and carries four of the six strings.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, label, __id6, file_name, __id9, cover, __id10, bookname);
    String description = entity.description;
    int __id11 = description != null ? __ID_description : 0;
    String downoption_size = entity.downoption_size;
    int __id12 = downoption_size != null ? __ID_downoption_size : 0;
    // The middle call carries the other two strings plus three longs and three ints; unused slots
    // are passed with ID 0.
    collect313311(cursor, 0, 0,
            __id11, description, __id12, downoption_size, 0, null, 0, null,
            __ID_s_chapter, entity.s_chapter, __ID_book_id, entity.book_id, __ID_downoption_date, entity.downoption_date,
            __ID_down_num, entity.down_num, __ID_down_cunrrent_num, entity.down_cunrrent_num, __ID_start_order, entity.start_order,
            0, 0, 0, 0);
    // The last call passes entity.id, and booleans are sent as 1 or 0. The ID it returns is
    // written back, so a new entity with id 0 learns the ID the store assigned.
    long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
            __ID_downTime, entity.downTime, __ID_end_order, entity.end_order, __ID_isdown, entity.isdown ? 1 : 0,
            __ID_showHead, entity.showHead ? 1 : 0);
    entity.id = __assignedId;
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<Downoption> {
    @Override
    public Cursor<Downoption> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DownoptionCursor(tx, cursor, boxStore);
    }
  }
}
