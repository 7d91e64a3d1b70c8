/*
 * Holds one entry with content text, a created_at string, a list of image strings and a reply
 * string, all null until set.
 */
package com.syravan.module.model;

import java.util.List;

public class AnswerFeedBackListBean {
    private String content;
    private String created_at;
    private List<String> images;
    private String reply;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Returns the stored list itself, so changes made to it affect this bean.
     */
    public List<String> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

}
