/*
 * Lets the user give a short video a title, privacy flag and coin price and publish it, while
 * looping a preview of the video. The videoType extra picks one of two modes. With 1, the video is
 * already hosted: its URL and thumbnail come from the intent and publishing calls submit directly.
 * Otherwise the local file at videoPath is uploaded first, and the upload reply fills videoUrl,
 * thumbUrl and md5key before submit runs. The price list is requested in initData and parsed in
 * initInfo; its first entry becomes the default price, and the price dialog can replace it through
 * onPriceSelected. Preview playback follows the activity lifecycle through mPaused and
 * mPlayStarted.
 */
package com.syravan.module.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.RefreshVideo;
import com.syravan.module.model.PhotoFree;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.dialog.MainPriceDialogFragment;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;

import java.io.File;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class VideoPublishActivity extends BaseActivity implements ITXVodPlayListener, MainPriceDialogFragment.ActionListener {
    @BindView(R.id.input)
    EditText mInput;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    private TXVodPlayer mPlayer;
    private String mVideoPath;
    private String videoUrl, thumbUrl;
    /**
     * mPlayStarted is true once startVodPlay has been called and false after onDestroy. mPaused
     * records that onPause ran, so onResume only resumes a player that a lifecycle pause stopped.
     */
    private boolean mPlayStarted;
    private boolean mPaused;
    /**
     * Sent as is in hosted-URL mode. In upload mode it is replaced by the md5key from the upload
     * reply before submit.
     */
    private String md5key = "0";
    /**
     * Sent with the publish request: 1 for a hosted URL, 0 for a freshly uploaded file; set in
     * initView.
     */
    private int check_user_up = 0;
    @BindView(R.id.tip)
    TextView mTvTip;
    @BindView(R.id.coin)
    TextView mCoin;
    private int mVideoType;
    /**
     * Coin amount sent as the price; it stays null until the fee list arrives or the user picks a
     * price.
     */
    private String mImagePrice;
    private PhotoFree mPhotoFree;//价格
    @Override
    public int initContentView() {
        hasTitleBar = true;
        titleResId = R.string.public_video_title;
        return R.layout.activity_video_publish;
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        // An optional token extra is added to both the fee request and the publish request.
        String token=getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)){
            params.putExtraParams("token",token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/getFee", params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        if (TextUtils.isEmpty(result)) return;
        mPhotoFree = gson.fromJson(result, PhotoFree.class);
        mTvTip.setText(mPhotoFree.getTips());
        // The default price is the first list entry's coin, shown joined with the R.string.glod
        // text; an empty list leaves the price unset.
        if (mPhotoFree != null && mPhotoFree.getList() != null && mPhotoFree.getList().size() > 0) {
            mImagePrice = mPhotoFree.getList().get(0).getCoin();
            mCoin.setText(LanguageUtil.contact(mImagePrice,LanguageUtil.getString(R.string.glod)));
        }
    }

    @Override
    public void initView() {
        mVideoType = getIntent().getIntExtra("videoType", 0);
        if (mVideoType==1){
            videoUrl = getIntent().getStringExtra("videoUrl");
            thumbUrl = getIntent().getStringExtra("thumbUrl");
            check_user_up = 1;
        }else {
            mVideoPath = getIntent().getStringExtra("videoPath");
            check_user_up = 0;
        }

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mNum != null) {
                    // The counter shows the current length over 20, so 7 characters reads 7/20; it
                    // does not stop longer input.
                    mNum.setText(s.length() + "/20");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPlayer = new TXVodPlayer(activity);
        // Auto-play and loop make the preview start at once and repeat; the render mode fills the
        // whole view.
        mPlayer.setAutoPlay(true);
        mPlayer.setLoop(true);
        mPlayer.setVodListener(this);
        mPlayer.setPlayerView(mTXCloudVideoView);
        mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        TXVodPlayConfig config = new TXVodPlayConfig();
        mPlayer.setConfig(config);

        // The preview source matches the mode: the remote URL for videoType 1, otherwise the local
        // file path.
        if (mVideoType==1){
            mPlayer.startVodPlay(videoUrl);
        }else {
            mPlayer.startVodPlay(mVideoPath);
        }
        mPlayStarted = true;

    }

    @OnClick({R.id.btn_pub, R.id.btn_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pub:
                // Hosted videos publish directly; local videos go through upVideo, which calls
                // submit after a successful upload.
                if (mVideoType==1){
                    submit();
                }else {
                    upVideo(new File(mVideoPath));
                }
                break;
            case R.id.btn_price:
                priceClick();
                break;
        }
    }

    //设置语言后 刷新子activity 主题
    @Override
    public void onThemeChanged() {

    }
    /**
     * 选择金额
     */
    private void priceClick(){
        // The dialog is shown only once a non-empty fee list has loaded. It opens on the current
        // price and reports the choice to onPriceSelected.
        if (mPhotoFree!=null&&mPhotoFree.getList()!=null&&mPhotoFree.getList().size()!=0){
            MainPriceDialogFragment fragment = new MainPriceDialogFragment();
            fragment.setPriceList(mPhotoFree.getList());
            fragment.setNowPrice(mImagePrice);
            fragment.setFrom(21);//发布视频
            fragment.setActionListener(this);
            fragment.show(((BaseActivity)activity).getSupportFragmentManager(),"MainPriceDialogFragment");
        }

    }


    private void submit() {

        // An empty trimmed title shows a toast and stops before the wait dialog or any request.
        String des = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            ToastUtil.show(R.string.video_pub_des_tip);
            return;
        }

        WaitDialogUtils.showDialog(activity, 1);

        params = new ReaderParams(activity);
        params.putExtraParams("title", des);
        params.putExtraParams("thumb", thumbUrl);
        params.putExtraParams("href", videoUrl);
        params.putExtraParams("musicid", 0);
        // isprivate is 1 when the switch is on and 0 otherwise; musicid is always 0 here.
        params.putExtraParams("isprivate", mSwitchButton.isChecked() ? 1 : 0);
        params.putExtraParams("coin", mImagePrice);
        params.putExtraParams("md5key", md5key);
        params.putExtraParams("check_user_up", check_user_up);
        String token=getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)){
            params.putExtraParams("token",token);
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, "myvideo/setVideo",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {

                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();
                    }

                    // On success the raw server reply is toasted, the screen closes, and a
                    // RefreshVideo(1) event is posted so subscribers can reload.
                    @Override
                    public void onResponse(String result) {
                        WaitDialogUtils.dismissDialog();
                        ToastUtil.show(result);
                        finish();
                        EventBus.getDefault().post(new RefreshVideo(1));
                    }
                });
    }

    private void upVideo(File file) {
        // The title is checked before uploading, so no upload starts for a post that submit would
        // reject.
        String des = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            ToastUtil.show(R.string.video_pub_des_tip);
            return;
        }

        WaitDialogUtils.showDialog(activity, 1);
        // The upload URL is the stored apiurl value plus Smsapi/uploadAudio; the file goes in the
        // form field memvideo.
        String url = ShareUitls.getString(VideoPublishActivity.this, "apiurl", "") + "Smsapi/uploadAudio";
        OkHttp3.getInstance(this).upFile(url, "memvideo", file, new ResultCallback() {
            @Override
            public void onFailure(final Request request, final Exception e) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(final String result) {
                if (TextUtils.isEmpty(result)) return;
                final UpFileBean m = gson.fromJson(result, UpFileBean.class);
                // Code 200 means the upload stored the file. Its URL, its fmimg cover as the
                // thumbnail, and its md5key are kept for submit.
                if (m.getCode() == 200) {
                    videoUrl = m.getData().getUrl();
                    thumbUrl = m.getData().getFmimg();
                    md5key = m.getData().getMd5key();
                    // submit reads views and shows dialogs, so it is posted to the UI thread, and
                    // only while the activity is not finishing.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submit();
                            }
                        });
                    }
                } else {
                    // Any other code closes the wait dialog and shows the server message.
                    WaitDialogUtils.dismissDialog();
                    ToastUtil.show(m.getMsg());
                }
            }
        });
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        // When the end event arrives, replay seeks to 0 and resumes, keeping the preview
        // repeating.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
            replay();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    private void replay() {
        if (mPlayer != null) {
            mPlayer.seek(0);
            mPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a started player after a lifecycle pause; mPaused is cleared either way.
        if (mPaused) {
            if (mPlayStarted) {
                if (mPlayer != null) {
                    mPlayer.resume();
                }
            }
        }
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        if (mPlayStarted) {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped, its listener detached and the reference dropped, so the null
        // checks in replay and the lifecycle methods skip it afterwards.
        mPlayStarted = false;
        if (null != mPlayer) {
            mPlayer.stopPlay(false);
            mPlayer.setPlayListener(null);
        }
        mPlayer = null;
    }

    @Override
    public void onPriceSelected(int from, PhotoFree.ChatPriceBean result) {
        // Replaces the price that submit sends, and refreshes the label if the view is still
        // bound.
        mImagePrice = result.getCoin();
        if (mCoin!=null){
            mCoin.setText(LanguageUtil.contact(mImagePrice,LanguageUtil.getString(R.string.glod)));
        }
    }
}
