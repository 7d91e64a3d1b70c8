/*
 * A plain holder for six String fields describing a channel, each private with a getter and setter
 * pair. The ids, rank_id and period_id included, stay as text, so any numeric use needs a parse by
 * the caller.
 */
package com.syravan.module.model;

public class Channels {
    private String channel_name;
    private String channel_id;
    private String icon;
    private String rank_id;
    private String period_name;
    private String period_id;

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }
}
