/*
 * Manages the preview overlay laid over a video player and switches the player between the preview
 * and the full video. The constructor binds ViewHolder to the root frame, sizes the purchase
 * buttons and calls setUi, where purchase_info.probation equal to 1 selects the preview UI before
 * playback starts. initUI feeds in a new VideoInfoBeen, for example after login, and reruns setUi,
 * while chengUi redoes the layout on fullscreen changes. Overlay clicks reach
 * ViewHolder.onViewClicked, which drives the player directly or resolves an action string from
 * purchase_content items and routes it to a purchase popup or another activity. Fields such as
 * isReview, Loginrefarsh, oldShowTrySee and ScreenFullscreen carry state between these calls.
 */
package com.syravan.module.ui.view.jzvideo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.syravan.module.R;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.VideoInfoBeen;
import com.syravan.module.model.VideoInfoPurchaseinfo;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.VideoInfoLookActivity;
import com.syravan.module.ui.dialog.VideoBuyPopWindow;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public  class VideoTryToSeeView {
    /**
     * Reset to false by initUI outside a login refresh and by buyOverOrAgain.
     */
    public boolean tryToSeeTime;
    public boolean isReview = true;//是否是预览视频的状态
    public int totalAdTime = 10;//广告默认显示时间
    /**
     * cancleCountDownTimer cancels this timer and sets it to null, and it tolerates a null value.
     */
    public MyCountDownTimer countDownTimer;
    private FrameLayout frameLayoutRoot;
    private MyJzvdStd jzVideo;
    public   boolean IsAdIng ;//是否正在播放大广告
    private VideoInfoBeen videoInfoBeen;
    //是否全屏
    public boolean ScreenFullscreen;
    private ViewHolder viewHolder;

    public ViewHolder getViewHolder() {
        return viewHolder;
    }
    boolean unusedFlag = false;

    private  List<Long> taskTimeList = new ArrayList<>();
    private  int doingTaskRecordId = 0;
    private  long startTaskTime = 0;
    private  long durationTime = 0;
    private  boolean doingTask = false;
    private  BaseVideo  baseVideo;
    VideoInfoPurchaseinfo purchaseInfo;
    /**
     * The bean must be non-null because purchase_info is read at once, while a null purchase_info
     * is tolerated by setUi, which then skips the preview UI; ViewHolder binds views under
     * frameLayoutRoot, so the overlay layout must already be inside it.
     */
    public  VideoTryToSeeView(VideoInfoLookActivity activity, MyJzvdStd jzVideo, BaseVideo baseVideo, VideoInfoBeen videoInfoBeen, FrameLayout frameLayoutRoot ){
        this.frameLayoutRoot = frameLayoutRoot;
        this.activity = activity;
        this.jzVideo = jzVideo;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
        this.purchaseInfo = videoInfoBeen.purchase_info;
        //添加view
        viewHolder = new VideoTryToSeeView.ViewHolder(frameLayoutRoot);

        //固定购买条目的宽高
        ViewGroup.LayoutParams layoutParams2 = viewHolder.itemVideotrytoseeTryseeBuy.getLayoutParams();
        // Buy and VIP buttons are fixed at 34.4% of screen width, e.g. 1080 px gives (int) 371.52
        // = 371 px each.
        layoutParams2.width =(int)(ScreenSizeUtils.getInstance(activity).getScreenWidth()*0.344);
        viewHolder.itemVideotrytoseeTryseeBuy.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = viewHolder.itemVideotrytoseeTryseeVip.getLayoutParams();
        layoutParams3.width =(int)(ScreenSizeUtils.getInstance(activity).getScreenWidth()*0.344);
        viewHolder.itemVideotrytoseeTryseeVip.setLayoutParams(layoutParams3);
        ViewGroup.LayoutParams layoutParams4 = viewHolder.itemVideotrytoseeTryseeTask.getLayoutParams();
        viewHolder.itemVideotrytoseeTryseeTask.setLayoutParams(layoutParams4);

        frameLayoutRoot.setClickable(false);
        frameLayoutRoot.setBackgroundColor(ContextCompat.getColor(activity,R.color.videoinfo_trysee_bg0));
        // Setting a click listener makes a View clickable again, so the second setClickable(false)
        // below is what leaves the root non-clickable; the empty listener itself does nothing.
        frameLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        frameLayoutRoot.setClickable(false);
        // Forcing Loginrefarsh false sends the first setUi through the initial path, which builds
        // the preview UI and starts playback instead of running the login-refresh handling.
        Loginrefarsh = false;
        setUi();

    }

    /**
     * Hides the big-ad pieces: the no-ad VIP layout, the big ad container and the skip button.
     */
    private void  setBigAdGone(){
            viewHolder.item_videotrytosee_noad_vip.setVisibility(View.GONE);
            viewHolder.list_ad_view_layout.setVisibility(View.GONE);
            viewHolder.item_videoinfo_ad_skip.setVisibility(View.GONE);

    }
    /**
     * 设置试看的界面
     */
    private void setTryToSeeUi(boolean isfarst) {
        // Clearing the title container first keeps repeated calls from stacking duplicate rows;
        // one SizeAnmotionTextview is then added per content string, 4 dp apart.
        viewHolder.itemVideotrytoseeTryseetitle.removeAllViews();
        viewHolder.item_videotrytosee_tryseeover.setVisibility(View.GONE);
        viewHolder.item_videotrytosee_layout.setVisibility(View.VISIBLE);
        viewHolder.itemVideotrytoseeTryseetext.setBackground( MyShape.setMyshapeStroke(activity,50,1, ContextCompat.getColor(activity,R.color.videoinfo_trysee_text_skoe),ContextCompat.getColor(activity,R.color.videoinfo_trysee_bg)));
        viewHolder.itemVideotrytoseeTryseetext.setTextColor(ContextCompat.getColor(activity,R.color.videoinfo_trysee_text_text));
        viewHolder.itemVideotrytoseeTryseetext.setText(LanguageUtil.getString(activity, R.string.BaoyueActivity_open_vip_tips2));
        // purchaseInfo and its purchase_content must be non-null here; a null or empty content
        // array just leaves the title container empty.
        String[] content = purchaseInfo.purchase_content.content;
        if (content != null && content.length > 0) {
            for (String  str: content){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                SizeAnmotionTextview sizeAnmotionTextview = new SizeAnmotionTextview(activity);
                sizeAnmotionTextview.setTextColor(Color.WHITE);
                sizeAnmotionTextview.setMyText(str,1,  ContextCompat.getColor(activity,R.color.videoinfo_trysee_text_text));
                sizeAnmotionTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                layoutParams.topMargin = ImageUtil.dp2px(activity,4);
                viewHolder.itemVideotrytoseeTryseetitle.addView(sizeAnmotionTextview,layoutParams);
            }
        }
        // The item count sets the button layout: an empty list leaves the buttons as they were;
        // one item hides VIP and Task and gives a gradient-filled Buy the title of item 0; two or
        // more restyle Buy as outlined, title VIP from item 1 and fill VIP and Task with the
        // gradient, without changing their visibility.
        if(!purchaseInfo.purchase_content.items.isEmpty()){
            viewHolder.itemVideotrytoseeTryseeBuy.setText(purchaseInfo.purchase_content.items.get(0).title);
            if(purchaseInfo.purchase_content.items.size() == 1){
                viewHolder.itemVideotrytoseeTryseeVip.setVisibility(View.GONE);
                viewHolder.itemVideotrytoseeTryseeTask.setVisibility(View.GONE);
                viewHolder.itemVideotrytoseeTryseeBuy.setBackground(MyShape.setGradient(Color.parseColor("#E9C380"),Color.parseColor("#F5E2B3"),ImageUtil.dp2px(activity,50),0));
                viewHolder.itemVideotrytoseeTryseeBuy.setTextColor(Color.parseColor("#6D4705"));
            }else{
                viewHolder.itemVideotrytoseeTryseeBuy.setTextColor(ContextCompat.getColor(activity,R.color.videoinfo_trysee_text_text));
                viewHolder.itemVideotrytoseeTryseeBuy.setBackground( MyShape.setMyshapeStroke(activity,50,1,ContextCompat.getColor(activity,R.color.videoinfo_trysee_text_skoe),ContextCompat.getColor(activity,R.color.videoinfo_trysee_bg0)));

                viewHolder.itemVideotrytoseeTryseeVip.setBackground(MyShape.setGradient(Color.parseColor("#E9C380"),Color.parseColor("#F5E2B3"),ImageUtil.dp2px(activity,50),0));
                viewHolder.itemVideotrytoseeTryseeVip.setText(purchaseInfo.purchase_content.items.get(1).title);

                viewHolder.itemVideotrytoseeTryseeTask.setBackground(MyShape.setGradient(Color.parseColor("#E9C380"),Color.parseColor("#F5E2B3"),ImageUtil.dp2px(activity,50),0));
            }
        }
    }

    /**
     * The isReview field only picks which controls show: while it is true the next button shows,
     * the player's success, buy and ticket layouts are hidden, and the VIP text is hidden only
     * when purchase_info exists with probation 0.
     */
    private void setUi(){
        if(isReview){
            viewHolder.item_videotrytosee_trysee_next_layout.setVisibility(View.VISIBLE);
            jzVideo.my_player_success_layout.setVisibility(View.INVISIBLE);
            jzVideo.showBuyLayout(false);
            jzVideo.showTicketLayout(false);
            if(videoInfoBeen.purchase_info != null && videoInfoBeen.purchase_info.probation == 0){
                showVIPButton(View.GONE);
            }else{
                showVIPButton(View.VISIBLE);
            }
        }else{
            showVIPButton(View.GONE);
        }

        // This local isReview shadows the field and means probation equals 1; it drives the rest
        // of the method and is saved in oldShowTrySee, while the field keeps its own value.
        boolean isReview = videoInfoBeen.purchase_info != null && videoInfoBeen.purchase_info.probation == 1;
        // On a login refresh, a preview that was on screen before but no longer has probation 1 is
        // replaced through buySuccessRefarshUi; if a big ad is showing, the countdown is
        // cancelled, preloaded playback starts when there is a URL, and the ad is hidden.
        if(Loginrefarsh){
            //登录刷新界面
            if(oldShowTrySee && !isReview){
                //变成刷新页面，并展示正确的视频
                buySuccessRefarshUi();
            }
            //2、广告播放时，用户登录自动跳过广告
            if(oldShowAd && viewHolder.list_ad_view_layout.getVisibility() == View.VISIBLE){
                cancleCountDownTimer();
                if(!TextUtils.isEmpty(videoInfoBeen.info.resource_url)){
                    jzVideo.startVideoAfterPreloading();
                }
                setBigAdGone();
            }
        }else{
            // First setup: preview UI when probation is 1, otherwise the overlay layout is hidden;
            // playback then starts only when resource_url is non-empty.
            if(isReview){
                setTryToSeeUi(true);//设置页面
            }else {
                viewHolder.item_videotrytosee_layout.setVisibility(View.GONE);
            }
            //初始化页面
            setBigAdGone();

            if(!TextUtils.isEmpty(videoInfoBeen.info.resource_url)){
                jzVideo.startVideo();
            }
        }
        // Saved so the next login refresh can tell whether the preview UI was on screen before the
        // bean changed.
        oldShowTrySee = isReview;
    }
    /**
     * Holds the overlay views bound by ButterKnife from the root frame and handles every overlay
     * click; as an inner class it reads and changes the outer instance's player, bean and flags
     * directly.
     */
    class ViewHolder {
        @BindView(R.id.item_videotrytosee_trysee_next_layout)
        View item_videotrytosee_trysee_next_layout;
        @BindView(R.id.item_videotrytosee_tryseetext)     SizeAnmotionTextview itemVideotrytoseeTryseetext;
        @BindView(R.id.item_videotrytosee_tryseetitle)   LinearLayout itemVideotrytoseeTryseetitle;
        @BindView(R.id.item_videotrytosee_trysee_buy)   TextView itemVideotrytoseeTryseeBuy;
        @BindView(R.id.item_videotrytosee_trysee_vip)   TextView itemVideotrytoseeTryseeVip;
        @BindView(R.id.item_videotrytosee_trysee_task)  TextView itemVideotrytoseeTryseeTask;
        @BindView(R.id.item_videotrytosee_tryseeover)   View item_videotrytosee_tryseeover;
        @BindView(R.id.item_videotrytosee_trysee_back)   View item_videotrytosee_trysee_back;
        @BindView(R.id.item_videotrytosee_trysee_video_layout) View item_videotrytosee_trysee_video_layout;
        @BindView(R.id.item_videotrytosee_trysee_again) View item_videotrytosee_trysee_again;
        @BindView(R.id.item_videotrytosee_layout) View item_videotrytosee_layout;
        @BindView(R.id.item_videotrytosee_layout_layout) View item_videotrytosee_layout_layout;
        @BindView(R.id.list_ad_view_layout_big)   FrameLayout list_ad_view_layout;
        @BindView(R.id.list_ad_view_layout_small)   FrameLayout list_ad_view_layout_small;
        @BindView(R.id.item_videoinfo_ad_skip_time)   TextView item_videoinfo_ad_skip_time;
        @BindView(R.id.item_videoinfo_ad_skip_jifen)   TextView item_videoinfo_ad_skip_jifen;
        @BindView(R.id.item_videoinfo_ad_skip)   View item_videoinfo_ad_skip;
        @BindView(R.id.item_videotrytosee_noad_vip_layout)   View item_videotrytosee_noad_vip;
        @BindView(R.id.item_videotrytosee_noad_vip)   View item_videotrytosee_noad_vip_text;
        @BindView(R.id.item_videotrytosee_ad)   View item_videotrytosee_ad;
        @BindView(R.id.item_videotrytosee_voice) ImageView item_videotrytosee_voice;
        @BindView(R.id.item_videotrytosee_noad_konwdetial) TextView item_videotrytosee_noad_konwdetial;
        @BindView(R.id.item_videotrytosee_noad_konwdetial_fullscreen) ImageView item_videotrytosee_noad_konwdetial_fullscreen;
        @BindView(R.id.item_videotrytosee_trysee_back_layout) View item_videotrytosee_trysee_back_layout;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        /**
         * Returns the root to its non-clickable base background, clears tryToSeeTime and hides the
         * over and again views; isAgainSee does not change what it does.
         */
        private void buyOverOrAgain(boolean isAgainSee) {

            frameLayoutRoot.setClickable(false);
            frameLayoutRoot.setBackgroundColor(ContextCompat.getColor(activity,R.color.videoinfo_trysee_bg0));
            tryToSeeTime = false;
            viewHolder.item_videotrytosee_tryseeover.setVisibility(View.GONE);
            viewHolder.item_videotrytosee_trysee_again.setVisibility(View.GONE);
        }

        @OnClick({R.id.item_videotrytosee_noad_konwdetial_fullscreen, R.id.item_videotrytosee_trysee_video_layout,R.id.item_videotrytosee_trysee_buy,R.id.item_videotrytosee_trysee_vip,R.id.item_videotrytosee_tryseetext,R.id.item_videoinfo_ad_skip,R.id.item_videotrytosee_noad_vip, R.id.list_ad_view_img_small_claose,R.id.item_videotrytosee_trysee_back_layout,R.id.item_videotrytosee_trysee_next_layout,R.id.item_videotrytosee_trysee_again})
        public void onViewClicked(View view) {

            // Clicks within 700 ms of the last accepted click are ignored, and ClickTime moves
            // only on accepted clicks, e.g. accepted at 1000, ignored at 1600, accepted at 1701
            // ms.
            long time = System.currentTimeMillis();
            //防止连续点击
            if(time - ClickTime <= 700){
                return;
            }
            ClickTime = time;
            // Cases that break, rather than return, reach the action dispatch after the switch;
            // with action still empty, that dispatch only runs the LoginUtils.goToLogin check.
            String action = "";
            switch (view.getId()) {
                case R.id.item_videotrytosee_trysee_buy:
                    // Index 0 for Buy and 1 for VIP match the titles set in setTryToSeeUi; the VIP
                    // case needs at least two items, and setTryToSeeUi hides the VIP button when
                    // there is exactly one.
                    action = purchaseInfo.purchase_content.items.get(0).action;
                    break;
                case R.id.item_videotrytosee_trysee_vip:
                    action = purchaseInfo.purchase_content.items.get(1).action;
                    break;
                case R.id.item_videotrytosee_trysee_video_layout:
                    // Flips the player's volume, then picks the icon from the new state.
                    jzVideo.setVolumeOpen(!jzVideo.volumeOpen);
                    if(jzVideo.volumeOpen){
                        item_videotrytosee_voice.setImageResource(R.mipmap.volume_up);
                    }else{
                        item_videotrytosee_voice.setImageResource(R.mipmap.volume_off);
                    }
                    break;
                case R.id.item_videotrytosee_trysee_again:
                    // Replays from the start: both the pending seek and the media position go to
                    // 0, and both progress bars reset before the overlay is cleared.
                    jzVideo.startButton.setImageResource(R.drawable.jz_click_pause_selector);
                    jzVideo.seekToInAdvance = 0;
                    jzVideo.mediaInterface.seekTo(0);
                    jzVideo.mediaInterface.start();
                    jzVideo.progressBar.setProgress(0);
                    jzVideo.bottomProgressBar.setProgress(0);
                    buyOverOrAgain(true);
                    return;
                case R.id.item_videotrytosee_tryseetext:
                    // The VIP screen opens only when LoginUtils.goToLogin returns true.
                    if(LoginUtils.goToLogin(activity)) {
                        activity.startActivity(new Intent(activity, VIPActivity.class));
                    }
                    return;
                case R.id.item_videotrytosee_trysee_back_layout:
                    MyToash.Log("backPress222","sss");
                    jzVideo.backPress2();
                    return;
                case R.id.item_videoinfo_ad_skip:
                    // After the login check passes, the skip button builds request parameters with
                    // video_id and, when nonzero, chapter_id.
                    if (LoginUtils.goToLogin(activity)) {
                        ReaderParams readerParams = new ReaderParams(activity);
                        readerParams.putExtraParams("video_id",baseVideo.video_id);
                        if(baseVideo.chapter_id != 0){
                            readerParams.putExtraParams("chapter_id",baseVideo.chapter_id);
                        }
                    }
                    return;
                case R.id.item_videotrytosee_noad_vip:
                    action = "buy_vip";
                    break;
                case R.id.item_videotrytosee_noad_konwdetial_fullscreen:
                    // While jzVideo.state equals 7 the fullscreen toggle is skipped; otherwise
                    // ScreenFullscreen decides whether to leave or enter fullscreen.
                    if(jzVideo.state == 7){
                        return;
                    }
                    if(ScreenFullscreen){
                        Jzvd.backPress();
                    }else {
                        jzVideo.gotoFullscreen();
                    }
                    return;
                case R.id.list_ad_view_img_small_claose:
                    //点击小广告的关闭按钮，小广告消失
                    viewHolder.list_ad_view_layout_small.setVisibility(View.GONE);
                    return;
                case R.id.item_videotrytosee_trysee_next_layout:
                    // With isReview set and probation 0 the button starts the full video.
                    // Otherwise it hides itself, resets the player, shows its buy and ticket
                    // layouts, and in fullscreen unlocks and backs out. Either way this case falls
                    // into default and on to the dispatch.
                    if(isReview && videoInfoBeen.purchase_info.probation == 0){
                        playRealVideo();
                    }else{
                        view.setVisibility(View.GONE);
                        jzVideo.reset();
                        jzVideo.showBuyLayout(true);
                        jzVideo.showTicketLayout(true);

                        //全屏则退出
                        if(ScreenFullscreen){
                            jzVideo.setLock(false);
                            jzVideo.backPress2();
                        }
                    }
                default:
                    break;
            }
            // "dialog" opens a VideoBuyPopWindow whose success callback calls activity.buySuccess.
            // Every other action first passes the login check; then buy_coupon opens
            // BuyGlodActivity with MovieTicke set, buy_vip opens VIPActivity, and cost_coupon
            // builds request parameters for the video.
            if(action.equals("dialog")){
                new VideoBuyPopWindow(activity, baseVideo.video_id, new VideoBuyPopWindow.VideoBuySuccess() {
                    @Override
                    public void BuySuccess() {
                        activity.buySuccess();
                    }
                });
            }else {
                if (LoginUtils.goToLogin(activity)) {
                    if (action.equals("buy_coupon")) {
                        activity.startActivity(new Intent(activity, BuyGlodActivity.class).putExtra("MovieTicke",true));
                    }else if (action.equals("buy_vip")) {
                        activity.startActivity(new Intent(activity, VIPActivity.class));
                    }else if(action.equals("cost_coupon")){
                        ReaderParams readerParams = new ReaderParams(activity);
                        readerParams.putExtraParams("video_id",baseVideo.video_id);
                    }
                }
            }
        }
        public void playRealVideo() {

            activity.mTimeUtils.longClick();
            jzVideo.startButton.setImageResource(R.drawable.jz_click_pause_selector);
            jzVideo.my_player_success_layout.setVisibility(View.GONE);
            jzVideo.reset();
            // The player is set up with the bean's resource_url, the video name and chapter title
            // joined by three spaces, and 1 or 0 to keep the current fullscreen mode; it then
            // restarts from 0 and starts playback.
            jzVideo.setUp(videoInfoBeen.info.resource_url,videoInfoBeen.info.getVideo_name()+"   "+videoInfoBeen.info.chapter_title
                    , jzVideo.ScreenFullscreen?1:0);
            //重头开始播放
            jzVideo.seekToInAdvance = 0;
            jzVideo.mediaInterface.seekTo(0);
            jzVideo.mediaInterface.start();
            jzVideo.progressBar.setProgress(0);
            jzVideo.bottomProgressBar.setProgress(0);
            jzVideo.startVideo();
            // Clearing isReview makes later setUi calls hide the VIP text and sends next-button
            // clicks to their else branch, until initUI sets it true again.
            isReview = false;
            buyOverOrAgain(false);
            item_videotrytosee_trysee_next_layout.setVisibility(View.GONE);
        }

    }
    private VideoInfoLookActivity activity;
    public void onStatePlaying(boolean onPause,boolean isChange){
    }
    /**
     * Time in milliseconds of the last accepted overlay click, read by the 700 ms check in
     * onViewClicked.
     */
    public long ClickTime;
    /**
     * 是否是登录后刷新界面
     */
    public boolean Loginrefarsh;
    /**
     * 销毁倒计时
     */
    public void cancleCountDownTimer() {
        // IsAdIng is cleared even when no timer exists, and cancelling then nulling the timer
        // makes repeated calls harmless.
        IsAdIng = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    //购买成功后刷新ui
    public void buySuccessRefarshUi(){
        // Needs a non-null purchase_info. Setting probation to 0 makes later checks in setUi,
        // chengUi and setTaskConfig treat the video as not a preview before the full video starts.
        this.showVIPButton(View.GONE);
        jzVideo.showBuyLayout(false);
        jzVideo.showTicketLayout(false);
        videoInfoBeen.purchase_info.probation = 0;
        viewHolder.buyOverOrAgain(false);
        viewHolder.playRealVideo();
        jzvdUiINVISIBLE(VISIBLE);
    }
    /**
     * 初始化界面
     * @param info
     */
    public void initUI(VideoInfoBeen info,boolean loginrefarsh) {
        // Outside a login refresh, the preview-ended flags on this view and on the player are
        // cleared so the new bean starts from a fresh preview state; a login refresh keeps them
        // and lets setUi compare against oldShowTrySee.
        Loginrefarsh = loginrefarsh;
        if(!loginrefarsh) {
            tryToSeeTime = false;
            jzVideo.TrySeeOver = false;
        }
        initUI(info);
    }
    public boolean oldShowTrySee;//之前是否显示了视频试看界面
    public boolean oldShowAd;
    /**
     * 切换界面刷新
     * @param isScreenFull
     */
    public  void chengUi(boolean isScreenFull){
        MyToash.Log("frameLayoutRoot1",""+isScreenFull);
        // Fullscreen moves the back and again views 30 dp from the left and sizes the small ad
        // from screen height. Windowed mode uses 10 dp and screen width, and also shows the back
        // layout and volume button and clears isTrialLocked.
        ScreenFullscreen = isScreenFull;
        if (ScreenFullscreen) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_back.getLayoutParams();
            layoutParams.leftMargin = ImageUtil.dp2px(activity,30);
             viewHolder.item_videotrytosee_trysee_back.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_again.getLayoutParams();
            layoutParams2.leftMargin = ImageUtil.dp2px(activity,30);
            viewHolder.item_videotrytosee_trysee_again.setLayoutParams(layoutParams2);

            ViewGroup.LayoutParams layoutParams3 = viewHolder.list_ad_view_layout_small.getLayoutParams();
            // The small ad is half the screen height wide at a 13:8 ratio, e.g. height 1920 gives
            // 960 wide and 960*8/13 = 590 tall after integer division.
            layoutParams3.width = ScreenSizeUtils.getInstance(activity).getScreenHeight()/2;
            layoutParams3.height = layoutParams3.width*8/13;
            viewHolder.list_ad_view_layout_small.setLayoutParams(layoutParams3);

        } else {
            viewHolder.item_videotrytosee_trysee_back_layout.setVisibility(View.VISIBLE);
            showVoiceButton(View.VISIBLE);
                jzVideo.isTrialLocked = false;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_again.getLayoutParams();
            layoutParams.leftMargin = ImageUtil.dp2px(activity,10);
            viewHolder.item_videotrytosee_trysee_again.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_back.getLayoutParams();
            layoutParams2.leftMargin = ImageUtil.dp2px(activity,10);
            viewHolder.item_videotrytosee_trysee_back.setLayoutParams(layoutParams2);

            ViewGroup.LayoutParams layoutParams3 = viewHolder.list_ad_view_layout_small.getLayoutParams();
            // Windowed, it is half the screen width, e.g. 1080 gives 540 by 540*8/13 = 332.
            layoutParams3.width = ScreenSizeUtils.getInstance(activity).getScreenWidth()/2;
            layoutParams3.height = layoutParams3.width*8/13;
            viewHolder.list_ad_view_layout_small.setLayoutParams(layoutParams3);

        }
        // For a preview video, fullscreen widens the over view to 300 dp, while windowed mode
        // hides the back view and reapplies the next-button margin for the last stored VISIBLE
        // value.
        if(videoInfoBeen.purchase_info != null && videoInfoBeen.purchase_info.probation ==1){
            if (ScreenFullscreen) {
                ViewGroup.LayoutParams layoutParams3 = viewHolder.item_videotrytosee_tryseeover.getLayoutParams();
                layoutParams3.width = ImageUtil.dp2px(activity,300);
                viewHolder.item_videotrytosee_tryseeover.setLayoutParams(layoutParams3);
            }else{
                 viewHolder.item_videotrytosee_trysee_back.setVisibility(View.GONE);
                jzvdUiINVISIBLE(VISIBLE);
            }
        }
    }

    /**
     * 初始化UI
     * @param videoInfoBeen
     */
    public void initUI(VideoInfoBeen videoInfoBeen){
        // Every reload starts with isReview true so setUi shows the preview controls again;
        // purchaseInfo is refreshed with the bean because setTryToSeeUi and onViewClicked read
        // that field rather than the bean.
        isReview = true;
        this.videoInfoBeen = videoInfoBeen;
        purchaseInfo = videoInfoBeen.purchase_info;
        viewHolder.item_videotrytosee_trysee_again.setVisibility(View.GONE);
        setUi();
    }
    public boolean VISIBLE;
    /**
     * Stores the flag, which chengUi passes back in. In windowed mode it sets the next button's
     * bottom margin to 40 dp when true or 15 dp when false; fullscreen leaves the margin alone.
     */
    public  void jzvdUiINVISIBLE(boolean VISIBLE){
        this.VISIBLE = VISIBLE;
        if(!ScreenFullscreen){
           if(VISIBLE){
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_next_layout.getLayoutParams();
               layoutParams.bottomMargin =ImageUtil.dp2px(activity,40);
               viewHolder.item_videotrytosee_trysee_next_layout.setLayoutParams(layoutParams);
           }else{
               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.item_videotrytosee_trysee_next_layout.getLayoutParams();
               layoutParams.bottomMargin =ImageUtil.dp2px(activity,15);
               viewHolder.item_videotrytosee_trysee_next_layout.setLayoutParams(layoutParams);
           }
        }
    }

    /**
     * 设置播放进度
     * @param currentTime
     */
    public void setCurrentTime(long currentTime) {
        // Counts calls in a shared-preferences counter under a fixed key, only for a logged-in
        // user and a nonzero video_task_time.
        if(videoInfoBeen.purchase_info != null && videoInfoBeen.purchase_info.video_task_time!=0){
            if(!UserUtils.isLogin(activity)){
                return;
            }
            int  CurrentTime = ShareUitls.getInt(activity,"CurrentTimeOne_minute_task",0);

            // The count completes one call after reaching the target: with video_task_time 3 the
            // stored value goes 0, 1, 2, 3 over three calls, and the fourth call sees 3, resets it
            // to 0 and zeroes video_task_time so counting stops.
            if(CurrentTime == videoInfoBeen.purchase_info.video_task_time){
                ShareUitls.putInt(activity,"CurrentTimeOne_minute_task",0);
                videoInfoBeen.purchase_info.video_task_time = 0;
                new ReaderParams(activity);
            }else{
                ShareUitls.putInt(activity,"CurrentTimeOne_minute_task",CurrentTime+1);
            }
        }
    }

    /**
     * 是否是任务播放
     */
    public  void setTaskConfig() {
        // Preview videos (probation 1) return early; otherwise request parameters are built.
        if(videoInfoBeen.purchase_info != null && videoInfoBeen.purchase_info.probation ==1){
            return;
        }
          new ReaderParams(activity);
    }

    public void getTask(List<String> list) {
    }

    /**
     * These three helpers only set visibility, on the volume button, the next button and the VIP
     * text respectively.
     */
    public void showVoiceButton(int visibility){
        viewHolder.item_videotrytosee_trysee_video_layout.setVisibility(visibility);
    }
    public void showPrewviewButton(int visibility){
        viewHolder.item_videotrytosee_trysee_next_layout.setVisibility(visibility);
    }
    public void showVIPButton(int visibility){
        viewHolder.itemVideotrytoseeTryseetext.setVisibility(visibility);
    }
}
