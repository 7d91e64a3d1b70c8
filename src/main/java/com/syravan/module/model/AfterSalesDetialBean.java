/*
 * Holds one detail record made of three nested data holders. The first is a goods entry with ids,
 * a name, a unit price, a quantity, totals and a thumbnail address. The second is a request record
 * carrying many int status codes and timestamp-like fields, and the third is a small address, name
 * and tel record. The outer class only stores and returns references to these holders, with no
 * validation, copying or computation. Every class here implements Serializable, so the whole graph
 * can be written as one object, provided each value put in an Object-typed field is serializable
 * too.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * Each of the three references is null until its setter runs, so callers must null-check before
 * reaching into a nested record.
 */
public class AfterSalesDetialBean implements Serializable {
    /**
     * The three nested records are independent: setting one leaves the others alone, and this
     * class does not check that ids across them agree.
     */
    private Applys applys;
    private Orgoods orgoods;
    private Tuiwulius tuiwulius;

    /**
     * Returns the same instance that was stored, not a copy, so edits made through the returned
     * object show up in this bean.
     */
    public Applys getApplys() {
        return applys;
    }

    /**
     * Accepts null, which clears the stored request record.
     */
    public void setApplys(Applys applys) {
        this.applys = applys;
    }

    public void setOrgoods(Orgoods orgoods) {
        this.orgoods = orgoods;
    }

    /**
     * Setters can be called in any order, since no field here depends on another.
     */
    public void setTuiwulius(Tuiwulius tuiwulius) {
        this.tuiwulius = tuiwulius;
    }

    public Orgoods getOrgoods() {
        return orgoods;
    }

    /**
     * Null unless setTuiwulius was last called with a non-null value.
     */
    public Tuiwulius getTuiwulius() {
        return tuiwulius;
    }
    /**
     * Flat goods entry in which identifiers are ints while every money and points amount is a
     * String, so this class does no parsing or rounding and callers convert text to numbers
     * themselves.
     */
    public static class Orgoods  implements Serializable{

        /**
         * Int fields default to 0 before their setter runs, which reads the same as a genuine 0
         * value.
         */
        private int id;
        private int shop_id;
        private int order_id;
        private String ordernumber;
        private int goods_id;
        private String goods_name;
        /**
         * Typed as Object, so it holds whatever value was assigned, including null. Callers must
         * check its runtime type before casting, and it must be Serializable for this entry to
         * serialize.
         */
        private Object goods_attr_str;
        /**
         * Kept as text like the other amounts. For example, price "2.50" with goods_num 3 does not
         * make total_price "7.50" here; total_price keeps whatever was assigned.
         */
        private String price;
        private int goods_num;
        private String total_price;
        /**
         * Int flag stored as received; this class gives its values no meaning.
         */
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

        /**
         * A plain int, so a missing quantity reads as 0.
         */
        public int getGoods_num() {
            return goods_num;
        }

        /**
         * Returns the stored text unchanged, possibly null.
         */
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

        /**
         * Stores the reference as is, with no type check.
         */
        public void setGoods_attr_str(Object goods_attr_str) {
            this.goods_attr_str = goods_attr_str;
        }

        /**
         * No format check, so any text, including empty or non-numeric text, is kept.
         */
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
     * Request record mixing raw int codes, text fields and loosely typed Object fields. It only
     * stores values and does not tie any status field to any time field, so they can disagree.
     */
    public static class Applys implements Serializable {

