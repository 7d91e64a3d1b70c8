/*
 * Serializable holder for a nested list of MineModel rows. Its accessors return and store the same
 * outer list reference without copying it.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private List<List<MineModel>> panel_list;

    public List<List<MineModel>> getPanel_list() {
        return panel_list;
    }

    public void setPanel_list(List<List<MineModel>> panel_list) {
        this.panel_list = panel_list;
    }
}
