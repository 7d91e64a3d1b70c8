/*
 * Plain holder of seven public fields with no methods, read and written directly.
 */
package com.syravan.module.model;

public class AnnouncementBean {
    public String id;
    public int type;
    public int action;
    public String title;
    public String content;
    public String image;
    public String url;
}
