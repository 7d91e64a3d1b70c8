/*
 * InputFilter for money amounts: it returns "" to refuse an edit and null to accept it as typed.
 * It first builds the text the edit would produce, then checks that text.
 */
package com.syravan.module.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位，不能以 0 开头的多位整数，最大金额 MAX_VALUE
 */
public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * 小数点后的位数
     */
    private static final int POINTER_LENGTH = 2;
    private static final double MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty replacement, as from a deletion, returns at once without the checks below.
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        // 删除
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        // Example: dest "12.3" with "4" typed at the end gives "12.34", which is accepted; typing
        // "5" next gives "12.345", whose three decimals are refused.
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.startsWith(POINTER)) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            if (result.indexOf(POINTER, pointIndex + 1) >= 0) {
                return "";
            }
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        String integerPart = pointIndex >= 0 ? result.substring(0, pointIndex) : result;
        // "05" is refused, while "0" and "0.5" pass.
        if (integerPart.length() > 1 && integerPart.startsWith(ZERO)) {
            return "";
        }
        try {
            // The limit is Integer.MAX_VALUE, that is 2147483647. Non-ASCII digits pass isDigit
            // but make parseDouble throw, so they are refused here.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
