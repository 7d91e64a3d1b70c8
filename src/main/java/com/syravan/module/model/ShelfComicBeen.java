/*
 * Holds comic shelf data: the shelf comics, announcements and recommendations; list is public with
 * no accessors, while the other two also have getter and setter pairs.
 */
package com.syravan.module.model;

import java.util.List;

public class ShelfComicBeen {

    public List<Comic> list;

    public List<Announce> getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(List<Announce> announcement) {
        this.announcement = announcement;
    }

    public List<Announce> announcement;
    public List<BaseBookComic>recommend_list;

    public void setRecommend_list(List<BaseBookComic> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<BaseBookComic> getRecommend_list() {

        return recommend_list;
    }

    /**
     * Unlike ShelfBookBeen.toString, this prints all three lists under their field names.
     */
    @Override
    public String toString() {
        return "ShelfComicBeen{" +
                "list=" + list +
                ", announcement=" + announcement +
                ", recommend_list="+recommend_list+
                '}';
    }
}
