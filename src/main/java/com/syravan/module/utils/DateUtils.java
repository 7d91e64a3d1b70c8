/*
 * Formats dates with SimpleDateFormat in the device's default locale, building a new formatter on
 * each call so no formatter instance is shared between threads.
 */
package com.syravan.module.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public class DateUtils {

    /**
     * 当前时间，用作文件名
     */
    public static String getCurTimeString() {
        // Gives 17 digits, year through milliseconds, with no separators, so names made from it
        // sort by time.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * @param time 毫秒
     */
    public static String getDateString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 是否为整数（如 26.0）
     */
    public static boolean isInteger(float number) {
        // The cast truncates toward zero: 26.0f compares equal to 26, while 26.5f compares 26.5
        // with 26 and gives false.
        return number == (int) number;
    }
}
