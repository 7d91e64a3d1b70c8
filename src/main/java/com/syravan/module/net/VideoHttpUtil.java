/*
 * Static helpers that build ReaderParams from the activity plus request-specific extras and post
 * them to video endpoints, either through HttpUtils with the caller's listener or through OkHttp3
 * with an inline callback.
 */
package com.syravan.module.net;

import android.app.Activity;

import com.syravan.module.eventbus.VideoWatchEvent;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoHttpUtil {
    /**
     * 获取视频信息,根据cid
     */
    public static void getHomeVideoList(Activity activity,int p, int cid, HttpUtils.ResponseListener listener) {
        ReaderParams rp = new ReaderParams(activity);
        rp.putExtraParams("p", p);
        rp.putExtraParams("cid", cid);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/getRecommendVideos", rp.generateParamsJson(), listener);
    }


    public static void videoWatchStart(Activity activity,final String videoId,String liveuid){
        ReaderParams rp = new ReaderParams(activity);
        rp.putExtraParams("videoid", videoId);
        rp.putExtraParams("liveuid", liveuid);
        // The integer data field of the addView reply is posted as a string in a VideoWatchEvent
        // on the default EventBus, so subscribers update without a reference to this caller.
        OkHttp3.getInstance(activity).postAsyncHttp("myvideo/addView", rp.generateParamsJson(), new ResultCallback() {
            @Override
            public void onResponse(String response){
                JSONObject o;
                try {
                    o = new JSONObject(response);
                    int data = o.getInt("data");
                    EventBus.getDefault().post(new VideoWatchEvent(videoId,data+""));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

    }
}
