/*
 * Serializable holder for one video entry: its ids, thumbnails, link, title, status flags,
 * engagement counts and the uploader's UserBean. Most fields are private with plain getters and
 * setters. The last three fields are public and have no accessors, so callers read and write them
 * directly. Views, shares and likes are kept as text while coin and comments are ints.
 */
package com.syravan.module.model;

import java.io.Serializable;

public class VideoBean implements Serializable {

    private String id;
    private String uid;
    private String thumb;
    private String thumb_s;
    private String href;
    private String title;
    private int status;
    private int cansee;
    private int isprivate;
    /**
     * Views, shares and likes are Strings, so a caller must parse them before doing any
     * arithmetic; comments and coin are already ints.
     */
    private String views;
    private String shares;
    private String likes;
    private int islike;
    private int coin;
    private int comments;
    /**
     * Serializing a VideoBean also serializes this object, so a non-null UserBean must itself be
     * Serializable or writing the bean throws NotSerializableException.
     */
    private UserBean userinfo;
    private int check_user_up;
    /**
     * Declared as Object with no getter or setter; whatever is stored here is serialized with the
     * bean, so it must be Serializable too when set.
     */
    public Object ad;
    public int isAd;
    /**
     * Public long with no accessor, unlike uid, which is a private String behind a getter.
     */
    public long pagent_uid;

    public int getCansee() {
        return cansee;
    }

    public int getCheck_user_up() {
        return check_user_up;
    }

    public int getCoin() {
        return coin;
    }

    public int getComments() {
        return comments;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public int getIslike() {
        return islike;
    }

    public int getIsprivate() {
        return isprivate;
    }

    public String getLikes() {
        return likes;
    }

    public String getShares() {
        return shares;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_s() {
        return thumb_s;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public String getViews() {
        return views;
    }

    public void setCansee(int cansee) {
        this.cansee = cansee;
    }

    public void setCheck_user_up(int check_user_up) {
        this.check_user_up = check_user_up;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setIsprivate(int isprivate) {
        this.isprivate = isprivate;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_s(String thumb_s) {
        this.thumb_s = thumb_s;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
