/*
 * Tracks one upload slot: its media type (IMG, VIDEO or VOICE), the local source file, a status, a
 * checked flag, a tag object and the results filled in after upload. isEmpty and setEmpty work as
 * a pair over the file and the result fields.
 */
package com.syravan.module.model;

import java.io.File;

public class UploadBean {
    public static final int IMG = 1;//图片
    public static final int VIDEO = 2;//视频
    public static final int VOICE = 3;//音频
    private int mType;
    public int status = 0;
    private boolean mChecked;
    private Object mTag;
    private File mOriginFile;
    public String fmimg;
    public String url; //上传后的地址
    public String repicurl;//上传后的原始地址
    public String repath;//上传后的原始地址去掉前面的
    public String imgkey; //上传后的关键key

    private String thumb;//视频第一帧,图片压缩路径

    /**
     * True only when the file and all four result fields are null; thumb, imgkey, type, tag,
     * checked and success are not looked at.
     */
    public boolean isEmpty() {
        return mOriginFile == null && url == null && repicurl == null&&repath==null&&fmimg==null;
    }

    /**
     * Also resets status to 0 but leaves imgkey, thumb, mSuccess, mChecked, mType and mTag as they
     * were, and isEmpty returns true afterwards.
     */
    public void setEmpty() {
        status = 0;
        mOriginFile = null;
        url = null;
        repicurl = null;
        repath = null;
        fmimg = null;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }


    private boolean mSuccess;//判断图片是否上传成功

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public UploadBean() {
    }

    public UploadBean(File originFile) {
        mOriginFile = originFile;
    }

    public File getOriginFile() {
        return mOriginFile;
    }

    public void setOriginFile(File originFile) {
        mOriginFile = originFile;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }
}
