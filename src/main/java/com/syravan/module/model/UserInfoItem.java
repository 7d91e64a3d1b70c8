/*
 * Parsed reply of the user profile request. It holds identity, currency, verification states, call
 * pricing, assets and the panel lists for the mine page. Identity fields are private with getters,
 * and only nickname, avatar and gender also have setters; the rest are public fields.
 * BindListBean.goHeadMine is the only behaviour: it turns an asset card's action into the matching
 * detail list, and sends guests to login first.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.content.Intent;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.bwad.BaseAd;
import com.syravan.module.ui.utils.LoginTypeJudge;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

/**
 * user/index: the signed-in user's profile, assets, authentications, prices of calls and the
 * panels of the "mine" page. It is also posted as an EventBus event when loaded.
 */
public class UserInfoItem implements Serializable {
    /**
     * uid and user_token can only be read after parsing, because no setter changes them.
     */
    private String uid;
    private String user_token;
    private String nickname;
    private String avatar;
    private String mobile;
    /** 0 未设置 1 女 2 男 */
    private int gender;
    private int is_vip;
    private int vip_status;
    private int sens_id;
    /** 货币单位 */
    private String unit;
    private String coinUnit;
    /**
     * money_total is a float, while the call prices video_value and voice_value are kept as
     * strings.
     */
    public float money_total;
    public int isauth;
    public int isauthor_auth;
    public int xiangqin_auth;
    /** -1 未申请（服务器不下发时） 0 审核中 1 通过 2 未通过 */
    public int agent_auth = -1;
    public int isuser_sk;
    /** 1 免打扰 */
    public int isdisturb;
    public int level_anchor;
    public int unread_kf_message_num;
    public int unread_message_num;
    public String noshow_city;
    public String master_uid;
    /** 资料 */
    public String nianing;
    public String constellation;
    public String height;
    public String weight;
    public String sanwei;
    public String qq;
    public String weixin;
    public String mymobile;
    public String jiguan;
    public String all_addres;
    public String myjianjie;
    public String signature;
    /** 视频/语音通话：开关和价格 */
    public int isvideo;
    public int isvoice;
    public String video_value;
    public String voice_value;
    public List<PhotoFree.ChatPriceBean> videolist;
    public List<PhotoFree.ChatPriceBean> voicelist;
    /** 资产（书币、书券…） */
    public List<BindListBean> asset_items;
    /** 功能列表 */
    public List<Panel> panel_list;
    /** 解锁弹窗 */
    public LockBean panel_tanchuang;
    private List<Panel> h5_panel;
    private List<PanelUnlock> panel_unlock;
    private List<BindListBean> panelvip_one;
    private List<BindListBean> panelvip_list;
    private List<BindListBean> menu2;

    public String getUid() {
        return uid;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVip_status() {
        return vip_status;
    }

    public int getSens_id() {
        return sens_id;
    }

    public String getUnit() {
        return unit;
    }

    public String getCoinUnit() {
        return coinUnit;
    }

    public List<Panel> getH5_panel() {
        return h5_panel;
    }

    public List<PanelUnlock> getPanel_unlock() {
        return panel_unlock;
    }

    public List<BindListBean> getPanelvip_one() {
        return panelvip_one;
    }

    public List<BindListBean> getPanelvip_list() {
        return panelvip_list;
    }

    public List<BindListBean> getMenu2() {
        return menu2;
    }

    /**
     * 功能入口：action 决定打开的页面，H5入口带广告 advert
     */
    public static class Panel implements Serializable {
        /**
         * action here is a string, unlike the int codes that PublicIntent handles.
         */
        public String action;
        public String title;
        public String icon;
        public BaseAd advert;
    }

    /**
     * 版本模式的名称
     */
    public static class PanelUnlock implements Serializable {
        public int sens_id;
        public String title;
    }

    /**
     * 资产/卡片项：value 数值，title 名称，tips、icon 和颜色用于卡片，rate 兑换率
     */
    public static class BindListBean implements Serializable {
        /**
         * action is private while the display fields are public, and it decides which detail
         * screen goHeadMine opens.
         */
        private String action;
        public String value;
        public String title;
        public String des;
        public String tips;
        public String icon;
        public String title_cor;
        public String money_cor;
        /**
         * rate is an int, so it can only hold a whole number.
         */
        public int rate;

        public String getAction() {
            return action;
        }

        /**
         * 打开资产明细（未登录先登录）
         */
        public void goHeadMine(Activity activity) {
            // A null activity does nothing at all.
            if (activity != null) {
                // readTime cards open nothing. This check runs before the login check, so a guest
                // tapping one is not asked to sign in.
                if ("readTime".equals(action)) return;
                if (!UserUtils.isLogin(activity)) {
                    // Guests go through LoginTypeJudge, and this call does not open the detail
                    // screen afterwards.
                    new LoginTypeJudge().gotoLogin(activity);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity, BaseOptionActivity.class);
                // A Java switch on a null String throws NullPointerException, so null is turned
                // into an empty string first.
                switch (action == null ? "" : action) {
                    case "ticketDetail":
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.MineNewFragment_ticket_detail));
                        intent.putExtra("OPTION", 12);
                        break;
                    // The gold title is the current currency unit followed by the localized detail
                    // text, sent with OPTION 18.
                    case "goldDetail":
                        intent.putExtra("title", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.MineNewFragment_gold_detail));
                        intent.putExtra("OPTION", 18);
                        break;
                    case "coinDetail":
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_my_wallet));
                        intent.putExtra("OPTION", 16);
                        break;
                }
                // An action that matches no case, including null, still opens BaseOptionActivity,
                // but without title or OPTION extras.
                activity.startActivity(intent);
            }
        }
    }
}
