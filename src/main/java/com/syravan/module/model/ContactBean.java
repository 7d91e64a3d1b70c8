/*
 * Groups a visibility flag, a Plan, a Contact and a money string behind getters and setters that
 * only read and write the private fields, with no checks. The nested Contact holds three strings
 * the same way. Plan instead exposes public fields that callers read and write directly.
 */
package com.syravan.module.model;

public class ContactBean {
    /**
     * cansee is an int, so a value that was never set reads as 0.
     */
    private int         cansee;
    private Plan        plan_list;
    private Contact     contact;
    private String      money;

    public int getCansee() {
        return cansee;
    }

    public void setCansee(int cansee) {
        this.cansee = cansee;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public static class Contact{
        private String mymobile;
        private String qq;
        private String weixin;

        public String getMymobile() {
            return mymobile;
        }

        public void setMymobile(String mymobile) {
            this.mymobile = mymobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }

    public static class Plan{
        public String vip;
        public String glod;
        public int checkvip;
        public int go_vip_id;
    }

    /**
     * The Plan accessors sit after the nested types but work like the others: they return the
     * stored reference as is and store whatever is passed, including null.
     */
    public Plan getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(Plan plan_list) {
        this.plan_list = plan_list;
    }
}
