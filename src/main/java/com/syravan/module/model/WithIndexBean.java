/*
 * Holds the cash-out screen data: titles, balances, limits, payment channels, bound accounts and
 * order strings.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 提现页面数据
 */
public class WithIndexBean {
    public String title, about;
    public Assets assets;
    public Config config;
    /**
     * Reuses VipPayBeen.PayChannel, the static nested type, so channel entries have the same shape
     * as on the VIP screen.
     */
    public List<VipPayBeen.PayChannel> pal_channel;
    public List<UserInfoItem.BindListBean> panelvip_one;
    /**
     * An array here, while VipPayBeen keeps userOrder as a List<String>.
     */
    public String[] userOrder;

    public List<VipPayBeen.PayChannel> getPal_channel() {
        return pal_channel;
    }

    public List<UserInfoItem.BindListBean> getPanelvip_one() {
        return panelvip_one;
    }

    public String[] getUserOrder() {
        return userOrder;
    }

    public void setPal_channel(List<VipPayBeen.PayChannel> pal_channel) {
        this.pal_channel = pal_channel;
    }

    public void setPanelvip_one(List<UserInfoItem.BindListBean> panelvip_one) {
        this.panelvip_one = panelvip_one;
    }

    public void setUserOrder(String[] userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * BuyGlodItem, Assets and Config are non-static inner classes and need an enclosing
     * WithIndexBean instance.
     */
    public class BuyGlodItem{
        public String title, des, price, id, border_color, border_color_over,number,marprice;
        public boolean choose;
    }

    public class Assets{
        public int gold_remain, money_remain;
        public float money_maxnum;
    }

    public class Config{
        public float min_num, max_num;
        public int tx_free,welfare_switch;
    }
}
