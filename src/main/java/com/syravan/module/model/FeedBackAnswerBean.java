/*
 * Wraps help_list, a list of FeedBackAnswerNameBean groups, each holding a name and a list of
 * title and answer entries.
 */
package com.syravan.module.model;

import java.util.List;

public class FeedBackAnswerBean {


    public List<FeedBackAnswerNameBean> help_list;

    public List<FeedBackAnswerNameBean> getHelp_list() {
        return help_list;
    }

    public void setHelp_list(List<FeedBackAnswerNameBean> help_list) {
        this.help_list = help_list;
    }
}
