/*
 * Holds data for an after-sales request: one Orgoods goods line and a list of Type choices, each
 * with an id, a category name and a description. Both nested classes are static, so they can be
 * created without an AfterSalesBean. None of the types here validates or derives any value.
 */
package com.syravan.module.model;

import java.util.List;

public class AfterSalesBean {

    private Orgoods orgoods;//待售后的订单
    private List<Type> type;

    public Orgoods getOrgoods() {
        return orgoods;
    }

    public List<Type> getType() {
        return type;
    }

    public void setOrgoods(Orgoods orgoods) {
        this.orgoods = orgoods;
    }

    public void setType(List<Type> type) {
        this.type = type;
    }

    /**
     * Describes one purchased goods line: ids for the goods, the line and its order, plus name,
     * count, price and thumbnail strings.
     */
    public static class Orgoods {


        /**
         * fh_status is a plain int with no named values here. When unset it reads 0, which cannot
         * be told apart from a 0 that was set.
         */
        private int fh_status;
        /**
         * Typed Object, so it holds whatever value was set, and callers must check its type before
         * treating it as text or as a structure.
         */
        private Object goods_attr_str;
        private int goods_id;
        private String goods_name;
        private int goods_num;
        private int id;
        private int order_id;
        private String ordernumber;
        /**
         * The price stays a String, so any arithmetic needs parsing first, and a null or
         * non-numeric value fails there rather than here.
         */
        private String price;
        private String thumb_url;

        public int getFh_status() {
            return fh_status;
        }

        public Object getGoods_attr_str() {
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

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getPrice() {
            return price;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setFh_status(int fh_status) {
            this.fh_status = fh_status;
        }

        public void setGoods_attr_str(Object goods_attr_str) {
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

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }

    /**
     * One selectable category, identified by id, with cate_name and desc as free strings.
     */
    public static class Type {

        private int id;
        private String cate_name;
        private String desc;

        public int getId() {
            return id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
