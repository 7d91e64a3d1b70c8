/*
 * Holds one page of address records: the counters total, per_page, current_page and last_page,
 * alongside the list of AddressBean entries. Nothing here computes or checks the counters. For
 * example, total 45 with per_page 20 is stored as given, and last_page is whatever was set, not 3
 * derived from them. AddressBean carries one address with both names and numeric ids for its
 * regions.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, unlike its nested AddressBean, so Java serialization of this
 * wrapper throws while the entries alone can be serialized.
 */
public class AddressModel     {

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    /**
     * Null until set, and no empty-list default exists, so callers check it before iterating.
     */
    private List<AddressBean> data;

    public int getTotal() {
        return total;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<AddressBean> getData() {
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }

    public static class AddressBean implements Serializable {

        /**
         * Typed Object, so these hold whatever value was set, and callers must check the type
         * before use. Because AddressBean is Serializable, these values must also be serializable
         * for serialization to succeed.
         */
        private Object city;
        private Object area;
        /**
         * An int flag rather than a boolean, so callers compare it against a number; nothing here
         * limits its range.
         */
        private int is_default;
        private int id;
        private int user_id;
        private String address;
        /**
         * Numeric ids for province, city and area sit beside province as a name string, so the two
         * forms can disagree if they are set separately.
         */
        private int pro_id;
        private int city_id;
        private int area_id;
        private String contacts;
        private String phone;
        private String province;
        private String datavalue;
        /**
         * Stored as an int, so a value above Integer.MAX_VALUE cannot be held here.
         */
        private int addtime;

        public Object getCity() {
            return city;
        }

        public Object getArea() {
            return area;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAddress() {
            return address;
        }

        public int getPro_id() {
            return pro_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getDatavalue() {
            return datavalue;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPro_id(int pro_id) {
            this.pro_id = pro_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setDatavalue(String datavalue) {
            this.datavalue = datavalue;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }
    }
}
