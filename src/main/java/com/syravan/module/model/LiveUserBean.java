/*
 * One page of UserBean rows together with its paging numbers, which are stored exactly as set.
 * Nothing here checks that they agree; in the sample, 39 total at 15 per page gives 3 pages,
 * matching last_page 3.
 */
package com.syravan.module.model;

import java.util.List;

public class LiveUserBean {

    /**
     * current_page : 3
     * data : []
     * last_page : 3
     * per_page : 15
     * total : 39
     */

    private int current_page;
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Can be empty, as in the sample for page 3.
     */
    private List<UserBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<UserBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
