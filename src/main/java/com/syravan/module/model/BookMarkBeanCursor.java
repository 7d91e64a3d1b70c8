/*
 * Writes BookMarkBean entities into ObjectBox. All fields fit in one collect313311 call, so put
 * opens and completes the record at once. It then stores the returned id on the entity through
 * setMark_id, the same accessor the id getter in BookMarkBean_ reads.
 */
package com.syravan.module.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Entity cursors are used by ObjectBox internally to perform database
 * operations attached to a {@link Transaction}.
 *
 * Cursor wraps a native ObjectBox cursor and represents an {@link EntityInfo}.
 *
 */
public final class BookMarkBeanCursor extends Cursor<BookMarkBean> {
    @Internal
    static final class Factory implements CursorFactory<BookMarkBean> {
        @Override
        public Cursor<BookMarkBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BookMarkBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final BookMarkBean_.BookMarkBeanIdGetter ID_GETTER = BookMarkBean_.__ID_GETTER;

    private final static int __ID_book_id = BookMarkBean_.book_id.id;
    private final static int __ID_chapter_id = BookMarkBean_.chapter_id.id;
    private final static int __ID_addTime = BookMarkBean_.addTime.id;
    private final static int __ID_title = BookMarkBean_.title.id;
    private final static int __ID_content = BookMarkBean_.content.id;
    private final static int __ID_position = BookMarkBean_.position.id;
    private final static int __ID_coordinate = BookMarkBean_.coordinate.id;

    public BookMarkBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookMarkBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookMarkBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BookMarkBean entity) {
        String title = entity.getTitle();
        // A null title or content gets property id 0, so its String slot is skipped instead of
        // written.
        int __id = title != null ? __ID_title : 0;
        String content = entity.getContent();
        int __id2 = content != null ? __ID_content : 0;

        // Flag 3 sets both the start and complete flags, which makes this the only call for the
        // record. In slot order, title and content fill two String slots, and the third String and
        // the byte array are blank. book_id, chapter_id and addTime fill the long slots, and
        // position and coordinate fill two of the int slots. The float and double slots are blank.
        long __id3 = collect313311(cursor, entity.getMark_id(), 3,
                __id, title, __id2, content, 0, null, 0, null,
                __ID_book_id, entity.getBook_id(),
                __ID_chapter_id, entity.getChapter_id(),
                __ID_addTime, entity.getAddTime(),
                __ID_position, entity.getPosition(),
                __ID_coordinate, entity.getCoordinate(),
                0, 0,
                0, 0,
                0, 0);

        entity.setMark_id(__id3);
        return __id3;
    }
}
