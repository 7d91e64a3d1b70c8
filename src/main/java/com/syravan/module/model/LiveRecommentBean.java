/*
 * Response holder combining one page of users, a slide list of PublicIntent and a panel list. The
 * nested User class carries the page numbers and that page's UserBean rows, laid out the same way
 * as LiveUserBean.
 */
package com.syravan.module.model;

import java.util.List;

public class LiveRecommentBean{
    /**
     * Named list, but it holds a User page object rather than a List; the rows themselves come
     * from User.getData().
     */
    private User list;
    private List<PublicIntent> slide;
    /**
     * Public, unlike the other two fields, so it can be read directly or through getPanel_list.
     */
    public List<UserInfoItem.Panel> panel_list;

    public User getList() {
        return list;
    }

    public List<UserInfoItem.Panel> getPanel_list() {
        return panel_list;
    }

    public List<PublicIntent> getSlide() {
        return slide;
    }

    public void setList(User list) {
        this.list = list;
    }

    public void setPanel_list(List<UserInfoItem.Panel> panel_list) {
        this.panel_list = panel_list;
    }

    public void setSlide(List<PublicIntent> slide) {
        this.slide = slide;
    }

    /**
     * Static nested, so an instance can be created without an enclosing LiveRecommentBean.
     */
    public static class User{

        /**
         * current_page : 1
         * last_page : 1
         * per_page : 15
         * total : 1
         */

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Holds only the rows of the current page, while the int fields above describe the paging
         * around it.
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
}
