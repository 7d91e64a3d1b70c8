/*
 * Holds one greeting entry (text content, a description, an audio length, status and type codes,
 * an owner uid and a key string) behind getters and setters. The public select flag is the one
 * field left outside that private getter and setter scheme, so callers read and write it directly.
 */
package com.syravan.module.model;

public class SayHelloBean {
    private  int addtime;
    /**
     * Kept as a long while addtime is an int; this class does not fix the units of either value.
     */
    private  long audio_length;
    private  String content;
    private  String des;
    private int id;
    private  String md5key;
    private int status;
    private  int type;
    private String uid;

    /**
     * Has no getter or setter, and defaults to false on each new instance.
     */
    public  boolean select;
    public int getAddtime() {
        return addtime;
    }

    public long getAudio_length() {
        return audio_length;
    }

    public String getContent() {
        return content;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getMd5key() {
        return md5key;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setAudio_length(long audio_length) {
        this.audio_length = audio_length;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMd5key(String md5key) {
        this.md5key = md5key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
