/*
 * Read mostly through getters. Only can_more and can_refresh have setters, so these two flags are
 * the ones other code can change after loading. The works sit in list as BaseBookComic entries,
 * and each entry can itself be an ad.
 */
package com.syravan.module.model;

import com.syravan.module.ui.bwad.BaseAd;

import java.io.Serializable;
import java.util.List;

/**
 * A section of a store page: its title (label), layout style and works; can_more opens the full
 * list (recommend_id), can_refresh swaps the works ("换一换"), expire_time (seconds) shows a
 * countdown. An ad when ad_type is not 0 (see BaseAd).
 */
public class BaseLabelBean extends BaseAd implements Serializable {
    private String label;
    private int style;
    private int recommend_id;
    private boolean can_more;
    private boolean can_refresh;
    /**
     * A count of seconds held as a long. For example, 3600 is one hour.
     */
    private long expire_time;
    private List<BaseBookComic> list;

    public String getLabel() {
        return label;
    }

    public int getStyle() {
        return style;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public boolean isCan_more() {
        return can_more;
    }

    /**
     * Changes only this section's flag. No other member here depends on it.
     */
    public void setCan_more(boolean can_more) {
        this.can_more = can_more;
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    /**
     * Changes only this section's flag. No other member here depends on it.
     */
    public void setCan_refresh(boolean can_refresh) {
        this.can_refresh = can_refresh;
    }

    public long getExpire_time() {
        return expire_time;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes to it show up in this
     * section.
     */
    public List<BaseBookComic> getList() {
        return list;
    }
}
