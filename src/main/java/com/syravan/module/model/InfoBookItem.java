/*
 * Plain holder that pairs one InfoBook with an advert and a list of BaseLabelBean labels; the
 * public fields and the getters and setters reach the same three references, so a change made
 * either way is seen by the other.
 */
package com.syravan.module.model;

import com.syravan.module.ui.bwad.BaseAd;

import java.util.List;

public class InfoBookItem {
    public BaseAd advert;
    public InfoBook book;
    public List<BaseLabelBean> label;
    public BaseAd getAdvert() {
        return advert;
    }

    public InfoBook getBook() {
        return book;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public void setAdvert(BaseAd advert) {
        this.advert = advert;
    }

    public void setBook(InfoBook book) {
        this.book = book;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

}
