/*
 * Serializable holder for one comment: its id, author avatar and nickname, text and time, all kept
 * as strings.
 */
package com.syravan.module.model;

import java.io.Serializable;

/**
 * 一条评论
 */
public class Comment implements Serializable {
    public String comment_id;
    public String avatar;
    public String nickname;
    public String content;
    public String time;
}
