/*
 * Plain entity for a local note: ObjectBox stores its public fields, and the calendar page fills
 * them in and looks notes up by day_id.
 */
package com.syravan.module.ui.localshell.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A note of the local mode (ObjectBox "LocalNotesBean", see LocalNotesBean_). book_id is the
 * note's own id; day_id is the day it was written (yyyyMMdd), which the calendar page looks up.
 */
@Entity
public class LocalNotesBean {
    @Id(assignable = true)
    public long book_id;
    /** 摘自的书名 */
    public String frombookTitle;
    /** 记录时间 */
    public String notesTime;
    public String notesContent;
    public String notesTitle;
    public int day_id;

    public LocalNotesBean() {
    }
}
