/*
 * Carries one title and answer pair plus an isClick flag, reachable both as public fields and
 * through accessors.
 */
package com.syravan.module.model;

public class FeedBackAnswerListBean {
    /**
     * isClick starts as true in every new instance, while the other fields start as null.
     */
    public boolean isClick = true;

    public String title;
    public String answer;

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
