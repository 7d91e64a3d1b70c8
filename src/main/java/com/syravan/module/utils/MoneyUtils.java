/*
 * Turns a float price into display text through BigDecimal.
 */
package com.syravan.module.utils;

import java.math.BigDecimal;

/**
 * Money amounts as text.
 */
public class MoneyUtils {

    /**
     * 价格显示：整数不带小数，其它保留两位小数（如 26、11.99）
     */
    public static String getNomalPrice(float price) {
        // String.valueOf avoids the float's binary expansion, so 11.985f becomes "11.985" and
        // rounds to 11.99. 26.0f becomes 26.00 and then 26 after stripping; 100.00 strips to 1E+2,
        // which toPlainString prints as 100.
        BigDecimal decimal = new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return decimal.toPlainString();
    }
}
