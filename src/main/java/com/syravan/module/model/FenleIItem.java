/*
 * Holds a channel string and its list of Categories, each a set of string fields with plain
 * getters and setters.
 */
package com.syravan.module.model;

import java.util.List;

public class FenleIItem {
    public String channel;
    public List<Categories> categories;

    /**
     * Categories is an inner, non-static class, so each instance needs an enclosing FenleIItem;
     * code outside that object must create one with outer.new Categories().
     */
    public class Categories {
        public String channel_id;
        public String cat;
        /**
         * book_num is kept as a string, so any arithmetic on it has to parse it first.
         */
        public String book_num;
        public String cat_name;
        public String sub_title;

        public String getBook_num() {
            return book_num;
        }

        public String getCat() {
            return cat;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getCover() {
            return cover;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setBook_num(String book_num) {
            this.book_num = book_num;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        /**
         * cover is declared after the accessors that use it, which Java allows for fields; it
         * behaves like the other fields.
         */
        public String cover;
    }
}
