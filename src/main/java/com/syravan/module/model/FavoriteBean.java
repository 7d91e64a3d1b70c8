/*
 * Holds a page of BaseVideo items; getList and setList read and write the field named data.
 */
package com.syravan.module.model;

import java.util.List;

public class FavoriteBean extends PublicPage {
    public List<BaseVideo> data;

    public List<BaseVideo> getList() {
        return data;
    }

    public void setList(List<BaseVideo> list) {
        data = list;
    }
}
