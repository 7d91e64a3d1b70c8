/*
 * Holds one entry of a detail listing in two styles: five private fields behind getters and
 * setters, and public fields read and written directly, including a nested Goodsinfo.
 */
package com.syravan.module.model;

public class PayGoldDetail {

    private int type;

    private String article;

    private int detail_type;

    private String date;

    private String detail;

    /**
     * A float, so decimal amounts such as 0.1 are stored approximately and sums over many entries
     * can drift.
     */
    public float total_price;

    public int status;
    public String statustxt;
    public String desc;
    public String title;

    public int log_id;
    /**
     * Null until assigned, so code reading its fields must check it first.
     */
    public Goodsinfo goodsinfo;
    public String time;

    public String getArticle() {
        return article;
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public int getDetail_type() {
        return detail_type;
    }

    public int getType() {
        return type;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetail_type(int detail_type) {
        this.detail_type = detail_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only public fields and no methods; unset ints read as 0 and Strings as null.
     */
    public static class Goodsinfo {
        public int fh_status;
        public String thumb;
        public String order_id;
        public int order_status;
        public String goods_id;
        public String ordernumber;
        public String orgoodsId;
        public int checkbutton;
        public int th_order_id;
        public int state;
        public int shouhou;
    }
}
