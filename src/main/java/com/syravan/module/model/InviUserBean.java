/*
 * Adds to PublicPage a list of invited-user entries with avatar, nickname, num and a type code.
 */
package com.syravan.module.model;

import java.util.List;

public class InviUserBean extends PublicPage {
    public List<UserItem> list;
    public class UserItem {
        public String avatar;
        public String nickname;
        public String num;
        public int type;//1微信2手机
    }
}
