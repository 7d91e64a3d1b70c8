/*
 * Holds the data for a gold-purchase screen: the items on sale, the payment channels, the VIP bind
 * entries, a user summary, top-up limits and order strings. Every field is public and most also
 * have a getter and setter, but config has neither, so it is reached only through the field.
 */
package com.syravan.module.model;

import java.util.List;

public class BuyGlodBean {

    public List<BuyGlodItem> items;
    public List<VipPayBeen.PayChannel> pal_channel;
    public List<UserInfoItem.BindListBean> panelvip_one;
    public User user;
    public Config config;
    public String[] userOrder;

    public List<BuyGlodItem> getItems() {
        return items;
    }

    public void setItems(List<BuyGlodItem> items) {
        this.items = items;
    }

    public List<VipPayBeen.PayChannel> getPal_channel() {
        return pal_channel;
    }

    public void setPal_channel(List<VipPayBeen.PayChannel> pal_channel) {
        this.pal_channel = pal_channel;
    }

    public List<UserInfoItem.BindListBean> getPanelvip_one() {
        return panelvip_one;
    }

    public void setPanelvip_one(List<UserInfoItem.BindListBean> panelvip_one) {
        this.panelvip_one = panelvip_one;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String[] getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(String[] userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * Config, BuyGlodItem and User are inner, non-static classes. Code creating one outside this
     * class needs an enclosing BuyGlodBean instance, as in outer.new User().
     */
    public class Config {
        public int cz_check;
        /**
         * The top-up bounds are plain ints, and no code here compares them with each other or with
         * a chosen amount.
         */
        public int min_czmoney;
        public int max_czmoney;
    }

    public class BuyGlodItem {
        public String id;
        public String title;
        public String price;
        public String des;
        public String border_color;
        public String border_color_over;
        public String marprice;
        public String number;
        public int isnewuser;
        /**
         * choose is a bare per-item flag. Nothing in this class keeps it set on only one item at a
         * time.
         */
        public boolean choose;
    }

    public class User {
        public String nickname;
        public String avatar;
        public String vip_desc;
        public String group_name;
        public int baoyue_status;
        public String display_date;
        public int gold_remain;
    }
}
