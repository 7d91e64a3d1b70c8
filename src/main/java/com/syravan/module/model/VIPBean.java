/*
 * Plain holder for one VIP tier's display data and its lists of VIPPowerItem and ComboBean
 * entries. Its setters and getters assign and return references directly, without copying or
 * validation.
 */
package com.syravan.module.model;

import java.util.List;

public class VIPBean {
    public String bg_img;
    public String border_color;
    /**
     * group_id and canbuy are public ints with no accessors. They default to 0 and are read or set
     * only through direct field access.
     */
    public int group_id;
    public int canbuy;
    public String title;
    public List<VIPPowerItem> powerserList;
    public List<ComboBean> combo;

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPowerserList(List<VIPPowerItem> powerserList) {
        this.powerserList = powerserList;
    }

    public void setCombo(List<ComboBean> combo) {
        this.combo = combo;
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getBorder_color() {
        return border_color;
    }

    public String getTitle() {
        return title;
    }

    public List<VIPPowerItem> getPowerserList() {
        return powerserList;
    }

    public List<ComboBean> getCombo() {
        return combo;
    }


}
