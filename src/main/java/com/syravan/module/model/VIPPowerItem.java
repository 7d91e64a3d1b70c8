/*
 * Read-only pair of a title and a cover image; there are no setters.
 */
package com.syravan.module.model;

/**
 * 会员特权
 */
public class VIPPowerItem {
    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
