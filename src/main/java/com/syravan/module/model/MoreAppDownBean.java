/*
 * Holds one app's download reply: a url plus two integer values, glod and isbuy, each stored and
 * returned unchanged.
 */
package com.syravan.module.model;

public class MoreAppDownBean {

    private String url;
    private int glod;
    private int isbuy;

    public int getGlod() {
        return glod;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public String getUrl() {
        return url;
    }

    public void setGlod(int glod) {
        this.glod = glod;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
