/*
 * Formats chat message timestamps and decides whether two messages are close enough in time to
 * share one time header.
 */
package com.syravan.module.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息的时间显示
 */
public class ImDateUtil {

    //两条消息相隔不超过这个时间（毫秒）就不再显示时间条目
    private static final long INTERVAL_IN_MILLISECONDS = 5 * 60 * 1000;

    /**
     * True when the gap is under 300000 ms (5 minutes). Math.abs makes argument order irrelevant,
     * and a gap of exactly 5 minutes counts as far apart.
     */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    /**
     * 今天：HH:mm，昨天：昨天 HH:mm，今年：MM-dd HH:mm，其他：yyyy-MM-dd HH:mm
     */
    public static String getTimestampString(long time) {
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) == msg.get(Calendar.YEAR)) {
            // The day-of-year difference is only compared within one calendar year. A message from
            // the last day of the previous year, viewed on the first day of this one, takes the
            // full-year branch. A future timestamp gives a negative value and falls to MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                pattern = "昨天 HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
