/*
 * Shows one video's detail page: a player, chapter and source pickers, favorites, share, a
 * guess-like list and an optional pre-roll ad. Loading runs through the shared requestType field.
 * A method sets it, builds readerParams and requestUrl, and sends the request with
 * responseListener; initInfo then branches on the same requestType to apply the reply, so
 * requestType must not change between sending and handling. A video/info reply fills baseVideo,
 * info, videoChapter and videoInfoBeen, sets up the player and the try-see overlay, fetches buy
 * options and saves watch history. For non-VIP users with a configured ad time it also swaps the
 * player for an ad until its countdown ends, while player callbacks arrive through
 * jzvdStdSetInterface and lifecycle methods pause, resume and release playback and timers.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefarshVideoInfo;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.eventbus.RefreshVIP;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.BaseVideoBean;
import com.syravan.module.model.Comment;
import com.syravan.module.model.JzvdStdSetInterface;
import com.syravan.module.model.VideoBuyInfoBean;
import com.syravan.module.model.VideoChapter;
import com.syravan.module.model.VideoInfo;
import com.syravan.module.model.VideoInfoBeen;
import com.syravan.module.model.VideoSource;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.adapter.CommentAdapter;
import com.syravan.module.ui.adapter.FragmentVideoAdapter;
import com.syravan.module.ui.adapter.VideoInfoOptionIAdapter;
import com.syravan.module.ui.bwad.ReadAd;
import com.syravan.module.ui.dialog.VideoInfoButtomDialog;
import com.syravan.module.ui.read.util.TimeUtils;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.ui.view.jzvideo.MyCountDownTimer;
import com.syravan.module.ui.view.jzvideo.MyJzvd;
import com.syravan.module.ui.view.jzvideo.MyJzvdStd;
import com.syravan.module.ui.view.jzvideo.VideoTryToSeeView;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.RecycleViewMessageUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.InternetUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.RegularUtlis;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single-screen player page whose fields are rewritten by each video/info reply, so they describe
 * the most recently loaded video and chapter rather than the one the page was opened with.
 */
public class VideoInfoLookActivity extends BaseActivity {

    @BindView(R.id.item_videoinfo_buttom_share_l)
    public View item_videoinfo_buttom_share_l;
    @BindView(R.id.item_videoinfo_buttom_add)
    ImageView itemVideoinfoButtomAdd;
    @BindView(R.id.item_videoinfo_buttom_add_t)
    TextView item_videoinfo_buttom_add_t;
    @BindView(R.id.item_videoinfo_information_name)
    TextView itemVideoinfoInformationName;
    @BindView(R.id.item_videoinfo_information_source_icon)
    ImageView itemVideoinfoInformationSourceIcon;
    @BindView(R.id.item_videoinfo_information_source_layout)
    LinearLayout item_videoinfo_information_source_layout;
    @BindView(R.id.item_videoinfo_information_source_img)
    ImageView item_videoinfo_information_source_img;
    @BindView(R.id.item_videoinfo_option_tag)
    TextView item_videoinfo_option_tag;
    @BindView(R.id.item_videoinfo_information_source_name)
    TextView itemVideoinfoInformationSourceName;
    @BindView(R.id.item_videoinfo_information_tag)
    SizeAnmotionTextview item_videoinfo_information_tag;
    @BindView(R.id.item_videoinfo_comment_title)
    TextView itemVideoinfoCommentTitle;
    @BindView(R.id.item_videoinfo_comment_RecyclerView)
    RecyclerView itemVideoinfoCommentRecyclerView;
    @BindView(R.id.item_videoinfo_information_jianjie)
    LinearLayout itemVideoinfoInformationJianjie;
    @BindView(R.id.item_videoinfo_optionname)
    TextView itemVideoinfoOptionname;
    @BindView(R.id.item_videoinfo_option_more)
    ImageView itemVideoinfoOptionMore;
    @BindView(R.id.item_videoinfo_option)
    RecyclerView itemVideoinfoOption;
    @BindView(R.id.item_videoinfo_guess_like)
    RecyclerView itemVideoinfoGuessLike;
    /**
     * Player view; initData, initInfo, the lifecycle methods and the ad flow all drive it
     * directly, and its visibility is swapped with adView while an ad runs.
     */
    @BindView(R.id.jz_video)
    public MyJzvdStd jzVideo;
    @BindView(R.id.item_videoinfo_information_name_vip)
    TextView item_videoinfo_information_name_vip;
    @BindView(R.id.item_videoinfo_option_layout)
    View item_videoinfo_option_layout;
    @BindView(R.id.jz_video_layout)
    public View jz_video_layout;
    /**
     * Root layout whose size setScreenFullscreen swaps between portrait and fullscreen.
     */
    @BindView(R.id.activity_videoinfo_layout)
    View activity_videoinfo_layout;

