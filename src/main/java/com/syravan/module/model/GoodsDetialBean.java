/*
 * Holds the data of one order as plain mutable fields: prices, times, status codes, buyer contact
 * and address, delivery data and a single nested goods entry. Every accessor only reads or writes
 * its own field, so no method computes, checks or keeps fields in step with each other. Goodsinfo
 * carries one item's name, price, quantity and thumbnail, and its own nested GoodsAttrStr carries
 * one more string. Both are static nested classes, so they can be built and filled on their own
 * and then linked in through the setters.
 */
package com.syravan.module.model;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every int at 0 and
 * every String or object field at null until its setter is called.
 */
public class GoodsDetialBean {

    private int id;
    /**
     * Kept apart from ordernumber below; the two are separate fields, and setting one leaves the
     * other unchanged.
     */
    private String order_number;
    /**
     * Money values here and in coupon_price, goods_price, freight, youhui_price and integral_money
     * are Strings taken as given; nothing in this class parses, rounds or adds them, so
     * total_price is never checked against the other amounts.
     */
    private String total_price;
    /**
     * state, order_status, fh_status, cstatus, pinzhuangtai and the other int codes have no
     * defined values in this class; since an unset int reads as 0, a 0 cannot be told apart from a
     * value that was never set.
     */
    private int state;
    /**
     * Times here and in fh_time, coll_time, sytime, can_time, zdsh_time and pay_time are free
     * text; no format is enforced and nothing compares or orders them.
     */
    private String addtime;
    private String fh_time;
    private String coll_time;
    private int time_out;
    private String beizhu;
    private String coupon_price;
    private String goods_price;
    private String freight;
    /**
     * Stored separately from coupon_price and coupon_str; changing one does not update the others.
     */
    private int coupon_id;
    private String contacts;
    private String telephone;
    /**
     * address, province, city and area are independent strings; address is not built from the
     * other three here.
     */
    private String address;
    private int order_status;
    private String ordernumber;
    private int fh_status;
    /**
     * Holds a single Goodsinfo, not a list, and stays null until setGoodsinfo is called, so
     * callers must check it before reading item data.
     */
    private Goodsinfo goodsinfo;
    private String coupon_str;
    private String province;
    private String city;
    private String area;
    private String sytime;
    private String can_time;
    private String pay_channel;
    private int cstatus;
    private int zong_id;
    private String logistics;
    private String wuliu_ordersn;
    private String zf_type;
    private int order_type;
    private String zdsh_time;
    private int is_show;
    private String youhui_price;
    private int shop_id;
    private int pin_id;
    private int pinzhuangtai;
    private int filter;
    private int ping;
    private String order_express;
    private String pay_time;
    private String order_zt;
    private int shouhou;
    /**
     * integral is an int while integral_money is a String; no conversion between them happens in
     * this class.
     */
    private int integral;
    private String integral_money;
    private int paytype;
    private int pin_type;

