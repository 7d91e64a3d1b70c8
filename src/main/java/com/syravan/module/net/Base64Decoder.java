/*
 * Uses Android's Base64.DEFAULT flags, and malformed input makes decode throw
 * IllegalArgumentException.
 */
package com.syravan.module.net;

import android.util.Base64;

/**
 * Base64 text to bytes, for AESUtils.
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
