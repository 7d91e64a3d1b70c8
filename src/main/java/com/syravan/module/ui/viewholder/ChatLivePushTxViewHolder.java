/*
 * Pushes a live camera and microphone stream through a V2TXLivePusher, created in RTC mode in init
 * and rendering its preview into a TXCloudVideoView, and applies beauty settings fetched from the
 * server. CommonAppConfig.isMhBeautyEnable() picks the beauty engine. When it is true, each frame
 * goes through MhDataManager in the pusher's custom texture callback; otherwise
 * SimpleDataManager's panel events drive the pusher's TXBeautyManager. Beauty values are loaded
 * from "anuser/getBeauty" whenever camera capture starts, and panel edits go back through
 * saveBeautyValue to "anuser/setBeauty". init must run first because it creates mLivePusher, and
 * release stops capture and pushing and then clears it.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meihu.beauty.bean.MeiYanValueBean;
import com.meihu.beauty.interfaces.CommonCallback;
import com.meihu.beauty.interfaces.IBeautyEffectListener;
import com.meihu.beauty.utils.MhDataManager;
import com.meihu.beauty.utils.SimpleDataManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.BitmapUtil;
import com.syravan.module.utils.CommonAppConfig;

/**
 * 直播间直播推流
 */
public class ChatLivePushTxViewHolder extends AbsChatLivePushViewHolder {

    private static final String TAG = "ChatLivePushTxViewHolder";
    /**
     * Created in init and set to null in release; most methods check for null, so after release
     * their calls do nothing.
     */
    private V2TXLivePusher mLivePusher;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Set by startPush only when a pusher exists and cleared by stopPush, so each start is matched
     * by at most one stop sequence.
     */
    private boolean mPushStarted;
    private View mRoot;
    /**
     * Starts true in init because the root first fills its parent; setBig compares against it to
     * skip a relayout when the size does not change.
     */
    private boolean mBig;
    public ChatLivePushTxViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Posts the generated request params to "anuser/getBeauty"; error callbacks and empty
     * responses are ignored, and the beauty engine flag decides how the reply is applied.
     */
    private void getBeautyValue() {
        String paramsJson = new ReaderParams(mContext).generateParamsJson();
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "anuser/getBeauty", paramsJson,
                new HttpUtils.ResponseListener() {

                    @Override
                    public void onErrorResponse(String ex) {

                    }

                    @Override
                    public void onResponse(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        JSONObject object = JSON.parseObject(response);
                        // This branch acts only if the pusher still exists. It reads info.meihu,
                        // uses its preinstall as a MeiYanValueBean when ishave is 1, and otherwise
                        // falls back to a default bean with LiangDu 50.
                        if (CommonAppConfig.getInstance().isMhBeautyEnable()) {
                            if (mLivePusher != null) {
                                //适用meihu美颜
                                MhDataManager.getInstance().create(BWNApplicationLike.applicationContext);
                                // The info value is read as text and parsed again, so both a
                                // nested object and a JSON string holding one end up as a
                                // JSONObject here.
                                JSONObject beauchange = JSON.parseObject(object.getString("info"));
                                JSONObject meihu = beauchange != null ? beauchange.getJSONObject("meihu") : null;
                                MeiYanValueBean info = null;
                                if (meihu != null && meihu.getIntValue("ishave") == 1) {
                                    info = JSON.parseObject(meihu.getString("preinstall"), MeiYanValueBean.class);
                                }
                                if (info == null) {
                                    info = new MeiYanValueBean();
                                    info.setLiangDu(50);
                                }
                                MhDataManager.getInstance().setMeiYanValue(info).useMeiYan()
                                        .notifyMeiYanChanged();
                                // Later edits from the meihu panel are saved with type 2.
                                MhDataManager.getInstance().setmCommonCallback(new CommonCallback<MeiYanValueBean>() {
                                    @Override
                                    public void callback(MeiYanValueBean bean) {
                                        saveBeautyValue(JSON.toJSONString(bean), 2);
                                    }
                                });
                            }
                            return;
                        } else {
                            //适用腾讯美颜
                            int index = 0;
                            final int whiteValue;
                            int tendernessLevel;
                            int smoothLevel;
                            // This branch acts only when the reply's code is 0, and it reads the
                            // saved levels from info.moren.
                            if (object.getIntValue("code") == 0) {
                                JSONObject info = JSON.parseObject(object.getString("info"));
                                JSONObject moren = info.getJSONObject("moren");
                                boolean ishave = moren.getIntValue("ishave") == 1;
                                if (ishave) {
                                    int skinWhiting = 0;
                                    int skinSmooth = 0;
                                    int skinTenderness = 0;
                                    //说明后台有保存美颜参数
                                    try {
                                        JSONObject preinstall = moren.getJSONObject("preinstall");
                                        skinWhiting = preinstall.getIntValue("skin_whiting");
                                        skinSmooth = preinstall.getIntValue("skin_smooth");
                                        skinTenderness = preinstall.getIntValue("skin_tenderness");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    whiteValue = skinWhiting;
                                    smoothLevel = skinSmooth;
                                    tendernessLevel = skinTenderness;
                                } else {
                                    // With no saved values, all three levels fall back to index,
                                    // which is 0.
                                    whiteValue = index;
                                    smoothLevel = index;
                                    tendernessLevel = index;
                                }
                                //注册美颜回调
                                SimpleDataManager.getInstance().create().setMeiYanChangedListener(getMeiYanChangedListener());
                                //给美颜窗口中的数值赋值
                                SimpleDataManager.getInstance().setData(whiteValue, smoothLevel, tendernessLevel);

                                //设置美颜存储回调
                                SimpleDataManager.getInstance().setCommonCallback(new CommonCallback<Object>() {
                                    @Override
                                    public void callback(Object bean) {
                                        saveBeautyValue(((JSONObject) bean).toJSONString(), 1);
                                    }
                                });
                            }
                        }
                    }
                });

    }

