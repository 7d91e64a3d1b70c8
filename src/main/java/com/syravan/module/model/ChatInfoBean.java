/*
 * Plain holder for a call record message: an int type and the text to show, each with a getter and
 * setter that store values without checks.
 */
package com.syravan.module.model;

/**
 * 通话记录消息（IM自定义消息 method=chat）：type 1 视频 2 语音，content 显示的文字
 */
public class ChatInfoBean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