    /**
     * Each getter returns the field as stored; for String fields that may be null if the setter
     * never ran.
     */
    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getArea() {
        return area;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getCan_time() {
        return can_time;
    }

    public String getCity() {
        return city;
    }

    public String getColl_time() {
        return coll_time;
    }

    public String getContacts() {
        return contacts;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_str() {
        return coupon_str;
    }

    public int getCstatus() {
        return cstatus;
    }

    public int getFh_status() {
        return fh_status;
    }

    public String getFh_time() {
        return fh_time;
    }

    public int getFilter() {
        return filter;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoods_price() {
        return goods_price;
    }

    /**
     * Returns the same nested object that was set, not a copy, so changes made through it show up
     * in this bean.
     */
    public Goodsinfo getGoodsinfo() {
        return goodsinfo;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getOrder_express() {
        return order_express;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getOrder_zt() {
        return order_zt;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getPaytype() {
        return paytype;
    }

    public int getPin_id() {
        return pin_id;
    }

    public int getPin_type() {
        return pin_type;
    }

    public int getPing() {
        return ping;
    }

    public int getPinzhuangtai() {
        return pinzhuangtai;
    }

    public String getProvince() {
        return province;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getShouhou() {
        return shouhou;
    }

    public int getState() {
        return state;
    }

    public String getSytime() {
        return sytime;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTime_out() {
        return time_out;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getWuliu_ordersn() {
        return wuliu_ordersn;
    }

    public String getYouhui_price() {
        return youhui_price;
    }

    public String getZdsh_time() {
        return zdsh_time;
    }

    public String getZf_type() {
        return zf_type;
    }

    public int getZong_id() {
        return zong_id;
    }

    /**
     * Setters assign without validation and accept null or any int, replacing the previous value
     * outright.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setCan_time(String can_time) {
        this.can_time = can_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColl_time(String coll_time) {
        this.coll_time = coll_time;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_str(String coupon_str) {
        this.coupon_str = coupon_str;
    }

    public void setCstatus(int cstatus) {
        this.cstatus = cstatus;
    }

    public void setFh_status(int fh_status) {
        this.fh_status = fh_status;
    }

    public void setFh_time(String fh_time) {
        this.fh_time = fh_time;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Stores the reference given; later changes to that Goodsinfo are visible through this order,
     * and passing null clears the item.
     */
    public void setGoodsinfo(Goodsinfo goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public void setOrder_express(String order_express) {
        this.order_express = order_express;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setOrder_zt(String order_zt) {
        this.order_zt = order_zt;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setPin_id(int pin_id) {
        this.pin_id = pin_id;
    }

    public void setPin_type(int pin_type) {
        this.pin_type = pin_type;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public void setPinzhuangtai(int pinzhuangtai) {
        this.pinzhuangtai = pinzhuangtai;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setShouhou(int shouhou) {
        this.shouhou = shouhou;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSytime(String sytime) {
        this.sytime = sytime;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTime_out(int time_out) {
        this.time_out = time_out;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setWuliu_ordersn(String wuliu_ordersn) {
        this.wuliu_ordersn = wuliu_ordersn;
    }

    public void setYouhui_price(String youhui_price) {
        this.youhui_price = youhui_price;
    }

    public void setZdsh_time(String zdsh_time) {
        this.zdsh_time = zdsh_time;
    }

    public void setZf_type(String zf_type) {
        this.zf_type = zf_type;
    }

    public void setZong_id(int zong_id) {
        this.zong_id = zong_id;
    }

    /**
     * Static, so it holds no reference to an enclosing order and can be created on its own before
     * being attached with setGoodsinfo.
     */
    public static class Goodsinfo {

        private int id;
        private String goods_name;
        /**
         * order_id is stored as given; nothing here ties it to the enclosing order's id, and an
         * order links to this item only through setGoodsinfo.
         */
        private int order_id;
        private String real_price;
        private int goods_id;
        /**
         * goods_num is an int and real_price a String, and no line total is computed from them
         * here.
         */
        private int goods_num;
        private String thumb_url;
        private int th_status;
        /**
         * A nested object with one field rather than a String, and null until setGoods_attr_str is
         * called.
         */
        private GoodsAttrStr goods_attr_str;

        /**
         * Returns the held GoodsAttrStr reference itself, which may be null.
         */
        public GoodsAttrStr getGoods_attr_str() {
            return goods_attr_str;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getReal_price() {
            return real_price;
        }

        public int getTh_status() {
            return th_status;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setGoods_attr_str(GoodsAttrStr goods_attr_str) {
            this.goods_attr_str = goods_attr_str;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public void setTh_status(int th_status) {
            this.th_status = th_status;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        /**
         * Static nested holder for a single String; it has no behaviour beyond its getter and
         * setter and no link back to the item that holds it.
         */
        public static class GoodsAttrStr {

            /**
             * th_order_id is a String, whereas Goodsinfo keeps order_id as an int; the two are not
             * converted or compared here.
             */
            private String th_order_id;


            public String getTh_order_id() {
                return th_order_id;
            }


            public void setTh_order_id(String th_order_id) {
                this.th_order_id = th_order_id;
            }
        }
    }
}
