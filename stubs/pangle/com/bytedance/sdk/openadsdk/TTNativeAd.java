/** Stand-in for Pangle's TTNativeAd (not served here); the stand-in SDK never delivers one. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public interface TTNativeAd {

    void setExpressRenderListener(ExpressRenderListener listener);

    void render();

    View getAdView();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    MediationNativeManager getMediationManager();

    interface ExpressRenderListener {

        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
