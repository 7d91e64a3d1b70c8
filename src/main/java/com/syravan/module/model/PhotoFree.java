/*
 * Pairs a tips string with a list of ChatPriceBean entries, each holding a level, a canselect
 * value and a coin value.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

public class PhotoFree {

    private String tips;

    private List<ChatPriceBean> list;

    public List<ChatPriceBean> getList() {
        return list;
    }

    public String getTips() {
        return tips;
    }

    public void setList(List<ChatPriceBean> list) {
        this.list = list;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * ChatPriceBean implements Serializable while PhotoFree does not, so entries can be serialized
     * one by one but the wrapper cannot.
     */
    public static class ChatPriceBean implements Serializable {

        private int level;

        private int canselect;

        /**
         * coin is a String, unlike the int level and canselect, so callers must parse it before
         * arithmetic.
         */
        private String coin;

        public int getLevel() {
            return level;
        }

        public int getCanselect() {
            return canselect;
        }

        public String getCoin() {
            return coin;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setCanselect(int canselect) {
            this.canselect = canselect;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }
}
