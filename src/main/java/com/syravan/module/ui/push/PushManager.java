/*
 * Plain data holder for a push message's jump target. label, content, type and advert_id are
 * stored as strings, each with one getter and one setter. Nothing checks or converts the values,
 * so any field stays null until it is set.
 */
package com.syravan.module.ui.push;

/**
 * 推送消息的跳转数据
 * type 为 PublicIntent 的跳转类型，content 为跳转内容
 */
public class PushManager {

    private String label;
    private String content;
    private String type;
    private String advert_id;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }
}
