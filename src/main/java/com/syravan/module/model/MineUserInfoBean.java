/*
 * Holds one row of the user-info list: a title, the item's value and display flags for dialog,
 * subscript, avatar and top line, plus an avatar address. All values come in through the
 * constructor and are read back through getters.
 */
package com.syravan.module.model;

public class MineUserInfoBean {
    public String title;
    public String itemName;
    public boolean isDialog;
    public boolean subscript;
    public boolean isAvatar;
    /**
     * No getter exists, so callers read this public field directly.
     */
    public boolean isTopLine;
    private String avatar;

    public MineUserInfoBean(String title, String itemName, boolean isDialog, boolean subscript, boolean isAvatar, String avatar, boolean isTopLine) {
        this.title = title;
        this.itemName = itemName;
        this.isDialog = isDialog;
        this.subscript = subscript;
        this.isAvatar = isAvatar;
        this.avatar = avatar;
        this.isTopLine = isTopLine;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvatar() {
        return isAvatar;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public boolean isSubscript() {
        return subscript;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Overload of setAvatar: this one sets the isAvatar flag, while the String version sets the
     * avatar address.
     */
    public void setAvatar(boolean avatar) {
        isAvatar = avatar;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
