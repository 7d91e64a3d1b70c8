/*
 * Writes LocalNotesBean objects through an ObjectBox native cursor. The nested Factory makes one
 * cursor per transaction, put hands each field to the native collect calls together with its model
 * property id, and getId reads book_id through the id getter shared with LocalNotesBean_. The
 * property ids are copied from LocalNotesBean_ once, when this class loads, so they always match
 * that metadata.
 */
package com.syravan.module.ui.localshell.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Entity cursors are used by ObjectBox internally to perform database
 * operations attached to a {@link Transaction}.
 * Cursor wraps a native ObjectBox cursor and represents an {@link EntityInfo}.
 */
public final class LocalNotesBeanCursor extends Cursor<LocalNotesBean> {
    @Internal
    static final class Factory implements CursorFactory<LocalNotesBean> {
        @Override
        public Cursor<LocalNotesBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LocalNotesBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final LocalNotesBean_.LocalNotesBeanIdGetter ID_GETTER = LocalNotesBean_.__ID_GETTER;


    /**
     * These are cached model property ids: frombookTitle is 2 through day_id, which is 6. put
     * passes them so the store knows which property each value fills.
     */
    private final static int __ID_frombookTitle = LocalNotesBean_.frombookTitle.id;
    private final static int __ID_notesTime = LocalNotesBean_.notesTime.id;
    private final static int __ID_notesContent = LocalNotesBean_.notesContent.id;
    private final static int __ID_notesTitle = LocalNotesBean_.notesTitle.id;
    private final static int __ID_day_id = LocalNotesBean_.day_id.id;


    /**
     * Binds the cursor to LocalNotesBean_.__INSTANCE, whose property list describes the values
     * this cursor reads and writes.
     */
    public LocalNotesBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalNotesBean_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the metadata's getter, so the cursor and the EntityInfo read book_id the same
     * way.
     */
    @Override
    public final long getId(LocalNotesBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LocalNotesBean entity) {
        // A null string gets property id 0, so collect skips that slot.
        String frombookTitle = entity.frombookTitle;
        int __id1 = frombookTitle != null ? __ID_frombookTitle : 0;
        String notesTime = entity.notesTime;
        int __id2 = notesTime != null ? __ID_notesTime : 0;
        String notesContent = entity.notesContent;
        int __id3 = notesContent != null ? __ID_notesContent : 0;
        String notesTitle = entity.notesTitle;
        int __id4 = notesTitle != null ? __ID_notesTitle : 0;
        // Flag 1 opens the put with the four strings; the call with flag 2 carries day_id and
        // commits under the current book_id.
        collect400000(cursor, 0, 1, __id1, frombookTitle, __id2, notesTime,
                __id3, notesContent, __id4, notesTitle);
        // book_id is passed as the id to store under, and the call returns the id the store
        // actually used.
        long __assignedId = collect004000(cursor, entity.book_id, 2,
                __ID_day_id, entity.day_id, 0, 0,
                0, 0, 0, 0);
        // Writes the returned id back so that after put the caller's object carries the id it was
        // stored under.
        entity.book_id = __assignedId;
        return __assignedId;
    }
}
