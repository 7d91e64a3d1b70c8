/*
 * Holds one purchasable package, with prices kept as floats and a discount in yhmoney.
 * getRealPrice turns price minus yhmoney into display text, dropping decimals when
 * DateUtils.isInteger accepts the result.
 */
package com.syravan.module.model;

import com.syravan.module.utils.DateUtils;

public class ComboBean {

    /**
     * id : 1
     * title : 一周元钻vip
     * number : 7
     * group_name : weekly_member
     * price : 25.99
     * marprice : 40
     * yhmoney : 14
     * des : 原价¥40.00/周
     * canbuy : 1
     */

    public String id;
    public String title;
    public int number;
    public String group_name;
    public float price;
    /**
     * marprice is private and reachable only through getMarprice and setMarprice, unlike the
     * public price.
     */
    private float marprice;
    /**
     * yhmoney has no accessor; it is set through the public field and subtracted in getRealPrice.
     */
    public float yhmoney;
    public String des;
    /**
     * canbuy is an int; the sample value is 1.
     */
    public int canbuy;
    public boolean choose;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public String getGroup_name() {
        return group_name;
    }

    public float getPrice() {
        return price;
    }

    public float getMarprice() {
        return marprice;
    }

    public String getDes() {
        return des;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setMarprice(float marprice) {
        this.marprice = marprice;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Subtracts yhmoney from price. With the sample, 25.99 - 14 gives about 11.99, which
     * DateUtils.isInteger is expected to reject, so the method returns "11.99" from the
     * two-decimal format. When the difference counts as whole, for example 40 - 14 = 26, it
     * returns "26" with no decimals.
     */
    public String getRealPrice() {
        float newPrice = price - yhmoney;
        if (DateUtils.isInteger(newPrice)) {
            // The int cast truncates toward zero, so it only gives the exact value when isInteger
            // has already accepted a whole number.
            return "" + (int) newPrice;
        }
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices. %.2f rounds the float difference to two places.
        return String.format("%.2f", price - yhmoney);
    }
}
