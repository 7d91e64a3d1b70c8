/*
 * Groups SayHelloBean entries into two lists, text and yuyin, alongside an int count, num, through
 * plain getters and setters.
 */
package com.syravan.module.model;

import java.util.List;

public class SayhiOnekeyBean {
    /**
     * Nothing ties num to the list sizes; it is stored exactly as given.
     */
    private  int num;
    private List<SayHelloBean> text;
    private List<SayHelloBean> yuyin;

    public int getNum() {
        return num;
    }

    public List<SayHelloBean> getText() {
        return text;
    }

    public List<SayHelloBean> getYuyin() {
        return yuyin;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setText(List<SayHelloBean> text) {
        this.text = text;
    }

    public void setYuyin(List<SayHelloBean> yuyin) {
        this.yuyin = yuyin;
    }
}
