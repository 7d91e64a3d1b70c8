/*
 * Holds ranking tabs and one OptionItem list; only list has an accessor pair.
 */
package com.syravan.module.model;

import java.util.List;

public class NewRankingBean {
    public List<Cank_tab> rank_tab;
    public OptionItem list;

    public OptionItem getList() {
        return list;
    }

    public void setList(OptionItem list) {
        this.list = list;
    }


    /**
     * A non-static inner class, so each instance needs an enclosing NewRankingBean.
     */
    public class Cank_tab {
        public String label;
        public String update_time; // 更新时间：10:00
        public String tips; // 距上次更新还有2:07/距下次更新还有2:07
        public String rank_type; // id
    }
}
