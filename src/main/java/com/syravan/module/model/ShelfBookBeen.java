/*
 * Holds book shelf data: announcements, shelf books and recommendations.
 */
package com.syravan.module.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShelfBookBeen {

    public List<Announce> announcement;
    public List<Book> list;
    public List<BaseBookComic> recommend_list;

    /**
     * The output leaves out list and labels the fields announce and recommend.
     */
    @Override
    @NotNull
    public String toString() {
        return "ShelfBookBeen{" +
                "announce=" + announcement +
                ", recommend=" + recommend_list +
                '}';
    }
}
