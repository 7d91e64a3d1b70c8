/*
 * Centralises ARouter paths and navigation helpers. Each forward method builds a route from one of
 * the path constants, attaches its argument as an extra and navigates with the default context.
 * The two chat helpers also blank a stored string in SpUtil before navigating.
 */
package com.syravan.module.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syravan.module.model.ChatAnchorParam;
import com.syravan.module.model.ChatAudienceParam;

public class RouteUtil {
    /**
     * The first path segment is the ARouter group, so each string must match the target activity's
     * route declaration exactly.
     */
    public static final String PATH_LAUNCHER = "/app/LauncherActivity";
    public static final String PATH_MAIN = "/main/MainActivity";
    public static final String PATH_USER_HOME = "/main/UserHomeNewActivity";
    public static final String PATH_VIP = "/main/VipActivity";
    public static final String PATH_COIN = "/main/MyCoinActivity";
    public static final String PATH_VIDEO_PUBLISH = "/video/VideoPublishActivity";
    public static final String PATH_TEENAGER = "/main/YoungOpenedActivity";
    public static final String PATH_IMPRESS_CALC = "/main/ImpressCalcActivity";
    public static final String PATH_IMPRESS = "/main/ImpressActivity";
    public static final String PATH_AT_FRIEND = "/main/AtFriendActivity";
    public static final String PATH_REPORT = "/main/LiveReportActivity";
    public static final String PATH_LOGIN_INVALID = "/main/LoginInvalidActivity";

    public static final String MAIN_CHAT_AUDIENCE = "/main/ChatAudienceActivity";
    public static final String MAIN_CHAT_ANCHOR = "/main/ChatAnchorActivity";

    /**
     * 举报页面
     */
    public static void forwardUserReport(String toUid) {
        // The target receives the user id as a String extra under the key toUid.
        ARouter.getInstance().build(RouteUtil.PATH_REPORT)
                .withString("toUid", toUid)
                .navigation();
    }


    public static void forwardAudienceActivity(ChatAudienceParam param) {
        // Replaces whatever was stored under chatCallAudData with an empty string before the
        // audience chat screen opens.
        SpUtil.getInstance().setStringValue("chatCallAudData", "");
        ARouter.getInstance().build(RouteUtil.MAIN_CHAT_AUDIENCE)
                .withParcelable("chatParamAud", param)
                .navigation();
    }

    public static void forwardAnchorActivity(ChatAnchorParam param) {
        // Same reset as the audience path, but for chatCallAncData; the param travels as a
        // Parcelable under chatParamAnc.
        SpUtil.getInstance().setStringValue("chatCallAncData", "");
        ARouter.getInstance().build(RouteUtil.MAIN_CHAT_ANCHOR)
                .withParcelable("chatParamAnc", param)
                .navigation();
    }
}
