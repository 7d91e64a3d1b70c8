/** Stand-in for MeiHu's MhDataManager (not served here): keeps the beauty values it is given; rendering
 *  passes the camera texture through unchanged. */
package com.meihu.beauty.utils;

import android.content.Context;

import com.meihu.beauty.bean.MeiYanValueBean;
import com.meihu.beauty.interfaces.CommonCallback;

public class MhDataManager {

    private static final MhDataManager INSTANCE = new MhDataManager();

    private MeiYanValueBean meiYanValue = new MeiYanValueBean();

    private MhDataManager() {
    }

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    public MhDataManager create(Context context) {
        return this;
    }

    public MhDataManager setMeiYanValue(MeiYanValueBean meiYanValue) {
        this.meiYanValue = meiYanValue;
        return this;
    }

    public MhDataManager useMeiYan() {
        return this;
    }

    public void notifyMeiYanChanged() {
    }

    /** The stand-in has no panel that changes values, so the callback is never called. */
    public void setmCommonCallback(CommonCallback<MeiYanValueBean> callback) {
    }

    public MeiYanValueBean saveBeautyValue() {
        return meiYanValue;
    }

    public int render(int textureId, int width, int height) {
        return textureId;
    }

    public void release() {
    }
}
