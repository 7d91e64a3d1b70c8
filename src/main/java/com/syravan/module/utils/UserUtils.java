/*
 * Keeps the signed-in user's session and profile as ShareUitls keys. The user counts as logged in
 * whenever the token is non-empty. The profile is stored as raw JSON and parsed on every read with
 * the Gson from HttpUtils. showBindPhoneDialog combines three of these keys to decide whether to
 * prompt. setEnableUpdateNextDay and getEnableUpdateNextDay work as a pair: a one-shot flag tied
 * to the local calendar day.
 */
package com.syravan.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.syravan.module.R;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.activity.BindPhoneActivity;
import com.syravan.module.ui.dialog.PublicDialog;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in user's data (token, uid, IM signature, avatar, profile), kept in ShareUitls.
 */
public class UserUtils {

    public static boolean isLogin(Context context) {
        // Only the token decides; the uid and profile can be present or absent regardless.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    public static void putToken(Context context, String token) {
        ShareUitls.putString(context, "token", token);
    }

    public static String getUID(Context context) {
        return ShareUitls.getString(context, "uid", "");
    }

    public static void putUID(Context context, String uid) {
        ShareUitls.putString(context, "uid", uid);
    }

    public static String getImUserSig(Context context) {
        return ShareUitls.getString(context, "usersig", "");
    }

    public static void putImUserSig(Context context, String usersig) {
        ShareUitls.putString(context, "usersig", usersig);
    }

    public static String getUserAvatar(Context context) {
        return ShareUitls.getString(context, "user_avatar", "");
    }

    public static void putUserAvatar(Context context, String avatar) {
        ShareUitls.putString(context, "user_avatar", avatar);
    }

    /**
     * @param userJson user/index 返回的用户数据
     */
    public static void putUserBean(Context context, String userJson) {
        // The JSON is stored as given, and getUserBean parses it again on each call, so every call
        // returns a new object.
        ShareUitls.putString(context, "user_bean", userJson);
    }

    /**
     * @return null when no user data is kept
     */
    public static UserBean getUserBean(Context context) {
        String json = ShareUitls.getString(context, "user_bean", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parses with the Gson returned by HttpUtils.getGson, so the same settings as for network
        // replies apply; malformed JSON makes fromJson throw.
        return HttpUtils.getGson().fromJson(json, UserBean.class);
    }

    /**
     * This key feeds the hasPay check in showBindPhoneDialog.
     */
    public static void putHasPay(Context context, boolean hasPay) {
        ShareUitls.putBoolean(context, "hasPay", hasPay);
    }

    public static int getCutopen(Context context) {
        return ShareUitls.getInt(context, "cutopen", 0);
    }

    public static void putCutopen(Context context, int cutopen) {
        ShareUitls.putInt(context, "cutopen", cutopen);
    }

    /**
     * 是否绑定了手机号
     */
    public static boolean isBindPhone(Context context) {
        // Any non-empty value under UserMobile counts as a bound phone.
        return !TextUtils.isEmpty(ShareUitls.getString(context, "UserMobile", ""));
    }

    /**
     * A signed-in user who has paid and has no phone bound is asked to bind one.
     */
    public static void showBindPhoneDialog(final Activity activity) {
        // A prompt needs all three conditions: logged in, no phone bound, and hasPay true. If any
        // one fails, the method returns without a dialog.
        if (!isLogin(activity) || isBindPhone(activity) || !ShareUitls.getBoolean(activity, "hasPay", false)) {
            return;
        }
        PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(activity, R.string.bind_phone_tips),
                LanguageUtil.getString(activity, R.string.app_tips), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean isSure) {
                        // isSure false does nothing; only a confirm opens BindPhoneActivity on top
                        // of this activity.
                        if (isSure) {
                            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                });
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes an empty string, and so does any failure of the lookup.
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 安装来源的邀请码
     */
    public static void setOpenInstallValue(Context context, String inviteCode) {
        ShareUitls.putString(context, "openinstall_invite_code", inviteCode);
    }

    private static String today() {
        // Gives eight digits for year, month and day in the device's time zone; comparing two such
        // strings tells whether the day has changed.
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * 设置次日上传留存
     */
    public static void setEnableUpdateNextDay(Context context, boolean enable) {
        // The flag and the day it was set are stored together, so getEnableUpdateNextDay can tell
        // whether the current day is a different one.
        ShareUitls.putBoolean(context, "EnableUpdateNextDay", enable);
        ShareUitls.putString(context, "EnableUpdateNextDay_day", today());
    }

    /**
     * True once, on a later day than the one it was enabled on.
     */
    public static boolean getEnableUpdateNextDay(Context context) {
        // The check is whether the day differs, not whether it is later, so a clock set back to an
        // earlier day also counts. The flag is cleared before returning true, so later calls give
        // false until it is set again.
        if (ShareUitls.getBoolean(context, "EnableUpdateNextDay", false)
                && !today().equals(ShareUitls.getString(context, "EnableUpdateNextDay_day", ""))) {
            ShareUitls.putBoolean(context, "EnableUpdateNextDay", false);
            return true;
        }
        return false;
    }

    public static String MD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The text is encoded as UTF-8, so non-ASCII input hashes to the same value on every
            // device.
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, and %02x writes two lowercase hex
                // digits. For example, byte -1 becomes ff and byte 5 becomes 05, so the result is
                // always 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, returns an empty string instead of throwing.
            return "";
        }
    }

    public static boolean isNumber(String text) {
        // Accepts only ASCII digits, at least one, so "007" is true. A sign, a decimal point or a
        // space fails, and null or empty text is false before any matching.
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }
}
