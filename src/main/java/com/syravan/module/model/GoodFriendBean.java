/*
 * Adds a public list of nickname and created_at entries to PublicPage's inherited state.
 */
package com.syravan.module.model;

import java.util.List;

public class GoodFriendBean extends PublicPage {

    public List<GoodFriendListBean> list;

    public class GoodFriendListBean {
        public String nickname;
        public String created_at;
    }
}
