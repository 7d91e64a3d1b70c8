/*
 * Home page data: banner intents, hot search words, video labels, menu tabs and tags. Each list
 * has a getter and a setter. The menus_tabs list is reached through getKing_kong and setKing_kong
 * rather than through its own name.
 */
package com.syravan.module.model;

import java.util.List;

public class VideoItemMobel {
    public List<PublicIntent> banner;
    public List<String> hot_word;
    public List<BaseVideoBean> label;
    /**
     * No accessor carries this field's name; getKing_kong and setKing_kong read and write it.
     */
    public List<BannerBottomItem> menus_tabs;
    public List<BannerBottomItem> tags;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<String> getHot_word() {
        return hot_word;
    }

    /**
     * Returns menus_tabs; there is no separate king_kong field.
     */
    public List<BannerBottomItem> getKing_kong() {
        return menus_tabs;
    }

    public List<BaseVideoBean> getLabel() {
        return label;
    }

    public List<BannerBottomItem> getTags() {
        return tags;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setHot_word(List<String> hot_word) {
        this.hot_word = hot_word;
    }

    public void setKing_kong(List<BannerBottomItem> king_kong) {
        this.menus_tabs = king_kong;
    }

    public void setLabel(List<BaseVideoBean> label) {
        this.label = label;
    }

    public void setTags(List<BannerBottomItem> tags) {
        this.tags = tags;
    }
}
