/*
 * Holds a status code and an optional Alter block with a title, original and discounted price
 * text, a description and a ticket count.
 */
package com.syravan.module.model;

public class VideoBuyInfoBean {


    public int status;
    public Alter alter;

    public class Alter {
        public String title;
        public String ori_price;
        public String dis_price;
        public String desc;
        public int ticket_num;
    }


}