    /**
     * 广告
     */
    @BindView(R.id.activity_video_info_ad)
    public View adView;
    /**
     * 广告 显示的时间
     */
    @BindView(R.id.activity_video_info_adtime)
    public TextView activity_video_info_adtime;
    /**
     * Frame that receives the ad view during the countdown; it is emptied before each fill.
     */
    @BindView(R.id.activity_video_info_smallad)
    public FrameLayout activity_video_info_smallad;
    /**
     * Shows the advert that comes with a video/info reply, and is hidden when the reply carries
     * none.
     */
    @BindView(R.id.list_ad_view_layout)
    FrameLayout listAdViewLayout;
    @BindView(R.id.list_ad_view_layout2)
    FrameLayout listAdViewLayout2;

    /**
     * Current favorite state, set only through setIS_Fav; the favorite button reads it to choose
     * between video/delFav and video/addFav.
     */
    private boolean is_Fa;
    /**
     * Video being shown. It is created in initViewVideo or replaced by initData(BaseVideo), then
     * filled from each video/info reply with ids, urls, chapter count and type.
     */
    private BaseVideo baseVideo;

    /**
     * Guess-like picker dialog, kept so that a long click inside it can dismiss it after loading
     * the chosen video; the other dialogs are shown without being stored.
     */
    private VideoInfoButtomDialog videoInfoButtomDialog = null;
    /**
     * Set by finish so that onPause, which runs afterwards, skips pausing the player and recording
     * IsPauseOut when the page is closing.
     */
    public boolean isFinish;

    private CommentAdapter commentAdapter;

    private List<Comment> comments;
    /**
     * Watch-time tracker created in initView, paused in onPause, restarted in onResume and stopped
     * in onDestroy.
     */
    public TimeUtils mTimeUtils;

    /**
     * Pre-roll ad length read from preferences in onCreate; 0 or less disables the ad, and the
     * same value is given to MyCountDownTimer as its total.
     */
    private int book_read_play_video_time;
    /**
     * Ad countdown; showAd, its own onFinish and onDestroy cancel and null it, so a new ad never
     * leaves an older timer running.
     */
    private MyCountDownTimer countDownTimer;

    /**
     * Marks the page as finishing before the base class closes it, so the onPause that follows can
     * tell a close from a plain pause.
     */
    @Override
    public void finish() {
        isFinish = true;
        super.finish();
    }

    /**
     * Base-class flags set before the layout is returned: no title bar and a transparent status
     * bar.
     */
    @Override
    public int initContentView() {
        showTitleBar=false;
        transparentStatusBar = true;
        InternetUtils.internett(this);
        return R.layout.activity_video_info;
    }


    /**
     * Switches the page to another video. It resets the player to its loading state, hides the
     * try-see buttons and requests video/info with only video_id, so no chapter_id or source_id is
     * sent. requestType 3 makes initInfo skip the guess-like list. A null argument does nothing.
     */
    public void initData(BaseVideo baseVideo) {
        if (baseVideo == null) {
            return;
        }
        jzVideo.reset();
        jzVideo.my_player_success_layout.setVisibility(View.INVISIBLE);
        jzVideo.loadingProgressBarLayout.setVisibility(View.VISIBLE);
        jzVideo.setTopButtomShow(0);
        videoTryToSeeView.showVIPButton(View.GONE);
        videoTryToSeeView.showPrewviewButton(View.GONE);

        /*****************************    网络请求      **********************************/
        requestType = 3;
        readerParams = new ReaderParams(activity);
        requestUrl = "video/info";
        readerParams.putExtraParams("video_id", baseVideo.video_id);
        // Assigned before the request goes out because initInfo writes the reply's ids and urls
        // into this same object.
        this.baseVideo = baseVideo;
        HttpUtils.getInstance().sendRequestRequestParams(activity, requestUrl, readerParams.generateParamsJson(), responseListener);
    }

