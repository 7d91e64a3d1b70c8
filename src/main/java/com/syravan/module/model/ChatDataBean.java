/*
 * Holds one chat message. Most fields match the sample above: ids, direction, two time values,
 * event, type, sender details, content and a read marker. Three more, sendFail, loading and
 * recordVoiceDuration, do not appear in the sample; they default to false, false and 0 until set.
 * Every field is private and reached through a getter and setter pair.
 */
package com.syravan.module.model;

public class ChatDataBean {

    /**
     * cid : 14296356
     * direction : 1
     * time : 1520061623
     * timestamp : 1520061623
     * event : message
     * type : 1
     * nick_name : 客服
     * content : 你好，需要解答什么问题呢？
     */

    private int cid;
    /**
     * direction is a String even though the sample shows 1. Checks against it must compare text
     * such as "1", not ints.
     */
    private String direction;
    /**
     * time is an int and timestamp is a long. The sample gives both 1520061623, but only timestamp
     * can hold values above Integer.MAX_VALUE, 2147483647.
     */
    private int time;
    private long timestamp;
    private String event;
    /**
     * type is an int; the sample value is 1.
     */
    private int type;
    private String avatar;
    private String state;
    private String nick_name;
    private String visiter_id;
    private String content;
    private String content_trans;
    private String unstr;
    /**
     * service_id and business_id are ints and read as 0 until set.
     */
    private int service_id;
    private int business_id;
    /**
     * is_read is an int rather than a boolean, so code reading it compares numbers.
     */
    private int is_read;

    /**
     * These two flags are client-side state, read through isSendFail and isLoading.
     */
    private boolean sendFail;
    private boolean loading;
    private long recordVoiceDuration;//语音录制时长

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getVisiter_id() {
        return visiter_id;
    }

    public void setVisiter_id(String visiter_id) {
        this.visiter_id = visiter_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent_trans() {
        return content_trans;
    }

    public void setContent_trans(String content_trans) {
        this.content_trans = content_trans;
    }

    public String getUnstr() {
        return unstr;
    }

    public void setUnstr(String unstr) {
        this.unstr = unstr;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    /**
     * Returns 0 until setRecordVoiceDuration is called.
     */
    public long getRecordVoiceDuration() {
        return recordVoiceDuration;
    }

    public void setRecordVoiceDuration(long recordVoiceDuration) {
        this.recordVoiceDuration = recordVoiceDuration;
    }
}
