/*
 * Holds the media messages and the index of the tapped one. Both are set only through the
 * constructor, and nothing checks that position is within the range of list.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 聊天里的图片/视频消息和点开的那一条的位置，用于大图预览
 */
public class ImChatImageBean {
    private List<ImMessageBean> list;
    private int position;

    public ImChatImageBean(List<ImMessageBean> list, int position) {
        this.list = list;
        this.position = position;
    }

    public List<ImMessageBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }
}
