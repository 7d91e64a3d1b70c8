/*
 * Bundles a list of chat messages with an int position, both given together in the constructor.
 * position is stored as passed, and no range check against the list size is made here.
 */
package com.syravan.module.model;

import java.util.List;

public class ChatDataImageBean {
    private List<ChatDataBean> list;
    private int position;


    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getList.
     */
    public ChatDataImageBean(List<ChatDataBean> list, int position) {
        this.list = list;
        this.position = position;
    }

    public List<ChatDataBean> getList() {
        return list;
    }

    public void setList(List<ChatDataBean> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
