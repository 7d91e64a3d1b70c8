/*
 * Holds two image strings, img and show_img, as public fields with matching getters and setters
 * that add no logic.
 */
package com.syravan.module.model;

public class FeedBackPhotoBean {

    public String show_img;
    public String img;

    public String getImg() {
        return img;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }
}
