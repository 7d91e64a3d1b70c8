/*
 * One purchase button: a title and an action string, with a toString that quotes both for logging.
 */
package com.syravan.module.model;

public class VideoInfoPurchaseinfoButtomItem {
    public String title;
    public String action;

    @Override
    public String toString() {
        return "VideoInfoPurchaseinfoButtomItem{" +
                "title='" + title + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
