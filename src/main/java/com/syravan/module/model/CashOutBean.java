/*
 * Holds the data for a cash-out screen: remaining cash and gold, a conversion text, an int check
 * flag, the withdrawal options and two lists of rule lines. The sample above shows the amounts
 * arriving as text such as "0.00" and "195", so they are kept as String and never parsed to
 * numbers here.
 */
package com.syravan.module.model;

import java.util.List;

public class CashOutBean {

    /**
     * cash_remain : 0.00
     * gold_remain : 195
     * gold_to_cash : 195金币兑换0.00元
     * list : [{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0},{"cash_id":"1","coin_id":"1","name":"100金币提现","sub_name":"最低提现0.30元","is_withdrawable":0}]
     */

    private String cash_remain;
    /**
     * Kept as a String, unlike the int gold_remain in BuyGlodBean.User. Arithmetic on it needs an
     * explicit parse.
     */
    private String gold_remain;
    private String gold_to_cash;
    /**
     * This field is public and also has getSafe_info_check and setSafe_info_check, so writes
     * through either route hit the same value.
     */
    public int safe_info_check;
    /**
     * Holds the withdrawal options; the sample shows seven entries. The getter returns this same
     * list object, so callers can change the entries in place.
     */
    private List<CashBean> list;
    private List<String> cash_rule;
    private List<String> coin_rule;

    public String getCash_remain() {
        return cash_remain;
    }

    public void setCash_remain(String cash_remain) {
        this.cash_remain = cash_remain;
    }

    public String getGold_remain() {
        return gold_remain;
    }

    public void setGold_remain(String gold_remain) {
        this.gold_remain = gold_remain;
    }

    public String getGold_to_cash() {
        return gold_to_cash;
    }

    public void setGold_to_cash(String gold_to_cash) {
        this.gold_to_cash = gold_to_cash;
    }

    public List<CashBean> getList() {
        return list;
    }

    public void setList(List<CashBean> list) {
        this.list = list;
    }

    public List<String> getCash_rule() {
        return cash_rule;
    }

    public void setCash_rule(List<String> cash_rule) {
        this.cash_rule = cash_rule;
    }

    public List<String> getCoin_rule() {
        return coin_rule;
    }

    public void setCoin_rule(List<String> coin_rule) {
        this.coin_rule = coin_rule;
    }

    public int getSafe_info_check() {
        return safe_info_check;
    }

    public void setSafe_info_check(int safe_info_check) {
        this.safe_info_check = safe_info_check;
    }

    /**
     * One withdrawal option. It is an inner, non-static class, so each instance is tied to an
     * enclosing CashOutBean.
     */
    public class CashBean {
        /**
         * cash_id : 1
         * coin_id : 1
         * name : 100金币提现
         * sub_name : 最低提现0.30元
         * is_withdrawable : 0
         */

        public String cash_id;
        /**
         * coin_id has no accessor and is only reachable as a public field. cash_id is public too,
         * but it also has getCash_id and setCash_id.
         */
        public String coin_id;
        public String name;
        public String sub_name;
        /**
         * Kept as an int; the sample value is 0. Callers compare it numerically rather than
         * treating it as a boolean.
         */
        public int is_withdrawable;
        /**
         * Unlike its public neighbours, tips is private and reachable only through getTips and
         * setTips.
         */
        private String tips;
        /**
         * isChoose is not in the sample and has no accessor. It is a local selection flag that
         * defaults to false.
         */
        public boolean isChoose;

        public String getCash_id() {
            return cash_id;
        }

        public void setCash_id(String cash_id) {
            this.cash_id = cash_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public int getIs_withdrawable() {
            return is_withdrawable;
        }

        public void setIs_withdrawable(int is_withdrawable) {
            this.is_withdrawable = is_withdrawable;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
