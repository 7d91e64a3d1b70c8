/*
 * Carries a comment count, a description, a title and a list of labels, each behind a plain getter
 * and setter. comment_num reads 0 until set, while the String and List fields read null.
 */
package com.syravan.module.model;

import java.util.List;

public class BookEndRecommendBean  {
    private int comment_num; //评论数
    private String desc; //描述
    private List<BaseLabelBean> guess_like; //猜你喜欢
    private String title; //标题

    public int getComment_num() {
        return comment_num;
    }

    public String getDesc() {
        return desc;
    }

    public List<BaseLabelBean> getGuess_like() {
        return guess_like;
    }

    public String getTitle() {
        return title;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGuess_like(List<BaseLabelBean> guess_like) {
        this.guess_like = guess_like;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
