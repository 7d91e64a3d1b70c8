/*
 * Carries the data for a VIP purchase screen: the current user's membership summary, three
 * membership tiers, the available payment channels and a list of order strings. It holds no logic,
 * and every method is a getter or setter on a plain field. Field names keep the snake_case keys
 * shown in the PayChannel comment so they line up with the incoming JSON. PayChannel is a static
 * nested type, which lets WithIndexBean reuse it without a VipPayBeen instance.
 */
package com.syravan.module.model;

import java.util.List;

public class VipPayBeen {
    private UserBean user;
    /**
     * The three tiers share the VIPBean type, and each stays null until its setter runs; nothing
     * here supplies a default.
     */
    private VIPBean gold_vip, diamond_vip,platinum_vip;
    private List<PayChannel> pal_channel;
    /**
     * Kept as a List<String>, whereas WithIndexBean stores its userOrder as a String[].
     */
    private List<String> userOrder;

    public VIPBean getDiamond_vip() {
        return diamond_vip;
    }

    public VIPBean getGold_vip() {
        return gold_vip;
    }

    public List<PayChannel> getPal_channel() {
        return pal_channel;
    }

    public VIPBean getPlatinum_vip() {
        return platinum_vip;
    }

    public UserBean getUser() {
        return user;
    }

    public List<String> getUserOrder() {
        return userOrder;
    }

    public void setDiamond_vip(VIPBean diamond_vip) {
        this.diamond_vip = diamond_vip;
    }

    public void setGold_vip(VIPBean gold_vip) {
        this.gold_vip = gold_vip;
    }

    public void setPal_channel(List<PayChannel> pal_channel) {
        this.pal_channel = pal_channel;
    }

    public void setPlatinum_vip(VIPBean platinum_vip) {
        this.platinum_vip = platinum_vip;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserOrder(List<String> userOrder) {
        this.userOrder = userOrder;
    }

    /**
     * A non-static inner class, so every UserBean is tied to an enclosing VipPayBeen and cannot be
     * built with a plain new outside one. Its fields are public as well as wrapped by accessors,
     * and group_name has no getter or setter, so it is reached only through the field.
     */
    public class UserBean{
        public String avatar;
        public int baoyue_status;
        /**
         * Both dates are held as raw strings; nothing here parses or compares them.
         */
        public String display_date;
        public String expiry_date;
        public String group_name;
        public String nickname;
        public String vip_desc;

        public String getAvatar() {
            return avatar;
        }

        public int getBaoyue_status() {
            return baoyue_status;
        }

        public String getDisplay_date() {
            return display_date;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVip_desc() {
            return vip_desc;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBaoyue_status(int baoyue_status) {
            this.baoyue_status = baoyue_status;
        }

        public void setDisplay_date(String display_date) {
            this.display_date = display_date;
        }

        public void setExpiry_date(String expiry_date) {
            this.expiry_date = expiry_date;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setVip_desc(String vip_desc) {
            this.vip_desc = vip_desc;
        }
    }

    /**
     * Only channel_code, channel_id, channel_name, icon and title have accessors; bind, idea_type,
     * desc, the two colours, choose and action are read and written through the public fields.
     */
    public static class PayChannel {
        /**
         "channel_id": "38",  // 通道id和channel_code
         "channel_code": "fast_transfer_link",
         "channel_name": "金福快转",
         "title": "个人微信支付",
         "icon": "图片url",
         "bind": 1, // 充值是否需要绑定  0:不需要 1：需要
         "idea_type": 1 // 0:使用sdk+二维码支付  1:直接调用三方支付支付
         "desc": "描述", // 描述对应的文字
         "desc_color": "#FF0000", // 描述的背景颜色 （以#开头）
         "title_color": "#FF0000", // 描述文字颜色 （以#开头）
         */
        public String channel_id,channel_code,channel_name,title,icon,desc,desc_color,title_color;
        /**
         * choose and action are not among the keys documented above; choose starts as false.
         */
        public boolean choose;
        public int bind,idea_type;
        public String action; //微信：com.tencent.mm ,支付宝：com.eg.android.AlipayGphone

        public String getChannel_code() {
            return channel_code;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_code(String channel_code) {
            this.channel_code = channel_code;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
