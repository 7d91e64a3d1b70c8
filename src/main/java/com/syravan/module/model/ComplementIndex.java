/*
 * A plain holder of four public string fields, with no behaviour.
 */
package com.syravan.module.model;

public class ComplementIndex {
    public String idea_name;
    public String idea_account;
    public String pic;
    public String mobile;
}
