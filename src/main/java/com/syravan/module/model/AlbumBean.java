/*
 * Holds one page of a paged photo list: the page number, the last page number, the page size, the
 * overall total and the photos on this page. Each Photo carries ints and a thumbnail string as
 * received, plus a checked flag that starts false and changes only through setChecked. The outer
 * class is not Serializable although Photo is, so a single Photo can be serialized on its own but
 * writing the whole page throws NotSerializableException.
 */
package com.syravan.module.model;

import java.io.Serializable;
import java.util.List;

public class AlbumBean {
    private int current_page;
    private List<Photo> data;
    /**
     * Paging numbers are stored as given, not derived. For example, total 45 with per_page 20 does
     * not set last_page to 3 here, and nothing checks that data holds at most per_page items.
     */
    private int last_page;
    private int per_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<Photo> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Photo> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Photo implements Serializable {
        /**
         * cansee, isprivate and status are raw ints with no range enforced here.
         */
        private int cansee;
        private int coin;
        private int id;
        private int isprivate;
        private int status;
        private String thumb;
        private int uid;
        private int views;
        /**
         * Defaults to false and is changed only by setChecked, so a freshly filled Photo reads as
         * unchecked until code sets it.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        /**
         * The parameter name differs from the field but the value is assigned directly.
         */
        public void setChecked(boolean check) {
            this.checked = check;
        }

        public int getCansee() {
            return cansee;
        }

        public int getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public int getIsprivate() {
            return isprivate;
        }

        public int getStatus() {
            return status;
        }

        public String getThumb() {
            return thumb;
        }

        public int getUid() {
            return uid;
        }

        public int getViews() {
            return views;
        }

        public void setCansee(int cansee) {
            this.cansee = cansee;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsprivate(int isprivate) {
            this.isprivate = isprivate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }
}
