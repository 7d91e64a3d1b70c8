/*
 * Keeps video lists and scroll helpers in memory under string keys in a lazily created singleton.
 * The two maps are separate, so removing one key's list does not remove its helper; both must be
 * removed. get returns the stored list object itself, not a copy, and returns null for an unknown
 * key.
 */
package com.syravan.module.ui.utils;

import com.syravan.module.model.VideoBean;
import com.syravan.module.ui.viewholder.VideoScrollDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短视频列表的内存暂存：列表页放入，播放页按 key 取出继续翻页
 */
public class VideoStorge {

    private static VideoStorge sInstance;
    private final Map<String, List<VideoBean>> mMap;
    private final Map<String, VideoScrollDataHelper> mDataHelperMap;

    private VideoStorge() {
        mMap = new HashMap<>();
        mDataHelperMap = new HashMap<>();
    }

    public static VideoStorge getInstance() {
        if (sInstance == null) {
            synchronized (VideoStorge.class) {
                if (sInstance == null) {
                    sInstance = new VideoStorge();
                }
            }
        }
        return sInstance;
    }

    public void put(String key, List<VideoBean> list) {
        mMap.put(key, list);
    }

    public List<VideoBean> get(String key) {
        return mMap.get(key);
    }

    public void remove(String key) {
        mMap.remove(key);
    }

    public void putDataHelper(String key, VideoScrollDataHelper helper) {
        mDataHelperMap.put(key, helper);
    }

    public VideoScrollDataHelper getDataHelper(String key) {
        return mDataHelperMap.get(key);
    }

    public void removeDataHelper(String key) {
        mDataHelperMap.remove(key);
    }
}
