/*
 * Paging is nested here: the counters and the UserBean items sit inside list, not on the outer
 * bean, and nothing extends PublicPage.
 */
package com.syravan.module.model;

import java.util.List;

/**
 * 谁看过我（一页）
 */
public class UserViewBean {
    private UserList list;

    public UserList getList() {
        return list;
    }

    public static class UserList {
        private List<UserBean> data;
        private int current_page;
        private int last_page;

        public List<UserBean> getData() {
            return data;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
