/*
 * Carries four lists: banner intents, hot words, category labels and bottom menu tabs, each behind
 * a plain getter and setter with no copying or checks. A list that was never set reads null, so
 * readers need to check before iterating.
 */
package com.syravan.module.model;

import java.util.List;

public class BookComicStoare {
    private List<PublicIntent> banner; //banner
    private List<String> hot_word; //热词
    private List<BaseLabelBean> label; //分类标签
    private List<BannerBottomItem> menus_tabs; //底部分类列表

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<String> getHot_word() {
        return hot_word;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public List<BannerBottomItem> getMenus_tabs() {
        return menus_tabs;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setHot_word(List<String> hot_word) {
        this.hot_word = hot_word;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

    public void setMenus_tabs(List<BannerBottomItem> menus_tabs) {
        this.menus_tabs = menus_tabs;
    }
}
