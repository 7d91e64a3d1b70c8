/*
 * Holds one page of BaseBookComic results with its paging numbers; all fields are public, and data
 * also has an accessor pair.
 */
package com.syravan.module.model;

import java.util.List;

public class SearchOptionItem {
    public  int current_page;
    public  int per_page;
    public  int total;
    public  int last_page;
    public List<BaseBookComic> data;

    public List<BaseBookComic> getData() {
        return data;
    }

    public void setData(List<BaseBookComic> data) {
        this.data = data;
    }
}
