/*
 * Carries a type code and a content string, plus either a content ticket or a chapter id,
 * depending on which constructor is used.
 */
package com.syravan.module.eventbus;

/**
 * 书籍阅读底部切换
 */

public class BookBottomTabRefresh {

    private int type;
    private String content;
    private String content_ticket;
    private long chapterId;
    /**
     * This two-argument form leaves content_ticket null and chapterId at 0.
     */
    public BookBottomTabRefresh(int type,String content){
        this.type = type;
        this.content = content;
    }
    /**
     * This form fills content_ticket, and chapterId keeps its default of 0.
     */
    public BookBottomTabRefresh(int type,String content,String content_ticket){
        this.type = type;
        this.content = content;
        this.content_ticket = content_ticket;
    }

    /**
     * This form fills chapterId while content_ticket stays null, so a receiver cannot tell a real
     * chapter id of 0 from an unset one.
     */
    public BookBottomTabRefresh(int type, String content, long chapterId) {
        this.type = type;
        this.content = content;
        this.chapterId = chapterId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public String getContent_ticket() {
        return content_ticket;
    }

    public int getType() {
        return type;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_ticket(String content_ticket) {
        this.content_ticket = content_ticket;
    }

    public void setType(int type) {
        this.type = type;
    }
}