        private int id;
        private int order_id;
        /**
         * Unlike the int ids around it, this one is a String, so comparing it with an int id needs
         * an explicit conversion.
         */
        private String orgoods_id;
        private int shop_id;
        private String th_reason;
        private String th_content;
        /**
         * Status codes are raw ints with no allowed range enforced here, and any that are never
         * set read as 0.
         */
        private int apply_status;
        private int fh_status;
        private int sh_status;
        private int shou_status;
        private int tui_num;
        private String tui_price;
        private String th_number;
        /**
         * contacts, telephone and address are Object-typed and may hold null or a value of any
         * class, so cast only after an instanceof check.
         */
        private Object contacts;
        private Object telephone;
        private int sh_type;
        private Object address;
        /**
         * apply_time is the only time field typed String. The other time fields are Object, so
         * their runtime type depends on what was assigned.
         */
        private String apply_time;
        /**
         * An int here while sycheck_timeout is a String, so the two cannot be compared without
         * converting one of them.
         */
        private int check_timeout;
        private Object shou_time;
        private Object agree_time;
        private Object com_time;
        private Object che_time;
        private Object sh_time;
        private Object fh_time;
        private Object yhfh_timeout;
        private Object shoptui_timeout;
        private Object yhshou_timeout;
        private String sycheck_timeout;
        private int filter;
        /**
         * Object-typed like the time fields, so it may be null or any class.
         */
        private Object refuse_reason;
        private Object refuse_time;
        private Object shengshiqu;
        private int thfw_id;
        private String thfw;
        private String zhuangtai;
        private int dcfh_status;
        private Object dcfh_time;

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrgoods_id() {
            return orgoods_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getTh_reason() {
            return th_reason;
        }

        public String getTh_content() {
            return th_content;
        }

        public int getApply_status() {
            return apply_status;
        }

        public int getFh_status() {
            return fh_status;
        }

        public int getSh_status() {
            return sh_status;
        }

        public int getShou_status() {
            return shou_status;
        }

        public int getTui_num() {
            return tui_num;
        }

        public String getTui_price() {
            return tui_price;
        }

        public String getTh_number() {
            return th_number;
        }

        /**
         * May return null or a non-String value, so do not assume text.
         */
        public Object getContacts() {
            return contacts;
        }

        public Object getTelephone() {
            return telephone;
        }

        public int getSh_type() {
            return sh_type;
        }

        public Object getAddress() {
            return address;
        }

        public String getApply_time() {
            return apply_time;
        }

        /**
         * Returns 0 when never set.
         */
        public int getCheck_timeout() {
            return check_timeout;
        }

        public Object getShou_time() {
            return shou_time;
        }

        public Object getAgree_time() {
            return agree_time;
        }

        public Object getCom_time() {
            return com_time;
        }

        public Object getChe_time() {
            return che_time;
        }

        public Object getSh_time() {
            return sh_time;
        }

        public Object getFh_time() {
            return fh_time;
        }

        public Object getYhfh_timeout() {
            return yhfh_timeout;
        }

        public Object getShoptui_timeout() {
            return shoptui_timeout;
        }

        public Object getYhshou_timeout() {
            return yhshou_timeout;
        }

        /**
         * Returned as stored text with no numeric check.
         */
        public String getSycheck_timeout() {
            return sycheck_timeout;
        }

        public int getFilter() {
            return filter;
        }

        public Object getRefuse_reason() {
            return refuse_reason;
        }

        public Object getRefuse_time() {
            return refuse_time;
        }

        public Object getShengshiqu() {
            return shengshiqu;
        }

        public int getThfw_id() {
            return thfw_id;
        }

        public String getThfw() {
            return thfw;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public int getDcfh_status() {
            return dcfh_status;
        }

        public Object getDcfh_time() {
            return dcfh_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * Kept as text with no check that it is numeric.
         */
        public void setOrgoods_id(String orgoods_id) {
            this.orgoods_id = orgoods_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setTh_reason(String th_reason) {
            this.th_reason = th_reason;
        }

        public void setTh_content(String th_content) {
            this.th_content = th_content;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public void setFh_status(int fh_status) {
            this.fh_status = fh_status;
        }

        public void setSh_status(int sh_status) {
            this.sh_status = sh_status;
        }

        public void setShou_status(int shou_status) {
            this.shou_status = shou_status;
        }

        public void setTui_num(int tui_num) {
            this.tui_num = tui_num;
        }

        public void setTui_price(String tui_price) {
            this.tui_price = tui_price;
        }

        public void setTh_number(String th_number) {
            this.th_number = th_number;
        }

        /**
         * Any Object is accepted; a non-serializable value makes serialization of the whole bean
         * throw NotSerializableException.
         */
        public void setContacts(Object contacts) {
            this.contacts = contacts;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public void setSh_type(int sh_type) {
            this.sh_type = sh_type;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public void setCheck_timeout(int check_timeout) {
            this.check_timeout = check_timeout;
        }

        public void setShou_time(Object shou_time) {
            this.shou_time = shou_time;
        }

        public void setAgree_time(Object agree_time) {
            this.agree_time = agree_time;
        }

        public void setCom_time(Object com_time) {
            this.com_time = com_time;
        }

        public void setChe_time(Object che_time) {
            this.che_time = che_time;
        }

        public void setSh_time(Object sh_time) {
            this.sh_time = sh_time;
        }

        public void setFh_time(Object fh_time) {
            this.fh_time = fh_time;
        }

        public void setYhfh_timeout(Object yhfh_timeout) {
            this.yhfh_timeout = yhfh_timeout;
        }

        public void setShoptui_timeout(Object shoptui_timeout) {
            this.shoptui_timeout = shoptui_timeout;
        }

        public void setYhshou_timeout(Object yhshou_timeout) {
            this.yhshou_timeout = yhshou_timeout;
        }

        public void setSycheck_timeout(String sycheck_timeout) {
            this.sycheck_timeout = sycheck_timeout;
        }

        public void setFilter(int filter) {
            this.filter = filter;
        }

        public void setRefuse_reason(Object refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public void setRefuse_time(Object refuse_time) {
            this.refuse_time = refuse_time;
        }

        public void setShengshiqu(Object shengshiqu) {
            this.shengshiqu = shengshiqu;
        }

        public void setThfw_id(int thfw_id) {
            this.thfw_id = thfw_id;
        }

        public void setThfw(String thfw) {
            this.thfw = thfw;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public void setDcfh_status(int dcfh_status) {
            this.dcfh_status = dcfh_status;
        }

        /**
         * Same rule as the other Object setters: the value is stored unchecked and must be
         * serializable for the outer bean to serialize.
         */
        public void setDcfh_time(Object dcfh_time) {
            this.dcfh_time = dcfh_time;
        }
    }

    /**
     * Three text fields, each null until set, with no format or emptiness check.
     */
    public static class Tuiwulius implements Serializable {
        private String address;
        private String name;
        private String tel;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stored as a String, so leading zeros or a plus sign survive, which an int field would
         * lose.
         */
        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
