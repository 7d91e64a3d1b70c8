/*
 * Splits text into per-character ShowChar entries that fit a given width, and measures text width
 * with a fixed extra spacing after each character. Each character is measured on its own with the
 * given Paint, so kerning between characters is not counted. The char-array BreakText does the
 * work and the String version only converts its input; MeasureText uses the same per-character
 * sum.
 */
package com.syravan.module.ui.read.readertextselect;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;

public class TextBreakUtil {

    /**
     * 将str打断成char
     *
     * @param medsurewidth 换行要求的最宽度
     * @param charspacing  字符间距
     */
    public static BreakResult BreakText(String str, float medsurewidth, float charspacing, Paint p) {
        // Null or empty text gives null rather than an empty result, so callers must check for
        // null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        return BreakText(str.toCharArray(), medsurewidth, charspacing, p);
    }


    /**
     * Adds chars while the running width plus spacing plus the next char still fits. Example:
     * width 100, spacing 2, every char 10 wide: after 8 chars the sum is 96, and 96+2+10=108>100,
     * so ChartNums=8 and IsFullLine=true.
     */
    public static BreakResult BreakText(char[] chars, float medsurewidth, float charspacing, Paint p) {
        if (null == chars || chars.length == 0)
            return null;

        BreakResult breakResult = new BreakResult();
        float usewith = 0;
        breakResult.showChars = new ArrayList< ShowChar >();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            String c = String.valueOf(chars[i]);
            float w = p.measureText(c);
            // 放不下下一个字时，本行已满
            if (usewith <= medsurewidth && (usewith + charspacing + w) > medsurewidth) {
                // i counts the chars already accepted; if the first char does not fit, ChartNums
                // is 0 with an empty showChars.
                breakResult.ChartNums = i;
                breakResult.IsFullLine = true;
                return breakResult;
            } else {
                ShowChar lineText = new ShowChar();
                lineText.chardata = chars[i];
                lineText.charWidth = w;
                breakResult.showChars.add(lineText);
                usewith += (w + charspacing);

            }
        }
        // Every char fit, so IsFullLine keeps its default and ChartNums is the whole length.
        breakResult.ChartNums = chars.length;
        return breakResult;
    }


    /**
     * Sums each char's width plus spacing, trailing spacing included: "ab" at width 10 with
     * spacing 2 gives 24. Empty or null text gives 0.
     */
    public static float MeasureText(String str, float charspacing, Paint p) {
        if (TextUtils.isEmpty(str))
            return 0;

        char[] chars = str.toCharArray();
        float usewith = 0;
        for (char c : chars) {
            float w = p.measureText(String.valueOf(c));
            usewith += (w + charspacing);
        }
        return usewith;
    }

}