    /**
     * Latest parsed info block; it stays null until the first video/info reply, and onViewClicked,
     * onPause and onRestart check it before acting.
     */
    private VideoInfo info;
    /**
     * Chapter whose checked flag is 1 in the last reply; its seekToInAdvance holds seconds and is
     * read by saveHistroy and onRestart.
     */
    public VideoChapter videoChapter;
    /**
     * Applies a reply according to requestType: 0 and 3 are video/info loads, while 1 and 4 are
     * favorite add and delete, which only flip the button. An empty body or an unparsable
     * video/info reply returns before anything changes, history saving included.
     */
    @Override
    public void initInfo(String Info) {
        if (TextUtils.isEmpty(Info)) return;
        VideoInfo info = null;

        if (requestType == 0 || requestType == 3) {
            try {
                videoInfoBeen=gson.fromJson(Info,VideoInfoBeen.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            info = videoInfoBeen.info;
            this.info = info;
            // The reply's id, name and both urls overwrite baseVideo, so later requests and the
            // player use the server's values.
            baseVideo.video_id = info.video_id;
            baseVideo.video_name = info.video_name;
            baseVideo.resource_url = info.resource_url;
            baseVideo.resource2_url = info.resource2_url;
            // Buy options are fetched once per loaded video; payInfo hides the buy and ticket
            // layouts until that reply arrives.
            payInfo(baseVideo.video_id);
            if (videoInfoBeen.advert != null) {
                listAdViewLayout.setVisibility(View.VISIBLE);
                videoInfoBeen.advert.setAd(activity, listAdViewLayout, 1);
            } else {
                listAdViewLayout.setVisibility(View.GONE);
            }

            baseVideo.next_chapter = this.info.next_chapter;
            baseVideo.setDown_price(this.info.getDown_price());

            List<VideoChapter> videoChapters = info.videos;
            // Counts the chapters before the checked one: if the third chapter is checked the loop
            // stops at 2. If none is checked the count ends at the list size and videoChapter
            // keeps its previous value.
            int vidoeChapterCurrentPosition = 0;
            if (videoChapters != null && !videoChapters.isEmpty()) {
                for (VideoChapter chapter : info.videos) {
                    if (chapter.checked == 1) {
                        this.videoChapter = chapter;
                        break;
                    }
                    vidoeChapterCurrentPosition++;
                }
            }

            // Resume position. A nonzero last_play_time in seconds replaces the chapter's saved
            // value, and the player takes milliseconds, so 90 becomes 90000.
            if (!TextUtils.isEmpty(this.info.getUrl()) && videoChapter != null) {
                if (this.info.last_play_time != 0)
                    videoChapter.seekToInAdvance = this.info.last_play_time;
                jzVideo.seekToInAdvance = videoChapter.seekToInAdvance * 1000L;
            }
            jzVideo.setVideo(videoInfoBeen);
            jzVideo.setVideo(baseVideo);
            // currentUrl is kept so that onRestart can rebuild the player with the same stream;
            // the title joins the video and chapter names with three spaces.
            currentUrl = this.info.resource2_url;
            jzVideo.setUp(currentUrl, this.info.getVideo_name() + "   " + this.info.chapter_title, jzVideo.ScreenFullscreen ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL);

            // The try-see overlay is built once, on the first reply that has a url. Later replies
            // reuse it by cancelling its timer and refreshing it with the new reply.
            if (!TextUtils.isEmpty(this.info.getUrl())) {
                if(videoTryToSeeView==null) {
                    videoTryToSeeView=new VideoTryToSeeView(this,jzVideo,baseVideo,videoInfoBeen,jzVideo.activity_videoinfolook_FrameLayout);
                    jzVideo.videoTryToSeeView = videoTryToSeeView;
                }else{
                    videoTryToSeeView.cancleCountDownTimer();
                    videoTryToSeeView.initUI(videoInfoBeen, false);
                }
            }
            // onResume restarts time tracking only after this flag has been set by a load.
            if (videoTryToSeeView != null) videoTryToSeeView.isReview=true;
            /***********       选集              ***********/
            List<VideoChapter> videos = info.videos;
            // Chapter picker. A single-chapter video of type 1 hides the picker and gives the list
            // a 17dp top margin. Otherwise a horizontal list of chapters is shown, with the flag
            // text only for type 2.
            if (videos != null) {
                baseVideo.total_chapter = videos.size();
                if (baseVideo.total_chapter <= 1 && this.info.type == 1) {
                    item_videoinfo_option_tag.setVisibility(View.GONE);
                    item_videoinfo_option_layout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemVideoinfoOption.getLayoutParams();
                    layoutParams.setMargins(0, ImageUtil.dp2px(activity, 17), 0, 0);
                    itemVideoinfoOption.setLayoutParams(layoutParams);
                } else {
                    if (!TextUtils.isEmpty(this.info.flag) && this.info.type == 2) {
                        item_videoinfo_option_tag.setText(this.info.flag);
                        item_videoinfo_option_tag.setVisibility(View.VISIBLE);
                    } else {
                        item_videoinfo_option_tag.setVisibility(View.GONE);
                    }
                    item_videoinfo_option_layout.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    itemVideoinfoOption.setLayoutManager(layoutManager);
                    VideoInfoOptionIAdapter videoInfoOptionAdapter = new VideoInfoOptionIAdapter(null, activity, 1, baseVideo, this.info.videos);
                    itemVideoinfoOption.setAdapter(videoInfoOptionAdapter);
                    // Scrolls to the checked chapter only when there are more than four chapters;
                    // with 10 chapters and the sixth checked, it moves to position 5.
                    if (baseVideo.total_chapter > 4) {
                        RecycleViewMessageUtil.MoveToPosition(layoutManager, itemVideoinfoOption, vidoeChapterCurrentPosition);
                    }
                }
            }
            setIS_Fav(this.info.getIs_fav() == 1 ? true : false);

            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemVideoinfoInformationName.setText(this.info.getVideo_name());
            //VIP
            if (!TextUtils.isEmpty(this.info.tag)) {
                item_videoinfo_information_name_vip.setVisibility(View.VISIBLE);
                item_videoinfo_information_name_vip.setText(this.info.tag);
            } else {
                item_videoinfo_information_name_vip.setVisibility(View.GONE);
            }

            // Source row. With several sources it is clickable, shows its extra image and displays
            // the checked source. With exactly one it is not clickable and shows that source, and
            // with none it is hidden.
            if (info.source != null && !info.source.isEmpty()) {
                item_videoinfo_information_source_layout.setVisibility(View.VISIBLE);
                if (this.info.source.size() > 1) {
                    item_videoinfo_information_source_layout.setClickable(true);
                    item_videoinfo_information_source_img.setVisibility(View.VISIBLE);

                    for (VideoSource videoSource : info.source) {
                        if (videoSource.getChecked() == 1) {
                            MyGlide.GlideImageNoSize(activity, videoSource.getIcon(), itemVideoinfoInformationSourceIcon);
                            itemVideoinfoInformationSourceName.setText(videoSource.getName());
                            break;
                        }
                    }
                } else {
                    item_videoinfo_information_source_layout.setClickable(false);
                    item_videoinfo_information_source_img.setVisibility(View.GONE);
                    MyGlide.GlideImageNoSize(activity, this.info.source.get(0).getIcon(), itemVideoinfoInformationSourceIcon);
                    itemVideoinfoInformationSourceName.setText(this.info.source.get(0).getName());
                }
            } else {
                item_videoinfo_information_source_layout.setVisibility(View.GONE);
            }

            item_videoinfo_information_tag.setMyText(this.info.getCats(), 1, Color.RED);

            /************  猜你喜欢          ***************/
            if(this.requestType==0) {
                List<BaseVideo> guessLikeVideos = videoInfoBeen.guess_like;
                if (guessLikeVideos != null && !guessLikeVideos.isEmpty()) {
                    BaseVideoBean baseVideoBean = new BaseVideoBean(LanguageUtil.getString(activity,R.string.activity_videoinfo_guess_like), 1, true, guessLikeVideos.subList(0, Math.min(6, guessLikeVideos.size())));

                    List<BaseVideoBean> baseVideoBeen = new ArrayList<>();
                    baseVideoBeen.add(baseVideoBean);
                    // Listener for the dialog opened from the guess-like list. A long click saves
                    // history for the current video, loads the chosen one and closes the dialog.
                    // Clicks within 700 ms of the previous one are ignored.
                    SCOnItemClickListener scOnItemClickListener2 = new SCOnItemClickListener<BaseVideo>() {
                        @Override
                        public void OnItemLongClickListener(int pature, int position, BaseVideo data) {
                            if (System.currentTimeMillis() - lastClickTime < 700) return;
                            lastClickTime = System.currentTimeMillis();
                            saveHistroy();
                            initData(data);
                            if (videoInfoButtomDialog != null) {
                                videoInfoButtomDialog.dismiss();
                                videoInfoButtomDialog = null;
                            }
                        }

                        @Override
                        public void OnItemClickListener(int pature, int position, BaseVideo data) {
                        }
                    };
                    // Tapping an item opens the guess-like dialog; a long click loads that video
                    // directly, after saving history for the current one.
                    FragmentVideoAdapter fragmentVideoAdapter = new FragmentVideoAdapter(baseVideoBeen, activity, "", new SCOnItemClickListener<BaseVideo>() {
                        @Override
                        public void OnItemClickListener(int pature, int position, BaseVideo data) {
                            videoInfoButtomDialog = new VideoInfoButtomDialog(scOnItemClickListener2, activity, baseVideo, videoInfoBeen, 2, LanguageUtil.getString(activity,R.string.activity_videoinfo_guess_like));
                            videoInfoButtomDialog.show();
                        }

                        @Override
                        public void OnItemLongClickListener(int pature, int position, BaseVideo data) {
                            if (System.currentTimeMillis() - lastClickTime < 700) return;
                            lastClickTime = System.currentTimeMillis();
                            saveHistroy();
                            initData(data);
                        }
                    }, 1);

                    LinearLayoutManager linearLayoutManager2 = new MyContentLinearLayoutManager(activity);
                    linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
                    itemVideoinfoGuessLike.setLayoutManager(linearLayoutManager2);
                    itemVideoinfoGuessLike.setAdapter(fragmentVideoAdapter);
                }
            }

            // Type is 1 only when exactly one chapter was counted and 2 in every other case.
            baseVideo.type = baseVideo.total_chapter == 1 ? 1 : 2;
            baseVideo.cover = this.info.cover;
        } else if (requestType == 1) {
            setIS_Fav(true);
        } else if (requestType == 4) {
            setIS_Fav(false);
        }
            // History is saved after every handled reply, favorite ones included; saveHistroy does
            // nothing until a checked chapter has been found.
            saveHistroy();
        // The pre-roll ad runs only after a load, when an ad time is configured and the user is
        // not VIP.
        if (requestType == 0 || requestType == 3) {
            if (book_read_play_video_time > 0)
                if (!Constant.USER_IS_VIP) {
                    showAd();
                }
        }
    }

    /**
     * Cancels any running ad countdown before hiding the player and showing the ad frame, so
     * repeated loads do not stack timers.
     */
    private void showAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        jzVideo.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
        getDraw();
    }

    /**
     * Requests an ad from Advert/mvideoCheck. A non-empty reply starts the countdown and fills the
     * small ad frame; an error skips the ad and starts playback.
     */
    private void getDraw() {
        ReaderParams adParams = new ReaderParams(activity);
        adParams.putExtraParams("position", "17");
        adParams.putExtraParams("type", "6");
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Advert/mvideoCheck", adParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // 广告倒计时结束后开始播放视频
                    countDownTimer = new MyCountDownTimer(book_read_play_video_time, 1000L) {
                        @Override
                        public void onFinish() {
                            try {
                                if (VideoInfoLookActivity.this.countDownTimer != null) {
                                    VideoInfoLookActivity.this.countDownTimer.cancel();
                                }
                                // Clears the field, swaps the ad for the player and starts
                                // playback only when the loaded reply has a resource_url.
                                VideoInfoLookActivity.this.countDownTimer = null;
                                adView.setVisibility(View.GONE);
                                jzVideo.setVisibility(View.VISIBLE);
                                if (videoInfoBeen != null && videoInfoBeen.info != null && !TextUtils.isEmpty(videoInfoBeen.info.resource_url)) {
                                    jzVideo.startVideoAfterPreloading();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            activity_video_info_adtime.setText(millisUntilFinished + "s");
                        }
                    }.start();
                    ReadAd readAd = HttpUtils.getGson().fromJson(result, ReadAd.class);
                    // The small ad frame is emptied before setAd, so repeated ads do not pile up
                    // views.
                    activity_video_info_smallad.removeAllViews();
                    readAd.Advert.setAd(activity, activity_video_info_smallad, 9);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                adView.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);
                if (videoInfoBeen != null && videoInfoBeen.info != null && !TextUtils.isEmpty(videoInfoBeen.info.resource_url)) {
                    jzVideo.startVideoAfterPreloading();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private VideoInfoBeen videoInfoBeen;

    /**
     * One-time page setup. It hides share unless Constant.isUseShare allows it, and shows the
     * player at once when there is no ad or the user is VIP. It then sizes the player area to the
     * screen width and Constant.getVideoHeight, and resolves the video from the intent.
     */
    @Override
    public void initView() {
        if (!Constant.isUseShare(activity)) {
            item_videoinfo_buttom_share_l.setVisibility(View.GONE);
        }

        // With an ad time and a non-VIP user, visibility is left as the layout sets it until
        // showAd runs after the first load.
        if (book_read_play_video_time <= 0) {
            adView.setVisibility(View.GONE);
            jzVideo.setVisibility(View.VISIBLE);
        } else {
            if (Constant.USER_IS_VIP) {
                adView.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup.LayoutParams layoutParams = jz_video_layout.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        layoutParams.height = Constant.getVideoHeight(activity);
        jz_video_layout.setLayoutParams(layoutParams);

        // Time tracking is keyed by the id that initViewVideo resolves, which is 0 when the intent
        // carries no usable id.
        initViewVideo((BaseVideo) intent.getSerializableExtra("baseVideo"));
        jzVideo.ScreenFullscreen=false;
        if(baseVideo!=null) {
            mTimeUtils = new TimeUtils(this, 4, baseVideo.video_id);
        }
    }

    /**
     * Try-see overlay; it is null until the first video/info reply with a url creates it.
     */
    public VideoTryToSeeView videoTryToSeeView;
    /**
     * Id resolved in initViewVideo and overwritten by payInfo.
     */
    private long video_id;
    /**
     * Resolves the video id from the BaseVideo, else from a long extra, else from a numeric string
     * extra: "42" becomes 42, while "abc" leaves 0. Without a BaseVideo it builds one holding only
     * that id. It then registers the player callbacks.
     */
    public void initViewVideo(BaseVideo baseVideo) {
        if (baseVideo == null) {
            video_id = intent.getLongExtra("video_id", 0);
            if (video_id == 0) {
                String video_id = intent.getStringExtra("video_id");
                if (!TextUtils.isEmpty(video_id) && RegularUtlis.isNumber(video_id)) {
                    this.video_id = Long.parseLong(video_id);
                }
            }
        } else {
            video_id = baseVideo.video_id;
        }
        if(baseVideo==null) {
            this.baseVideo = new BaseVideo();
            this.baseVideo.video_id=video_id;
        } else {
            this.baseVideo = baseVideo;
        }
        jzVideo.setJzvdStdSetInterface(jzvdStdSetInterface);
    }


    /**
     * Records in onPause whether the player was already paused, so that onRestart does not resume
     * a video the user paused.
     */
    public boolean IsPauseOut;
    /**
     * True between onPause and onResume, and passed to the try-see view with each play or pause.
     */
    private boolean onPause;
    private String currentUrl;

    /**
     * Player callbacks; several of them forward to videoTryToSeeView when it exists.
     */
    JzvdStdSetInterface jzvdStdSetInterface = new JzvdStdSetInterface() {
        @Override
        public void onError() {
        }

        // When a chapter ends and the reply named a next chapter, loads it as a requestType 0
        // video/info request with that chapter_id.
        @Override
        public void onStateAutoComplete() {
            if(baseVideo.next_chapter!=0) {
                requestType=0;
                baseVideo.chapter_id = baseVideo.next_chapter;
                initData();
            }
        }

        @Override
        public void changeOption() {

        }
        @Override
        public void changeSource() {

        }

        // In fullscreen the root layout swaps its sides: width becomes screen height minus 80dp
        // and height becomes screen width. A 1080x2340 px screen at density 3 gives 2100 by 1080.
        // The player fills the root in both modes, and nothing changes before the try-see view
        // exists.
        @Override
        public void setScreenFullscreen(boolean Fullscreen) {
            if(videoTryToSeeView!=null){
                ViewGroup.LayoutParams layoutParams;
                if (Fullscreen) {
                    layoutParams = activity_videoinfo_layout.getLayoutParams();
                    layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenHeight() - ImageUtil.dp2px(activity, 80);
                    layoutParams.height = ScreenSizeUtils.getInstance(activity).getScreenWidth();
                    activity_videoinfo_layout.setLayoutParams(layoutParams);

                    layoutParams = jzVideo.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    jzVideo.setLayoutParams(layoutParams);
                } else {
                    layoutParams = activity_videoinfo_layout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    activity_videoinfo_layout.setLayoutParams(layoutParams);

                    layoutParams = jzVideo.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    jzVideo.setLayoutParams(layoutParams);
                }
                videoTryToSeeView.chengUi(Fullscreen);
            }
        }

        @Override
        public void jzvdUiINVISIBLE(boolean IS) {
            if(videoTryToSeeView!=null){
                videoTryToSeeView.jzvdUiINVISIBLE(IS);
            }
        }

        @Override
        public void onStatePlaying() {
            if(videoTryToSeeView!=null){
                videoTryToSeeView.onStatePlaying(true, onPause);
                videoTryToSeeView.setTaskConfig();
            }
        }

        @Override
        public void onStatePause() {
            if(videoTryToSeeView!=null){
                videoTryToSeeView.onStatePlaying(false, onPause);
            }
        }

        @Override
        public void progrssTime(long time) {
            videoTryToSeeView.setCurrentTime((int) (time));
        }

        @Override
        public void set(){
            if(jzVideo.ScreenFullscreen){
            }
        }

        @Override
        public void onStatePreparingPlaying() {

        }
    };

    /**
     * Jzvd.backPress reports whether the player handled the press itself; only when it did not
     * does the activity's own back handling run.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    /**
     * Clicks within 700 ms of the previous one are dropped. Before the first reply arrives, only
     * the try-see back button does anything. After it, that button also calls backPress2 when the
     * video has no url.
     */
    @OnClick({R.id.item_videoinfo_buttom_add_l, R.id.item_videoinfo_buttom_share_l, R.id.item_videoinfo_information_jianjie, R.id.item_videoinfo_option_tag, R.id.item_videoinfo_option_more, R.id.item_videoinfo_information_source_layout, R.id.item_videotrytosee_trysee_back_layout,R.id.activity_video_info_noad_vip_layout})
    public void onViewClicked(View view) {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime <= 700) return;
        lastClickTime = clickTime;
        if(info!=null) {
            if (TextUtils.isEmpty(info.getUrl()) && R.id.item_videotrytosee_trysee_back_layout==view.getId()) {
                jzVideo.backPress2();
            }
            switch (view.getId()) {
                case R.id.item_videoinfo_buttom_add_l://添加  删除
                    // The favorite toggle proceeds only when LoginUtils.goToLogin returns true. It
                    // sends delete (requestType 4) when already a favorite and add (1) otherwise,
                    // and the button changes only when the reply reaches initInfo.
                    if(LoginUtils.goToLogin(activity)) {
                        if (is_Fa) {
                            requestType = 4;
                            initData();
                        } else {
                            requestType = 1;
                            initData();
                        }
                    }
                    break;
                case R.id.item_videoinfo_buttom_share_l:
                    if(LoginUtils.goToLogin(activity)) {
                        //分享
                        ShareActivity.startShareActivity(activity, SwitchInfoUtil.getInstance().getType_id("video"), 0);
                    }
                    break;
                case R.id.item_videoinfo_information_jianjie://简介
                    // VideoInfoButtomDialog opens in mode 0 here, 3 for sources, 1 for chapters
                    // and 2 from the guess-like list.
                    new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 0, info.video_name).show();
                    break;
                case R.id.item_videoinfo_information_source_layout://切换服务器
                    if(info.source!=null&&!info.source.isEmpty()) {
                        new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 3, LanguageUtil.getString(activity,R.string.activity_videoinfo_exchangesource)).show();
                    }
                    break;
                case R.id.item_videoinfo_option_tag://选集
                case R.id.item_videoinfo_option_more://选集
                    List<VideoChapter> videoChapters = this.info.videos;
                    if (videoChapters == null || videoChapters.isEmpty()) {
                        return;
                    }
                    new VideoInfoButtomDialog(activity, baseVideo, videoInfoBeen, 1,LanguageUtil.getString(activity,R.string.activity_videoinfo_seleteoption)).show();
                    break;
                case R.id.activity_video_info_noad_vip_layout://开通VIP
                    Intent intent=new Intent(this, VIPActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }else{
            if (R.id.item_videotrytosee_trysee_back_layout==view.getId()) {
                jzVideo.backPress2();
            }
        }
    }

    /**
     * Applies a RefarshVideoInfo event on the main thread, then saves history for the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefarshVideoInfo refarshVideoInfo) {
        onClickOption(refarshVideoInfo);
        saveHistroy();
    }
    /**
     * After a VIP change the whole video is reloaded through initData(BaseVideo), which resets the
     * player and sends neither chapter_id nor source_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVIP(RefreshVIP mRefreshVIP) {
         requestType=3;
         initData(baseVideo);
    }
    /**
     * An event for the current video id is treated as a chapter change and reloads video/info with
     * the new chapter_id. Any other event is treated as a source change with no new request: it
     * copies the source id and both urls, points the player at the new stream titled with the
     * video name only, updates the source row and refreshes the try-see view.
     */
    private void onClickOption(RefarshVideoInfo refarshVideoInfo) {
        if (refarshVideoInfo != null) {
            if (refarshVideoInfo.baseVideo != null && refarshVideoInfo.baseVideo.video_id == baseVideo.video_id) {
                requestType = 0;
                baseVideo.chapter_id = refarshVideoInfo.baseVideo.chapter_id;
                initData();
            } else {
                videoTryToSeeView.cancleCountDownTimer();
                baseVideo.source_id=refarshVideoInfo.baseVideo.source_id;
                baseVideo.resource_url=refarshVideoInfo.baseVideo.resource_url;
                baseVideo.resource2_url=refarshVideoInfo.baseVideo.resource2_url;
                currentUrl=baseVideo.resource2_url;

                jzVideo.setUp(currentUrl, info.getVideo_name(), jzVideo.ScreenFullscreen ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL);

                MyGlide.GlideImageNoSize(activity, refarshVideoInfo.videoSource.getIcon(), itemVideoinfoInformationSourceIcon);
                itemVideoinfoInformationSourceName.setText(refarshVideoInfo.videoSource.getName());

                videoTryToSeeView.initUI(videoInfoBeen, false);
            }
        }
    }

    /**
     * The ad time is read before super.onCreate; initView and initInfo both read it, and a missing
     * preference yields 0, which disables the ad.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        book_read_play_video_time = ShareUitls.getInt(this, "book_read_play_video_time", 0);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorStatus(this,R.color.black);
    }

    /**
     * Pauses time tracking and resets the option_shunxu preference. With a playable url it pauses
     * the player unless the page is finishing, pauses an active ad countdown and saves history.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTimeUtils != null) {
            mTimeUtils.pause(activity, 0L);
        }
        ShareUitls.putBoolean(activity, "option_shunxu", false);
        if(info!=null) {
            if (!TextUtils.isEmpty(this.info.getUrl())) {
                onPause = true;
                if (!isFinish) {
                    // Remembers whether the user had already paused, so that onRestart resumes
                    // only a video this method paused.
                    if (jzVideo.state != Jzvd.STATE_PAUSE) {
                        IsPauseOut = false;
                        Jzvd.goOnPlayOnPause();
                    } else {
                        IsPauseOut = true;
                    }
                    if (videoTryToSeeView!=null && videoTryToSeeView.IsAdIng) {
                        videoTryToSeeView.countDownTimer.onPause();
                    }
                }
                MyToash.Log("http1","null");
                saveHistroy();
            }
        }
    }

    /**
     * Sends the checked chapter's watch position to video/AddWatchLog, with source_id only when it
     * is nonzero. The chapter's seekToInAdvance is first refreshed from the player in seconds, so
     * 95400 ms becomes 95, even when the user is not logged in and nothing is sent. The reply and
     * failures are ignored. It replaces the shared readerParams, so it must not run between
     * building a request and sending it.
     */
    private void saveHistroy(){
        MyToash.Log("http1","saveHistroy");
        if(baseVideo!=null) {
            if(videoChapter!=null) {
                readerParams=new ReaderParams(activity);
                readerParams.putExtraParams("video_id", baseVideo.video_id);
                if(baseVideo.source_id!=0){
                    readerParams.putExtraParams("source_id", baseVideo.source_id);
                }
                if (videoChapter != null){
                    readerParams.putExtraParams("chapter_id", videoChapter.chapter_id);
                    videoChapter.seekToInAdvance=jzVideo.current_time/1000L;
                }
                readerParams.putExtraParams("watch_time", videoChapter.seekToInAdvance);
                if (UserUtils.isLogin(activity)) {
                    OkHttp3.getInstance(activity).postAsyncHttp("video/AddWatchLog",readerParams.generateParamsJson(), new ResultCallback() {
                        @Override
                        public void onFailure(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(String response) {
                        }
                    });
                }
            }
        }
    }
    /**
     * Sets the global MyJzvd.IS_VIDEOINFO_PLAYING flag, which onDestroy clears, and restarts time
     * tracking once a load has marked the try-see view with isReview.
     */
    @Override
    protected void onResume() {
         super.onResume();
        MyJzvd.IS_VIDEOINFO_PLAYING=true;
        onPause=false;
        if(videoTryToSeeView!=null&&videoTryToSeeView.isReview) {
            if (mTimeUtils != null) {
                mTimeUtils.longClick();
            }
        }
    }
    /**
     * On returning to the page, a running ad countdown simply continues. Otherwise, unless
     * videoTryToSeeView.tryToSeeTime is set, playback resumes when MyJzvd.IS_local is false and
     * the user had not paused. When IS_local is true, the flag is cleared and the player is
     * rebuilt from currentUrl at the chapter's saved second, 95 becoming 95000 ms, then started.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(info!=null) {
            if (!TextUtils.isEmpty(this.info.getUrl())) {
                if(videoTryToSeeView.IsAdIng){
                    MyJzvd.IS_local = false;
                    videoTryToSeeView.countDownTimer.onResume();
                }else{
                    if(!videoTryToSeeView.tryToSeeTime) {
                        if (!MyJzvd.IS_local) {
                            if (!IsPauseOut)
                                Jzvd.goOnPlayOnResume();
                        } else {
                            MyJzvd.IS_local = false;
                            if (!IsPauseOut) {
                                jzVideo.seekToInAdvance = videoChapter.seekToInAdvance * 1000L;
                                jzVideo.setUp(currentUrl, this.info.getVideo_name() + "   " + this.info.chapter_title, (jzVideo.ScreenFullscreen) ? Jzvd.SCREEN_FULLSCREEN : Jzvd.SCREEN_NORMAL);
                                jzVideo.startVideo();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the favorite state and updates the button's icon and label to match.
     */
    public void setIS_Fav(boolean is_Fa) {
        this.is_Fa = is_Fa;
        itemVideoinfoButtomAdd.setImageResource(is_Fa ? R.mipmap.ic_shoucang_yes : R.mipmap.ic_shoucang);
        item_videoinfo_buttom_add_t.setText(LanguageUtil.getString(activity,is_Fa?R.string.fragment_favorite_yes:R.string.fragment_favorite));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * Stops time tracking, clears the global playing flag, releases every Jzvd player, resets
     * option_shunxu and cancels both the ad countdown and the try-see timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTimeUtils!=null){
            mTimeUtils.stop();
        }
        MyJzvd.IS_VIDEOINFO_PLAYING=false;
        Jzvd.releaseAllVideos();
        ShareUitls.putBoolean(activity,"option_shunxu",false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(videoTryToSeeView!=null){
            videoTryToSeeView.cancleCountDownTimer();
        }
    }

    /**
     * Builds the request for the current requestType. 0 and 3 load video/info with video_id, plus
     * source_id and chapter_id when nonzero; 1 adds and 4 removes the favorite. Any other value
     * keeps the requestUrl from the previous call.
     */
    @Override
    public void initData() {
        if(baseVideo==null) return;
        readerParams=new ReaderParams(activity);
        switch (requestType) {
          case 0:
          case 3://加载数据
                requestUrl="video/info";
                if(baseVideo.source_id!=0)
                    readerParams.putExtraParams("source_id", baseVideo.source_id);
                readerParams.putExtraParams("video_id", baseVideo.video_id);
                if(baseVideo.chapter_id!=0) {
                    readerParams.putExtraParams("chapter_id", baseVideo.chapter_id);
                }
                break;
            case 1://添加
                requestUrl="video/addFav";
                readerParams.putExtraParams("video_id", baseVideo.video_id);
                break;
            case 4://删除
                requestUrl="video/delFav";
                readerParams.putExtraParams("video_id", baseVideo.video_id);
                break;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, requestUrl, readerParams.generateParamsJson(), responseListener);
    }

    /**
     * The back key is consumed whenever the player view is bound: the player is unlocked and
     * backPress2 handles leaving. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (jzVideo != null) {
                jzVideo.setLock(false);
                jzVideo.backPress2();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after a purchase: posts RefreshMine(1) on the default EventBus, shows a success toast
     * and lets the try-see view update its UI.
     */
    public void buySuccess(){
        EventBus.getDefault().post(new RefreshMine(1));
        MyToash.ToashSuccess(activity,LanguageUtil.getString(activity,R.string.activity_videoinfo_tryseetext_buysuccess));
        if(videoTryToSeeView!=null){
            videoTryToSeeView.buySuccessRefarshUi();
        }
    }


    /**
     * Hides the ticket and buy layouts, records video_id and requests video/BuyOption. A parsed
     * reply passes its alter field to the player; empty, unparsable or failed replies leave both
     * layouts hidden.
     */
    public void payInfo(long video_id) {
        jzVideo.showTicketLayout(false);
        jzVideo.showBuyLayout(false);
        this.video_id=video_id;
        ReaderParams payParams=new ReaderParams(activity);
        payParams.putExtraParams("video_id",video_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity,"video/BuyOption",payParams.generateParamsJson(),new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if(TextUtils.isEmpty(result)){
                    return;
                }
                VideoBuyInfoBean videoBuyInfoBean=null;
                try{
                    videoBuyInfoBean=HttpUtils.getGson().fromJson(result,VideoBuyInfoBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
                if(videoBuyInfoBean!=null){
                    jzVideo.setAlter(videoBuyInfoBean.alter);
                }
            }

            @Override
            public void onErrorResponse(String result) {
            }
        });
    }

}
