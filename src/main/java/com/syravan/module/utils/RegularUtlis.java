/*
 * Matches text against fixed patterns after rejecting null or empty input, so each check returns
 * false for such input.
 */
package com.syravan.module.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Regular expression checks.
 */
public class RegularUtlis {

    /**
     * 手机号
     */
    public static boolean isMobile(String mobile) {
        // Accepts eleven digits that start with 1 and have 3 to 9 as the second digit: 13000000000
        // passes, while 12000000000 and any ten-digit number fail.
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 纯数字
     */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && Pattern.matches("^[0-9]+$", text);
    }

    /**
     * 是否含有中文
     */
    public static boolean isContainChinese(String text) {
        // find looks for any single character in the range U+4E00 to U+9FA5, so text with only
        // kana or full-width punctuation gives false.
        return !TextUtils.isEmpty(text) && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }
}
