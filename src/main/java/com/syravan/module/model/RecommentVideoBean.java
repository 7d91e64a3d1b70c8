/*
 * One page of VideoBean items. The paging counters sit on the bean itself instead of coming from
 * PublicPage.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 短视频列表（一页）
 */
public class RecommentVideoBean {
    private List<VideoBean> data;
    private int current_page;
    private int last_page;

    public List<VideoBean> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }
}
