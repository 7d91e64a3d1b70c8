/** Stand-in for MeiHu's SimpleDataManager (not served here): keeps the whitening, smoothing and
 *  ruddiness values it is given and returns them, under the server's names, when saved. */
package com.meihu.beauty.utils;

import com.alibaba.fastjson.JSONObject;
import com.meihu.beauty.interfaces.CommonCallback;
import com.meihu.beauty.interfaces.IBeautyEffectListener;

public class SimpleDataManager {

    private static final SimpleDataManager INSTANCE = new SimpleDataManager();

    private int whiteness;
    private int smooth;
    private int tenderness;

    private SimpleDataManager() {
    }

    public static SimpleDataManager getInstance() {
        return INSTANCE;
    }

    public SimpleDataManager create() {
        return this;
    }

    /** The stand-in has no panel that changes values, so the listener is never called. */
    public void setMeiYanChangedListener(IBeautyEffectListener listener) {
    }

    public void setData(int whiteness, int smooth, int tenderness) {
        this.whiteness = whiteness;
        this.smooth = smooth;
        this.tenderness = tenderness;
    }

    /** The stand-in has no panel that changes values, so the callback is never called. */
    public void setCommonCallback(CommonCallback<Object> callback) {
    }

    public JSONObject saveBeautyValue() {
        JSONObject value = new JSONObject();
        value.put("skin_whiting", whiteness);
        value.put("skin_smooth", smooth);
        value.put("skin_tenderness", tenderness);
        return value;
    }

    public void release() {
    }
}
