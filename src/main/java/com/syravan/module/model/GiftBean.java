/*
 * Wraps one nested Coin record, reached through getCoin and setCoin. Until setCoin is called,
 * getCoin returns null, so callers must check before reading coin fields. Coin keeps most amounts
 * as ints, three values as untyped Object and video_money as a String. Every value is set and read
 * one field at a time, with no validation and no derived values.
 */
package com.syravan.module.model;

public class GiftBean {

    private Coin coin;

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    /**
     * Static nested, so a Coin can be built on its own and then attached with setCoin. The remain
     * fields are not computed from the total fields. Each is set separately, so nothing keeps a
     * remaining value at or below its total.
     */
    public static class Coin {

        private int uid;
        private int total_money;
        private int money_remain;
        private int total_glod;
        private int gold_remain;
        /**
         * created_at is an int while updated_at and deleted_at are Object, so the three cannot be
         * compared directly. A caller must check the runtime type of the Object ones before
         * casting, and they may be null.
         */
        private int created_at;
        private Object updated_at;
        private Object deleted_at;
        private Object consumption;
        /**
         * Unlike the int money fields, this is text. Arithmetic with it needs parsing first, and a
         * stored value such as "3.50" comes back exactly as given.
         */
        private String video_money;

        public int getUid() {
            return uid;
        }

        public int getTotal_money() {
            return total_money;
        }

        public int getMoney_remain() {
            return money_remain;
        }

        public int getTotal_glod() {
            return total_glod;
        }

        public int getGold_remain() {
            return gold_remain;
        }

        public int getCreated_at() {
            return created_at;
        }

        public Object getUpdated_at() {
            return updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public Object getConsumption() {
            return consumption;
        }

        public String getVideo_money() {
            return video_money;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setTotal_money(int total_money) {
            this.total_money = total_money;
        }

        public void setMoney_remain(int money_remain) {
            this.money_remain = money_remain;
        }

        public void setTotal_glod(int total_glod) {
            this.total_glod = total_glod;
        }

        public void setGold_remain(int gold_remain) {
            this.gold_remain = gold_remain;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(Object updated_at) {
            this.updated_at = updated_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setConsumption(Object consumption) {
            this.consumption = consumption;
        }

        public void setVideo_money(String video_money) {
            this.video_money = video_money;
        }
    }
}
