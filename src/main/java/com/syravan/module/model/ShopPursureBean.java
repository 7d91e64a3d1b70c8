/*
 * Gathers user balances, pay channels, an address and one goods item, reusing types from other
 * model classes.
 */
package com.syravan.module.model;

import java.util.List;

public class ShopPursureBean {
    public MyUser myuser;
    public List<VipPayBeen.PayChannel>pal_channel;
    public AddressModel.AddressBean address;
    public ShopBean.Goods.Good goodsinfo;
    public static class MyUser{
        public float vipzk;
        public int gold_remain;
        public int point;
    }
}
