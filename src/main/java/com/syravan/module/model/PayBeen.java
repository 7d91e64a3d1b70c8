/*
 * Reply of the payment center. The balance and notes come first, then the packages in items, and
 * each package carries the channels through which it can be paid. Channel fields are private and
 * can only be read through getters.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * pay/center：充值/会员套餐（items），每个套餐可用的支付通道（pal_channel）
 */
public class PayBeen {
    /** 书币余额 */
    public String gold_remain;
    /** 会员到期说明 */
    public String vip_desc;
    /** 充值说明 */
    public List<String> about;
    public List<ItemsBean> items;

    public static class ItemsBean {
        /**
         * goods_id and price are kept as the strings that were sent, so no number parsing happens
         * in this class.
         */
        public String goods_id;
        public String title;
        public String price;
        /** 角标，如"推荐" */
        public String tag;
        public List<PalChannelBean> pal_channel;

        /**
         * 支付通道：pay_type 1 App支付（channel_id 1 微信 2 支付宝），2 网页支付（gateway）
         */
        public static class PalChannelBean {
            private int pay_type;
            private int channel_id;
            private String gateway;
            private String title;
            private String icon;

            public int getPay_type() {
                return pay_type;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getGateway() {
                return gateway;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
