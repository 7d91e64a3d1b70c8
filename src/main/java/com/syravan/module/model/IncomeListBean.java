/*
 * Holds one page of income records together with paging counters and summary values, with each
 * record in the nested DataDTO. The fields are filled and read only through plain getters and
 * setters, so no method checks that the page numbers, per_page, total and the size of data agree.
 * totalMoney is an int while each record keeps its money as a String, and nothing here sums
 * records into totalMoney.
 */
package com.syravan.module.model;

import java.util.List;

public class IncomeListBean {
    private int current_page;
    /**
     * Null until setData is called, so an unset list reads differently from an empty page.
     */
    private List<DataDTO> data;
    /**
     * invite_num and need_invite_num are stored independently; no difference or comparison between
     * them is computed here.
     */
    private int invite_num;
    private int last_page;
    private int need_invite_num;
    private int per_page;
    private int total;
    private int totalMoney;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean's
     * data.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getNeed_invite_num() {
        return need_invite_num;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setNeed_invite_num(int need_invite_num) {
        this.need_invite_num = need_invite_num;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Static, so records can be built without an enclosing page object; each holds one row with
     * its own ids, nickname, avatar, level and amount.
     */
    public static class DataDTO {
        private String avatar;
        /**
         * A long field, while setCreate_time below takes an int that is widened on assignment.
         */
        private long create_time;
        private int id;
        /**
         * is_lock is an int code with no defined values here; an unset value reads as 0.
         */
        private int is_lock;
        private int level;
        private String money;
        private String nickname;
        private int order_id;
        private int order_user_id;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getLevel() {
            return level;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_user_id() {
            return order_user_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_user_id(int order_user_id) {
            this.order_user_id = order_user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