    /**
     * Maps beauty panel events onto the pusher's TXBeautyManager; they only take effect while
     * mLivePusher exists.
     */
    private IBeautyEffectListener getMeiYanChangedListener() {
        return new IBeautyEffectListener() {
            @Override
            public void onFilterChanged(int filterResId) {
                //美颜中滤镜变化了
                if (mLivePusher != null) {
                    TXBeautyManager manager = mLivePusher.getBeautyManager();
                    if (manager != null) {
                        // A resource id of 0 clears the filter; any other id is decoded to a
                        // bitmap and applied.
                        if (filterResId == 0) {
                            manager.setFilter(null);
                        } else {
                            manager.setFilter(BitmapUtil.getInstance().decodeBitmap(filterResId));
                        }
                    }
                }
            }

            @Override
            public void onMeiYanChanged(int meiBaiLvJing, boolean chaMeiBaiLvJingChanged, int moPi, boolean chaMoPiChanged, int hongRun, boolean chaHongRunChanged) {
                //美颜中滤镜红润等变化了
                if (chaMeiBaiLvJingChanged || chaMoPiChanged || chaHongRunChanged) {
                    if (mLivePusher != null) {
                        mLivePusher.getBeautyManager().setBeautyLevel(moPi);
                        mLivePusher.getBeautyManager().setWhitenessLevel(meiBaiLvJing);
                        mLivePusher.getBeautyManager().setRuddyLevel(hongRun);
                    }
                }
            }

            // The panel gets stickers disabled and filters enabled.
            @Override
            public boolean isTieZhiEnable() {
                return false;
            }

            @Override
            public boolean isFilterEnable() {
                return true;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_push_tx;
    }

    @Override
    public void init() {
        super.init();
        mRoot = findViewById(R.id.root);
        mBig = true;
        // Every method below that uses the pusher depends on this instance, so init has to run
        // before them.
        mLivePusher = new V2TXLivePusherImpl(mContext, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);//RTC模式推流
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.camera_preview);
        mLivePusher.setRenderView(mTXCloudVideoView);
        // Texture-based custom processing is turned on only for the meihu engine, which makes the
        // pusher call onProcessVideoFrame for each frame.
        if (CommonAppConfig.getInstance().isMhBeautyEnable()) {
            //设置meiyan
            mLivePusher.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D
                    , V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture);
        }
        mLivePusher.setObserver(new V2TXLivePusherObserver() {

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                // Connecting is reported as preview start and ConnectSuccess as push start;
                // Disconnected and other statuses trigger no callback.
                switch (status) {
                    case V2TXLivePushStatusDisconnected://连接断开
                        break;
                    case V2TXLivePushStatusConnecting://预览开始
                        if (mListener != null) {
                            mListener.onPreviewStart();
                        }
                        break;
                    case V2TXLivePushStatusConnectSuccess://连接成功
                        if (mListener != null) {
                            mListener.onPushStart();
                        }
                        break;
                }
            }

            @Override
            public void onError(int errorId, String errorMsg, Bundle extraInfo) {
                super.onError(errorId, errorMsg, extraInfo);
                String msg = errorId + "--" + errorMsg + "--" + extraInfo.toString();
                // Any error, whatever its id, is reported to the listener as a push failure.
                if (mListener != null) {
                    mListener.onPushFailed();
                }
            }

            // Renders the source texture through MhDataManager, stores the result id in dstFrame
            // and returns that same id.
            @Override
            public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
                //纹理推送过程中的回调（一般是美颜处理）
                dstFrame.texture.textureId = MhDataManager.getInstance().render(srcFrame.texture.textureId, srcFrame.width, srcFrame.height);
                return dstFrame.texture.textureId;
            }

            @Override
            public void onGLContextDestroyed() {
                super.onGLContextDestroyed();
                // The meihu renderer is released here because its resources are tied to the GL
                // context that is going away.
                MhDataManager.getInstance().release();
            }
        });
    }

    @Override
    public void onPause() {
        // The flag is set before pausing so that onResume knows there is something to resume.
        mPaused = true;
        if (mLivePusher != null) {
            mLivePusher.pauseVideo();//暂停视频
            mLivePusher.pauseAudio();//暂停音频
        }
    }

    @Override
    public void onResume() {
        // Resume calls are made only after an onPause, so a resume with no pause before it leaves
        // the pusher alone; the flag is cleared either way.
        if (mPaused) {
            if (mLivePusher != null) {
                mLivePusher.resumeAudio();//继续音频
                mLivePusher.resumeVideo();//继续视频
            }
        }
        mPaused = false;
    }

    @Override
    public void onen(boolean pureVoice) {
        // Pure voice stops the camera and keeps the microphone. Otherwise the front camera (true)
        // and the microphone start and the beauty values are fetched again.
        if (pureVoice) {
            //纯语音：关闭摄像头，只开麦克风
            mLivePusher.stopCamera();
            mLivePusher.startMicrophone();
        } else {
            mLivePusher.startCamera(true);
            mLivePusher.startMicrophone();
            getBeautyValue();
        }
    }

    @Override
    public void release() {
        // Releases the same beauty manager that init and getBeautyValue selected with this flag.
        if (CommonAppConfig.getInstance().isMhBeautyEnable()) {
            MhDataManager.getInstance().release();
        } else {
            SimpleDataManager.getInstance().release();
        }
        // Stop failures are swallowed so that super.release still runs; if a stop call throws,
        // mLivePusher keeps its reference.
        try {
            if (mLivePusher != null) {
                mLivePusher.stopPush();//停止推流
                mLivePusher.stopScreenCapture();//停止屏幕采集
                mLivePusher.stopMicrophone();//停止麦克风
                mLivePusher.stopCamera();//停止摄像头采集
            }
            mLivePusher = null;
        } catch (Exception ignored) {
        }
        super.release();
    }

    /**
     * The ishave argument is sent as "type", which is 1 from the SimpleDataManager panel and 2
     * from MhDataManager. The reply's msg is shown as a toast, and request errors are ignored.
     */
    public void saveBeautyValue(String value, int ishave) {
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("preinstall", value);
        params.putExtraParams("type", ishave);
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "anuser/setBeauty", paramsJson,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject info = JSON.parseObject(response);
                        String msg = info.getString("msg");
                        ToastUtil.show(msg);
                    }
                });


    }

    @Override
    public void setBig(boolean big) {
        if (mRoot != null) {
            // Big mode fills the parent with no margins. Small mode is a 120×160 dp box at the
            // right with a 35 dp top margin and a 5 dp right margin. The cast requires mRoot's
            // parent to be a FrameLayout.
            if (mBig != big) {
                mBig = big;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
                if (big) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    params.gravity = Gravity.NO_GRAVITY;
                } else {
                    params.width = ScreenUtils.dpToPx(120);
                    params.height = ScreenUtils.dpToPx(160);
                    params.topMargin = ScreenUtils.dpToPx(35);
                    params.rightMargin = ScreenUtils.dpToPx(5);
                    params.gravity = Gravity.RIGHT;
                }
                mRoot.requestLayout();
            }
        }
    }

    /**
     * 开启或关闭声音采集
     */
    @Override
    public void setMute(boolean setMute) {
        // Going by the code, true starts the microphone and false stops it.
        if (mLivePusher != null) {
            if (setMute) {
                mLivePusher.startMicrophone();//开启麦克风
            } else {
                mLivePusher.stopMicrophone();//停止麦克风
            }
        }
    }

    /**
     * Starts the front camera and reloads beauty values, as onen does for video.
     */
    public void startCameraPreview() {

        if (mLivePusher != null) {
            mLivePusher.startCamera(true);//开始视频源采集
            getBeautyValue();
        }
    }

    @Override
    public void startPush(String pushUrl, boolean pureAudio) {

        String msg = "推拉流问题--  --> 开始推流---> " + pushUrl;
        // pureAudio is not used here, and mPushStarted is set only when a pusher exists to start.
        if (mLivePusher != null) {
            mLivePusher.startPush(pushUrl);//开始推流
            mPushStarted = true;
        }
    }

    @Override
    public void stopPush() {
        try {
            // The flag is cleared before anything is stopped. Push, camera and microphone are
            // stopped only while isPushing() returns 1, and exceptions are printed rather than
            // thrown.
            if (mPushStarted) {
                mPushStarted = false;
                if (mLivePusher != null && mLivePusher.isPushing() == 1) {
                    mLivePusher.stopPush();//停止推流
                    mLivePusher.stopCamera();//停止摄像头采集
                    mLivePusher.stopMicrophone();//停止麦克风
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toggleCamera() {

        if (mLivePusher != null) {
            // A lit torch is turned off first. It can only be on with the back camera, because
            // toggleFlash refuses the front camera, so the call goes through.
            if (mFlashOn) {
                toggleFlash();
            }
            mFrontCamera = !mFrontCamera;
            mLivePusher.getDeviceManager().switchCamera(mFrontCamera);//切换前后摄像头
        }
    }

    @Override
    public void toggleFlash() {
        // The torch is refused on the front camera with a toast.
        if (mFrontCamera) {
            ToastUtil.show(R.string.live_open_flash);
            return;
        }
        if (mLivePusher != null) {
            boolean open = !mFlashOn;
            // mFlashOn changes only when enableCameraTorch reports success, so a failed toggle
            // keeps the old state.
            if (mLivePusher.getDeviceManager().enableCameraTorch(open)) {  //闪光灯
                mFlashOn = open;
            }
        }
    }
}
