/*
 * Describes a privilege entry: a local icon resource id and a label set at construction, plus
 * optional desc, icon, url and action strings that stay null until their setters run.
 */
package com.syravan.module.model;

public class AcquirePrivilegeItem {

    /**
     * An int resource id, kept apart from the icon string field.
     */
    public int localIcon;

    public String label;
    public String desc;
    public String icon;
    public String url;
    public String action;

    /**
     * The only constructor, so code that builds an item with new must pass a localIcon and a
     * label.
     */
    public AcquirePrivilegeItem(int localIcon, String label) {
        this.localIcon = localIcon;
        this.label = label;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
