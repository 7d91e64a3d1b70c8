/*
 * Describes one section of a video listing, made up of its videos, a display style and a title.
 * The section is tied to whichever topic, recommendation, ranking or channel it came from. Flags
 * say whether the section offers more items or a refresh, and it may carry search field values. It
 * extends BaseAd, so a section can sit in the same list as ad entries. Apart from the constructor,
 * the class has no logic.
 */
package com.syravan.module.model;

import com.syravan.module.ui.bwad.BaseAd;

import java.util.List;

public class BaseVideoBean extends BaseAd {

    /**
     * Null until set, unless the four-argument constructor supplies it.
     */
    public List<BaseVideo> list;
    public int style;

    public List<SearchFiledValue> search;
    //主题ID
    public int topic_id;
    //推荐ID
    public int recommend_id;
    //榜单ID
    public int rank_id;
    //频道ID
    public int channel_id;
    /**
     * label and rightMore have no accessors and are read directly. Only the four-argument
     * constructor sets them.
     */
    public String label;
    public boolean rightMore;

    public boolean can_more;

    public boolean can_refresh;

    public String title;
    /**
     * type has its own accessors and is separate from the type of each BaseVideo in list.
     */
    public int type;


    public int getChannel_id() {
        return channel_id;
    }

    public List<BaseVideo> getList() {
        return list;
    }

    public int getRank_id() {
        return rank_id;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public int getType() {
        return type;
    }

    public boolean isCan_more() {
        return can_more;
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    public void setCan_more(boolean can_more) {
        this.can_more = can_more;
    }

    public void setCan_refresh(boolean can_refresh) {
        this.can_refresh = can_refresh;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }


    public void setList(List<BaseVideo> list) {
        this.list = list;
    }

    public void setRank_id(int rank_id) {
        this.rank_id = rank_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseVideoBean() {
    }

    /**
     * Builds a section in code rather than from a response. The one title string fills both label
     * and title, and the ids and flags stay at 0 and false.
     */
    public BaseVideoBean(String title, int style, boolean rightMore, List<BaseVideo> list) {
        this.label = title;
        this.title = title;
        this.style = style;
        this.rightMore = rightMore;
        this.list = list;
    }
}
