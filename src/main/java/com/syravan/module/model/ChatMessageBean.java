/*
 * Summarises one chat conversation: an unread count, two channel strings, the message text, two
 * avatar fields and a nickname. Each field is private with a getter and setter pair, and apart
 * from the int count all are Strings.
 */
package com.syravan.module.model;

public class ChatMessageBean {

    /**
     * un_read_num : 1
     * channel_2 : live
     * message : 你好，需要解答什么问题呢？
     * channel_1 : app_ios
     * nick_name : 客服
     */

    private int un_read_num;
    /**
     * The sample shows channel_2 as "live" and channel_1 as "app_ios". Both are kept as free text.
     */
    private String channel_2;
    private String message;
    private String channel_1;
    /**
     * avatar and user_avatar are separate fields with separate accessors, and neither appears in
     * the sample.
     */
    private String avatar;
    private String nick_name;
    private String user_avatar;

    public int getUn_read_num() {
        return un_read_num;
    }

    public void setUn_read_num(int un_read_num) {
        this.un_read_num = un_read_num;
    }

    public String getChannel_2() {
        return channel_2;
    }

    public void setChannel_2(String channel_2) {
        this.channel_2 = channel_2;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChannel_1() {
        return channel_1;
    }

    public void setChannel_1(String channel_1) {
        this.channel_1 = channel_1;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
