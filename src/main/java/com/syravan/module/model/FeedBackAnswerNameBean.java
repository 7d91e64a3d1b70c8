/*
 * Names a group and holds its list of FeedBackAnswerListBean entries; FeedBackAnswerBean's
 * help_list holds these, forming a two-level list.
 */
package com.syravan.module.model;

import java.util.List;

public class FeedBackAnswerNameBean {
    public List<FeedBackAnswerListBean> list;
    public String name;

    public List<FeedBackAnswerListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<FeedBackAnswerListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
