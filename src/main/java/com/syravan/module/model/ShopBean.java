/*
 * Models a paged goods listing. ShopBean wraps one Goods page, Goods carries the paging numbers
 * and a list of Good items, and each Good describes one item. The nesting follows the sample JSON
 * in the comments, where goods contains current_page, data, last_page, per_page and total, so
 * renaming a field breaks the match with those keys. Good is also used outside this file, as
 * ShopPursureBean.goodsinfo.
 */
package com.syravan.module.model;

import java.util.List;

public class ShopBean {

    /**
     * goods : {"current_page":1,"data":[{"shop_price":"1.00","dispatch_price":"1000.00","goods_name":"集盟转让权盟币","id":29,"is_send_free":0,"total":1000,"url":"/v1/shop/28"}],"last_page":1,"per_page":10,"total":1}
     */

    private Goods goods;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Static nested, so a Goods or Good can be built without an outer ShopBean, which lets other
     * classes hold a Good on its own.
     */
    public static class Goods {
        /**
         * current_page : 1
         * data : [{"shop_price":"1.00","dispatch_price":"1000.00","goods_name":"集盟转让权盟币","id":29,"is_send_free":0,"total":1000,"url":"/v1/shop/28"}]
         * last_page : 1
         * per_page : 10
         * total : 1
         */

        private int current_page;
        /**
         * In the sample, current_page 1 with last_page 1 means this is the only page, and total 1
         * fits within per_page 10.
         */
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Stays null until setData is called or the field is filled.
         */
        private List<Good> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<Good> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<Good> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class Good {
            /**
             * shop_price : 1.00
             * dispatch_price : 1000.00
             * goods_name : 集盟转让权盟币
             * id : 29
             * is_send_free : 0
             * total : 1000
             * url : /v1/shop/28
             */

            private String shop_price;
            /**
             * Prices are Strings such as 1.00 and 1000.00, so they keep two decimals as text and
             * need parsing before any sum.
             */
            private String dispatch_price;
            private String goods_name;
            private int id;
            /**
             * An int, 0 in the sample, not a boolean, so checks compare it against numbers.
             */
            private int is_send_free;
            /**
             * Separate from Goods.total: this is 1000 in the sample while the page total is 1.
             */
            private int total;
            /**
             * Not in the sample, so it keeps its null default unless set.
             */
            private String thumb_url;
            /**
             * Holds a relative path in the sample, not a full address.
             */
            private String url;

            public String getDispatch_price() {
                return dispatch_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getId() {
                return id;
            }

            public int getIs_send_free() {
                return is_send_free;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public int getTotal() {
                return total;
            }

            public String getUrl() {
                return url;
            }

            public void setDispatch_price(String dispatch_price) {
                this.dispatch_price = dispatch_price;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_send_free(int is_send_free) {
                this.is_send_free = is_send_free;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
