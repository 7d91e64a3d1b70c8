/*
 * Describes one share income level with id, name, radio and limit_invite_num fields, as in the
 * sample above, through getters and setters.
 */
package com.syravan.module.model;

public class ShareIncomeItem {

    /**
     * id : 1
     * name : 一级
     * radio : 15
     * limit_invite_num : 1
     */

    private int id;
    private String name;
    /**
     * radio and limit_invite_num are Strings even though the sample values are numbers, so any
     * arithmetic on them needs a parse first.
     */
    private String radio;
    private String limit_invite_num;

    public int getId() {
        return id;
    }

    public String getLimit_invite_num() {
        return limit_invite_num;
    }

    public String getName() {
        return name;
    }

    public String getRadio() {
        return radio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimit_invite_num(String limit_invite_num) {
        this.limit_invite_num = limit_invite_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }
}
