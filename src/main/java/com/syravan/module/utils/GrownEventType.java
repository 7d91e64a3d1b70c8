/*
 * Holds string keys for third-party attribution events. Each value starts with
 * "grown_attribution_event_" and is followed by the event kind. The constants are referenced by
 * name elsewhere, so renaming a value changes the event name that gets reported.
 */
package com.syravan.module.utils;

/**
 * 第三方工具事件类
 */
public class GrownEventType {

    /**
     * 关键业务事件
     */
    public static final String KEY_BEHAVIOR = "grown_attribution_event_key_behavior";//关键行为事件
    public static final String REGISTER = "grown_attribution_event_register";//注册事件
    public static final String DEEPLINK = "grown_attribution_event_deelink";//deeplink事件
    public static final String ORDER = "grown_attribution_event_order";//增加订单
    /**
     * The custom activation and custom registration keys are distinct values from REGISTER, so
     * each one is reported as a separate event.
     */
    public static final String CUSTOM_ACTIVITION = "grown_attribution_event_custom_activition";//自定义激活
    public static final String CUSTOM_REGISTER = "grown_attribution_event_custom_register";//自定义注册
    public static final String ADD_TO_CART = "grown_attribution_event_add_to_cart";//添加到购物车
    public static final String APP_RE_ACTIVE_WAKE_UP = "grown_attribution_event_app_re_active_wake_up";//外部唤醒APP
    public static final String AUTHORIZATION = "grown_attribution_event_authorization";//启动授权
    public static final String AD_PURCHASE = "grown_attribution_event_ad_purchase";//广告收益额

    /**
     * The purchase and next-day retention keys sit outside the key-business block but use the same
     * prefix.
     */
    public static final String PURCHASE = "grown_attribution_event_purchase";//购买事件
    public static final String RETENTION_2D = "grown_attribution_event_retention_2d";//次日留存
    /**
     * 下载事件
     */
    public static final String DOWNLOAD = "grown_attribution_event_download";//下载事件
    /**
     * The form submission key is grouped after the download key under the download heading.
     */
    public static final String FORM_SUBMIT = "grown_attribution_event_form_submit";//表单提交事件
}
