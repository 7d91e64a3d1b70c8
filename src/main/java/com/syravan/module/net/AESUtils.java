/*
 * Decrypts Base64-encoded AES/CBC/PKCS5Padding text into a String, using a key and IV read once
 * from the app's string resources. getInstance creates one shared instance lazily, and the
 * constructor loads the key material. The public decrypt Base64-decodes the input, runs the
 * private cipher helper, and turns any failure into an empty string.
 */
package com.syravan.module.net;

import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private final String KEY_GENERATION_ALG = "PBEWITHSHAANDTWOFISH-CBC";
    private final String transformation = "AES/CBC/PKCS5Padding";
    private static AESUtils aesUtils;
    private SecretKeySpec secretKeySpec = null;
    private IvParameterSpec iv;

    public static AESUtils getInstance() {
        // Creates the shared instance on the first call. The inner check stops a thread that
        // waited on the lock from building a second instance.
        if (aesUtils == null) {
            synchronized (AESUtils.class) {
                if (aesUtils == null) {
                    aesUtils = new AESUtils();
                }
            }
        }
        return aesUtils;
    }

    public AESUtils() {
        try {
            String aesKey = BWNApplicationLike.applicationLike.getMyResources().getString(R.string.AES_KEY);
            String aesSecret =  BWNApplicationLike.applicationLike.getMyResources().getString(R.string.AES_SECRET);
            // The key uses the ASCII bytes of the resource, while the IV uses the platform default
            // charset. If anything here throws, both fields stay null, Cipher.init then fails on
            // every call, and decrypt always returns an empty string.
            secretKeySpec = new SecretKeySpec(aesKey.getBytes("ASCII"), "AES");
            iv = new IvParameterSpec(aesSecret.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String decrypt(String text) {
        try {
            byte[] entryCode = Base64Decoder.decodeToBytes(text);
            byte[] tempStr = decrypt(transformation, secretKeySpec, iv, entryCode);
            // A null from the helper (failed decryption) and any decoding exception both give "",
            // so callers never receive null.
            return tempStr != null ? new String(tempStr) : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private byte[] decrypt(String transformation, SecretKey key, IvParameterSpec ivParameterSpec, byte[] crypto) {
        try {
            // A fresh Cipher is built on every call, so no cipher state carries over between
            // decryptions.
            Cipher ecipher = Cipher.getInstance(transformation);
            ecipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            return ecipher.doFinal(crypto);

        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
        return null;
    }
}
