/*
 * Wraps one list of VipPayBeen.PayChannel entries under panel_list, which is read and replaced as
 * a whole through its getter and setter.
 */
package com.syravan.module.model;

import java.util.List;

public  class AccountBindBean {

    private List<VipPayBeen.PayChannel> panel_list;

    public List<VipPayBeen.PayChannel> getPanel_list() {
        return panel_list;
    }

    public void setPanel_list(List<VipPayBeen.PayChannel> panel_list) {
        this.panel_list = panel_list;
    }

}
