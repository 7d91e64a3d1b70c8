/*
 * Holds a single record with a goods entry, an int category code, a list of message entries (each
 * with an id, an int type and text) and one extra text value. It stores and returns references
 * only; the list is kept as passed, so callers share it, and it is null until set. None of these
 * classes implement Serializable. Its nested Orgoods has the same fields as
 * AfterSalesDetialBean.Orgoods but is a separate type, so values move between the two only by
 * copying field by field.
 */
package com.syravan.module.model;

import java.util.List;

public class AfterSalesSelectBean {
    private Orgoods orgoods;
    /**
     * Raw int code with no range check, reading 0 when unset.
     */
    private int th_cate;
    /**
     * The list reference as given: it may be null or empty, and this class never copies or filters
     * it.
     */
    private List<Thmessres> thmessres;
    private String tui_canshu;

    public Orgoods getOrgoods() {
        return orgoods;
    }

    public int getTh_cate() {
        return th_cate;
    }

    /**
     * Returns the shared list itself, so adding or removing items through it changes this bean's
     * contents.
     */
    public List<Thmessres> getThmessres() {
        return thmessres;
    }

    public String getTui_canshu() {
        return tui_canshu;
    }

    public void setOrgoods(Orgoods orgoods) {
        this.orgoods = orgoods;
    }

    public void setTh_cate(int th_cate) {
        this.th_cate = th_cate;
    }

    /**
     * Stores the caller's list, so later changes the caller makes to it show up here.
     */
    public void setThmessres(List<Thmessres> thmessres) {
        this.thmessres = thmessres;
    }

    public void setTui_canshu(String tui_canshu) {
        this.tui_canshu = tui_canshu;
    }

    /**
     * Same field names and types as AfterSalesDetialBean.Orgoods but not Serializable, and the two
     * types are not assignable to each other.
     */
    public static class Orgoods {

        private int id;
        private int shop_id;
        private int order_id;
        private String ordernumber;
        private int goods_id;
        private String goods_name;
        /**
         * Object-typed, so check the runtime type before casting; it may be null.
         */
        private Object goods_attr_str;
        private String price;
        private int goods_num;
        private String total_price;
        private int is_send_free;
        private String thumb_url;
        private String tui_price;
        private String integral;
        private String integral_money;

        public int getId() {
            return id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public Object getGoods_attr_str() {
            return goods_attr_str;
        }

        public String getPrice() {
            return price;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getIs_send_free() {
            return is_send_free;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getTui_price() {
            return tui_price;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegral_money() {
            return integral_money;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_attr_str(Object goods_attr_str) {
            this.goods_attr_str = goods_attr_str;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setIs_send_free(int is_send_free) {
            this.is_send_free = is_send_free;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setTui_price(String tui_price) {
            this.tui_price = tui_price;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIntegral_money(String integral_money) {
            this.integral_money = integral_money;
        }
    }

    /**
     * A static nested class, so instances can be created without an enclosing
     * AfterSalesSelectBean.
     */
    public static class Thmessres {

        private int id;
        /**
         * Int type code stored as given, with no range check.
         */
        private int leixing;
        private String mess;

        public int getId() {
            return id;
        }

        public int getLeixing() {
            return leixing;
        }

        public String getMess() {
            return mess;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeixing(int leixing) {
            this.leixing = leixing;
        }

        public void setMess(String mess) {
            // Any text, including null or empty, is stored unchanged.
            this.mess = mess;
        }
    }
}
