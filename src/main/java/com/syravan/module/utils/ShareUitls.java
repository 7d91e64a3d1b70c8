/*
 * Reads and writes typed settings in one private SharedPreferences file, and every method goes
 * through getPreferences. Writes use apply, so a read made straight after a write already sees the
 * new value, while the disk write happens later. A list is kept as a single JSON string under one
 * key and rebuilt element by element with Gson. shareImage builds an ACTION_SEND intent for an
 * image and aims it at a target app chosen by a type key, or at a chooser for any other key.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syravan.module.base.BWNApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings in the SharedPreferences file "ShareUitls". A null context falls back to the
 * application context.
 */
public class ShareUitls {
    public static final String PREFS_NAME = "ShareUitls";

    /**
     * With a null context this depends on BWNApplicationLike.applicationContext having been set
     * already; if it has not, the getSharedPreferences call fails with a NullPointerException.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            context = BWNApplicationLike.applicationContext;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    /**
     * 设置项（如自动购买）
     */
    public static void putSetBoolean(Context context, String key, boolean value) {
        // Uses the same key space as putBoolean, so the value is read back with getBoolean.
        putBoolean(context, key, value);
    }

    /**
     * 保存List（JSON）
     */
    public static <T> void setDataList(Context context, String key, List<T> list) {
        // Serializes the whole list as one JSON array string, which replaces any list stored
        // earlier under the same key.
        putString(context, key, new Gson().toJson(list));
    }

    /**
     * 读取List，没有时返回空List
     */
    public static <T> List<T> getDataList(Context context, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // The default is null so that both an absent key and an empty string take the early return
        // with an empty list.
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        // Elements are converted one at a time with the Class token because T is erased at run
        // time; parsing the whole string as a List would yield Gson's generic maps instead of T. A
        // stored value that is not a JSON array makes getAsJsonArray throw.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * 分享图片到微信/朋友圈/QQ/QQ空间
     */
    public static void shareImage(Activity activity, String type, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI even though it holds no permission of its
        // own for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Switching on a null type throws a NullPointerException before any case is tried.
        switch (type) {
            case "weChat":
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                break;
            case "weChat_friend":
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                break;
            case "qq":
                // Uses the first package when SystemUtil.checkAppInstalled finds it, and otherwise
                // sets the second one without checking whether that one is installed.
                intent.setPackage(SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") ? "com.tencent.mobileqq" : "com.tencent.tim");
                break;
            case "qq_friend":
                intent.setPackage("com.qzone");
                break;
            default:
                // Any key not listed above wraps the send intent in a chooser with an empty title,
                // so the user picks the app.
                intent = Intent.createChooser(intent, "");
                break;
        }
        // Nothing here catches a target that cannot be resolved; startActivity then throws
        // ActivityNotFoundException to the caller.
        activity.startActivity(intent);
    }
}
