/*
 * Models one page of subscriptions. The outer class carries current_page, last_page, per_page and
 * total plus a data list of SubcribeAnc entries, each with ids, status and type codes and profile
 * fields. All fields are private and reached through getters and setters, and the field names
 * follow the keys in the sample above.
 */
package com.syravan.module.model;

import java.util.List;

public class SubcribeAncBean {

    /**
     * current_page : 1
     * data : [{"id":1,"level_anchor":"","status":2,"subscribeid":1,"type":2},{"id":1,"level_anchor":"","status":1,"subscribeid":1,"type":1}]
     * last_page : 2
     * per_page : 2
     * total : 3
     */

    private int current_page;
    /**
     * In the sample, total 3 with per_page 2 gives last_page 2, since 3 / 2 rounded up is 2, and
     * the first page holds two entries.
     */
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<SubcribeAnc> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<SubcribeAnc> getData() {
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

    public void setData(List<SubcribeAnc> data) {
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

    /**
     * Static nested, so entries can be built without an outer SubcribeAncBean.
     */
    public static class SubcribeAnc {
        /**
         * id : 1
         * level_anchor :
         * status : 2
         * subscribeid : 1
         * type : 2
         */

        private String avatar;
        private String avatar_thumb;
        private int id;
        private String level_anchor;
        private int status;
        /**
         * In the sample both entries share id 1 and subscribeid 1 and differ only in status and
         * type, so id alone does not tell entries apart.
         */
        private int subscribeid;
        private int type;
        private String user_nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getAvatar_thumb() {
            return avatar_thumb;
        }

        public int getId() {
            return id;
        }

        public String getLevel_anchor() {
            return level_anchor;
        }

        public int getStatus() {
            return status;
        }

        public int getSubscribeid() {
            return subscribeid;
        }

        public int getType() {
            return type;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatar_thumb(String avatar_thumb) {
            this.avatar_thumb = avatar_thumb;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel_anchor(String level_anchor) {
            this.level_anchor = level_anchor;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubscribeid(int subscribeid) {
            this.subscribeid = subscribeid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
