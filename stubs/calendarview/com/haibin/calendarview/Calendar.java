/** Stand-in for haibin's Calendar day (not served here): year, month (from 1) and day; the stand-in
 *  keeps no lunar calendar, so the lunar text is empty. */
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return "";
    }
}
