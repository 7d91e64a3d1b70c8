/*
 * Describes one wall item: an id, a numeric media type, a link and thumbnail, an owner uid, an add
 * flag and a check_user_up value. Because it is Serializable, it can be placed in an Intent or
 * Bundle.
 */
package com.syravan.module.model;

import java.io.Serializable;

public class WallBean implements Serializable {
    private int id;
    private int type; //1="视频",2="gif",3="图片",4="广告"
    private String href;
    private String thumb;
    private int uid;
    private boolean add;
    private int check_user_up;

    /**
     * True only for type 1; any other code, for example 2 or 4, gives false, so callers that need
     * the other kinds must read getType().
     */
    public boolean isVideo() {
        return type == 1;
    }

    public int getCheck_user_up() {
        return check_user_up;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setCheck_user_up(int check_user_up) {
        this.check_user_up = check_user_up;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
