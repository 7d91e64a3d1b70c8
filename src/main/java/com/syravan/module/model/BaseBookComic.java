/*
 * Inherits the ad fields from BaseAd, so a single list can mix works and ads. Because three
 * separate id fields share one class, code must read the id that matches the work type; the other
 * two stay 0 unless set.
 */
package com.syravan.module.model;

import com.syravan.module.ui.bwad.BaseAd;

import java.io.Serializable;
import java.util.List;

/**
 * A work in a list (store, ranking, search, shelf recommendation): a novel (book_id), a comic
 * (comic_id) or an audio book (audio_id); an ad when ad_type is not 0 (see BaseAd).
 */
public class BaseBookComic extends BaseAd implements Serializable {
    public long book_id;
    public long comic_id;
    public long audio_id;
    public String name;
    public String cover;
    public String author;
    public String description;
    /**
     * List of BaseTag objects, stored as given. It is null when none was supplied.
     */
    public List<BaseTag> tag;
    /** 排行名次 */
    public int display_no;
    /** 热度 */
    public String heat_number;

    /**
     * Only name and cover have getters. Every other field is read directly.
     */
    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
