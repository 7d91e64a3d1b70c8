/*
 * Holds the data for a member-center screen: banner entries, labels, the member user record and a
 * list of privileges. The class only stores and returns these values through plain getters and
 * setters, and keeps no logic or shared state. Each privilege is a MemberPrivilege carrying an
 * action, an icon and a label string.
 */
package com.syravan.module.model;

import java.util.List;

public class BaseStoreMemberCenterBean {
    /**
     * Each of the four fields starts as null until its setter runs, so callers should expect null
     * when a block is absent.
     */
    private List<PublicIntent> banner;
    private List<BaseLabelBean> label;
    private BaoyueUser user;
    private List<MemberPrivilege> privilege;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public List<MemberPrivilege> getPrivilege() {
        return privilege;
    }

    public BaoyueUser getUser() {
        return user;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

    public void setPrivilege(List<MemberPrivilege> privilege) {
        this.privilege = privilege;
    }

    public void setUser(BaoyueUser user) {
        this.user = user;
    }

    /**
     * MemberPrivilege is a non-static inner class, so creating one with new needs an enclosing
     * BaseStoreMemberCenterBean instance.
     */
    public class MemberPrivilege {
        private String action;
        private String icon;
        private String label;

        public String getAction() {
            return action;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
