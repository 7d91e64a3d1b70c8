/*
 * Stateless string helpers for the reader: trimming with a wider blank set, relative time labels,
 * half-width to full-width conversion, a leading punctuation check and string resource lookups.
 * Resources come from the application context. The date helpers build a fresh SimpleDateFormat on
 * each call and use the default time zone.
 */
package com.syravan.module.ui.read.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.syravan.module.base.BWNApplicationLike;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtils {
    /**
     * Character codes isSpace accepts as blank.
     */
    private static final int SPACE_32 = 32;
    private static final int SPACE_160 = 160;
    private static final int SPACE_8195 = 8195;
    private static final int SPACE_8194 = 8194;
    private static final int SPACE_8197 = 8197;
    private static final int SPACE_8201 = 8201;
    private static final int SPACE_12288 = 12288;
    private static final int TIME_UNIT = 60;
    private static final int HOUR_OF_DAY = 24;
    private static final int DAY_OF_YESTERDAY = 2;

    /**
     * Trims like String.trim but with isSpace's set; null or empty input is returned as is, and
     * the same instance comes back when nothing is trimmed.
     */
    public static String getNonBlankChar(String CC) {
        if (TextUtils.isEmpty(CC)) {
            return CC;
        }
        char[] ca = CC.toCharArray();
        int st = 0;
        int len = ca.length;
        while ((st < len)&&isSpace(ca[st]) ) {
            st++;
        }
        // The st < len guard handles all-blank input: "   " ends with st = 3, so substring(3, 3)
        // returns "".
        while ((st < len) && isSpace(ca[len - 1])) {
            len--;
        }
        return ((st > 0) || (len < ca.length)) ? CC.substring(st, len) : CC;
    }
    public static boolean isSpace(char In) {

        return In == SPACE_32 || In == SPACE_12288 || In == SPACE_160 || In == SPACE_8194 ||
                In == SPACE_8195 || In == SPACE_8197 || In == SPACE_8201;
    }

    /**
     * Returns content unchanged; context is not used.
     */
    public static String convertCC(String content, Context context) {
        return content;
    }

    @SuppressLint("SimpleDateFormat")
    public static String dateConvert(String source, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        Date date;
        Calendar calendar = Calendar.getInstance();
        String result = "";
        try {
            date = format.parse(source);
            long nowTime = calendar.getTimeInMillis();
            // The calendar is moved to the parsed time, so the hour check below reads the parsed
            // hour, not the current one.
            calendar.setTime(date);
            long sTime = Math.abs((nowTime - date.getTime()) / 1000);

            long mTime = sTime / TIME_UNIT;
            long hTime = mTime / TIME_UNIT;
            // Counts whole 24-hour periods, not calendar days.
            long dTime = hTime / 24;


            // a time of 0 o'clock means only the date is known
            if (calendar.get(Calendar.HOUR_OF_DAY) == 0) {
                // Any parsed time in the 0 hour takes this branch: under 24 h gives today, under
                // 48 h yesterday, otherwise the date.
                if (dTime == 0) {
                    result = "今天";
                } else if (dTime < DAY_OF_YESTERDAY) {
                    result = "昨天";
                } else {
                    result = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }
            } else {
                // Example: a time 5400 s ago gives mTime 90 and hTime 1, so "1小时前".
                if (sTime < TIME_UNIT) {
                    result = sTime + "秒前";
                } else if (mTime < TIME_UNIT) {
                    result = mTime + "分钟前";
                } else if (hTime < HOUR_OF_DAY) {
                    result = hTime + "小时前";
                } else if (dTime < DAY_OF_YESTERDAY) {
                    result = "昨天";
                } else {
                    result = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats epoch milliseconds with the given pattern.
     */
    public static String dateConvert(long orgTime, String pattern){ return new SimpleDateFormat(pattern).format(new Date(orgTime)); }


    public static String halfToFull(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {


            // Dot, slash, space, digits and letters are kept; other printable ASCII 33–126 shifts
            // by 65248, so ',' (44) becomes 65292.
            if (c[i] == '.' || c[i] == '/' || c[i] == ' ' || (c[i] >= '0' && c[i] <= '9') || (c[i] >= 'A' && c[i] <= 'Z') || (c[i] >= 'a' && c[i] <= 'z')) {

            } else if (c[i] > 32 && c[i] < 127) c[i] = (char) (c[i] + 65248);
        }

        return new String(c);
    }

    /**
     * time is in epoch seconds.
     */
    public static String getTimeDescription(long time)
    {
        long timeMillis = System.currentTimeMillis();

        long time1 = time * 1000;

        long diff = timeMillis - time1;
        // Integer division truncates toward zero, so future times give 0 or a negative count and
        // fall into the first case.
        long minDiff = diff / (TIME_UNIT * 1000);


        // Example: 30 s ago gives 0, so "刚刚"; 45 min gives "45分钟前".
        if (minDiff < 1) {
            return "刚刚";
        }
        if (minDiff < TIME_UNIT) {
            return minDiff + "分钟前";
        }

        Date DATE = new Date(time1);
        if (isToday(DATE)) {
            return "今天" + new SimpleDateFormat("HH:mm").format(DATE);
        }
        if (isYesterday(DATE)) {
            return "昨天" + new SimpleDateFormat("HH:mm").format(DATE);
        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(DATE);
    }

    /**
     * Same day means equal yyyy-MM-dd strings in the default time zone.
     */
    private static boolean isToday(Date DATE) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        long l = System.currentTimeMillis();

        return sdf.format(new Date(l)).equals(sdf.format(DATE));


    }

    private static boolean isYesterday(Date DATE) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        // Subtracts 86,400,000 ms from now and compares the resulting day string.
        long l = System.currentTimeMillis() - (24 * 60 * 60 * 1000);

        return sdf.format(new Date(l)).equals(sdf.format(DATE));


    }



    //判断标点
    public static boolean isPunctuationStart(String orgcontent) {
        // Only the first character is checked; null or empty yields false.
        boolean isPunctuation = false;
        if(!TextUtils.isEmpty(orgcontent)){
            String temp = orgcontent.substring(0, 1);
            if(temp.equals(",") || temp.equals(".") || temp.equals("、") || temp.equals("。") ||
                    temp.equals("，") || temp.equals("！") || temp.equals("-") || temp.equals("；") || temp.equals(";")
                    || temp.equals("?") || temp.equals("？") || temp.equals("！"))
                isPunctuation = true;
        }

        return isPunctuation;
    }



    /**
     * Uses the application context, so it works without an activity.
     */
    public static String getString(@StringRes int resId) {
        return BWNApplicationLike.applicationContext.getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return BWNApplicationLike.applicationContext.getResources().getString(resId, formatArgs);
    }


    /**
     * str must be non-null and non-empty; substring throws otherwise. Only the first character is
     * uppercased.
     */
    public static String toFirstCapital(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }



}
