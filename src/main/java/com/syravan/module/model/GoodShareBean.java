/*
 * Holds four int page counters next to a list of Good entries. Counters and list are set
 * independently, so nothing ensures that the size of data matches per_page, that current_page
 * stays within last_page, or that total agrees with either. An unset counter reads as 0.
 */
package com.syravan.module.model;

import java.util.List;

public class GoodShareBean {

    private int current_page;
    private int last_page;
    private int total;
    private int per_page;
    /**
     * Null until setData is called. getData returns the stored list itself, so changes made
     * through it alter this object.
     */
    private List<Good> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public List<Good> getData() {
        return data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setData(List<Good> data) {
        this.data = data;
    }

    /**
     * Static nested entry. Six fields are private with accessors, while method and shareUid are
     * public with no accessors. Callers fill those two directly, and they stay null until then.
     */
    public static class Good {

        private int id;
        private String goods_name;
        private String shop_price;
        /**
         * An int, while shop_price is text, so using them together in arithmetic needs shop_price
         * parsed first.
         */
        private int yj;
        private String thumb_url;
        private String url;
        public String method;
        public String shareUid;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getYj() {
            return yj;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public void setYj(int yj) {
            this.yj = yj;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
