/*
 * Multiplies doubles through BigDecimal to avoid binary rounding noise.
 */
package com.syravan.module.ui.utils;

import java.math.BigDecimal;

/**
 * 精确的金额运算
 */
public class BigDecimalManager {

    /**
     * 乘法，避免 double 直接相乘的精度误差
     */
    public static double multiplicationDouble(double v1, double v2) {
        // Double.toString gives the shortest decimal, so 0.1 * 3 yields 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
