/*
 * The list starts empty rather than null. setHotWordList stores whatever it is given, including
 * null.
 */
package com.syravan.module.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个频道搜索框轮播的热词
 */
public class StoreHotWordBean {
    private List<String> hotWordList = new ArrayList<>();

    public List<String> getHotWordList() {
        return hotWordList;
    }

    public void setHotWordList(List<String> hotWordList) {
        this.hotWordList = hotWordList;
    }
}
