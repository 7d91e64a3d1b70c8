/*
 * Prefixes the count with x and applies no bounds, so 0 or -2 print as x0 or x-2.
 */
package com.syravan.module.utils;

/**
 * Texts of gifts in chat.
 */
public class GiftTextRender {

    /**
     * 礼物数量，如 x3
     */
    public static String renderGiftCount2(int count) {
        return "x" + count;
    }
}
