/*
 * Shows a bottom sheet under a video player, filled with the panel for menuStyle 0 to 4: intro
 * with tags and actors, an episode list, guess_like videos, sources, or an episode list with a
 * download bar. initView sizes the sheet to the screen height minus the video and notch heights,
 * applies the stored order preference and fills the chosen panel. For style 4 the chapters arrive
 * through a callback, which then drops stale downloads, shows free space and registers the adapter
 * listeners. Episode clicks and the download-all button fill videoChaptersDown and call downStart,
 * which joins the chapter ids into request parameters.
 */
package com.syravan.module.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialog;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.model.Actor;
import com.syravan.module.model.BaseVideo;
import com.syravan.module.model.GetVideoChapterList;
import com.syravan.module.model.VideoChapter;
import com.syravan.module.model.VideoInfoBeen;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.ActorRecyclerAdapter;
import com.syravan.module.ui.adapter.PublicVideoListAdapter;
import com.syravan.module.ui.adapter.VideoInfoOptionIAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The order toggle flips the option_shunxu preference and reverses videoChapters in place, so the
 * shown order and the stored flag must change together.
 */
public class VideoInfoButtomDialog extends BaseDialog {


    /**
     * Holds the list of episodes, videos or sources for menuStyle 1 to 4; style 0 hides it when
     * actors exist.
     */
    @BindView(R.id.dialog_videoinfo_buttom_RecyclerView)
    SCRecyclerView dialogVideoinfoButtomRecyclerView;
    @BindView(R.id.dialog_videoinfo_buttom_des)
    TextView dialogVideoinfoButtomDes;
    @BindView(R.id.dialog_videoinfo_buttom_des1)
    TextView dialogVideoinfoButtomDes1;
    @BindView(R.id.dialog_videoinfo_bottom_layout)
    RelativeLayout dialogVideoinfoButtom;
    @BindView(R.id.dialog_videoinfo_buttom_close)
    ImageView dialogVideoinfoButtomClose;
    @BindView(R.id.dialog_videoinfo_shunxu_img)
    ImageView dialogVideoinfoShunxuImg;
    @BindView(R.id.dialog_videoinfo_shunxu_title)
    TextView dialogVideoinfoShunxuTitle;
    @BindView(R.id.dialog_videoinfo_buttom_shunxu)
    RelativeLayout dialogVideoinfoButtomShunxu;
    @BindView(R.id.dialog_videoinfo_bottom_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dialog_videoinfo_bottom_down_all)
    TextView dialog_videoinfo_bottom_down_all;
    @BindView(R.id.dialog_videoinfo_bottom_down_layout)
    LinearLayout bottomDownLayout;
    /**
     * The ids are bound in this order, so index 1 is the free-space text that setDownLayout
     * writes.
     */
    @BindViews({R.id.dialog_videoinfo_bottom_look_down_tv,R.id.dialog_videoinfo_bottom_down_ram_tv})
    List<TextView> bottomDownTexts;
    @BindView(R.id.dialog_videoinfo_buttom_des_tag)
    SizeAnmotionTextview dialog_videoinfo_buttom_des_tag;
    @BindView(R.id.dialog_videoinfo_buttom_title)
    TextView dialog_videoinfo_buttom_title;
    @BindView(R.id.dialog_videoinfo_buttom_layout)
    View dialog_videoinfo_buttom_layout;
    @BindView(R.id.dialog_videoinfo_buttom_RecyclerView_actors)
    RecyclerView dialog_videoinfo_buttom_RecyclerView_actors;
    /**
     * Gets the same width and height as the main sheet in initView.
     */
    @BindView(R.id.dialog_videoinfo_buttom_down_buy)
    View dialog_videoinfo_buttom_down_buy;
    private String title;
    private BaseVideo baseVideo;
    private VideoInfoOptionIAdapter videoInfoOptionIAdapter;
    /**
     * Mirrors the option_shunxu preference; true means the reversed order is shown.
     */
    private boolean option_shunxu;
    private WaitDialog waitDialog;
    private VideoInfoBeen videoInfoBeen;
    /**
     * Stays null for styles 0, 2 and 3; the order toggle and download-all work on it.
     */
    private List<VideoChapter> videoChapters;
    /**
     * Chapters queued for the next downStart call; only created for menuStyle 4, which is the only
     * style with the download controls.
     */
    private List<VideoChapter> videoChaptersDown;
    public VideoInfoButtomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Leaves itemClickListener unset, so style 2 should use the other constructor to get clicks on
     * its videos.
     */
    public VideoInfoButtomDialog(FragmentActivity context, BaseVideo baseVideo,VideoInfoBeen videoInfoBeen, int FLAG, String title) {
        this(context, R.style.BottomDialog);
        this.activity = context;
        this.title= title;
        this.menuStyle = FLAG;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
    }

    /**
     * Same as the constructor above, but also stores the listener that the style 2 video adapter
     * receives.
     */
    public VideoInfoButtomDialog(SCOnItemClickListener itemClickListener, FragmentActivity context, BaseVideo baseVideo,VideoInfoBeen videoInfoBeen, int FLAG, String title) {
        this(context, R.style.BottomDialog);
        this.activity = context;
        this.itemClickListener = itemClickListener;
        this.title= title;
        this.menuStyle = FLAG;
        this.baseVideo = baseVideo;
        this.videoInfoBeen = videoInfoBeen;
    }

    @Override
    public int initContentView() {
        // These BaseDialog flags are set before the layout id is returned; useEventBus is what
        // lets refresh below receive events.
        disableBackKey = true;
        bottomStyle = true;
        showCloseButton = true;
        useEventBus=true;
        return R.layout.dialog_videoinfo_buttom;
    }

    @Override
    public void initView() {
        option_shunxu = ShareUitls.getBoolean(activity, "option_shunxu", false);
        // Dim amount 0 leaves the window behind this dialog undimmed.
        getWindow().setDimAmount(0.0f);
        dialogVideoinfoButtomRecyclerView.setPullRefreshEnabled(false);
        dialogVideoinfoButtomRecyclerView.setLoadingMoreEnabled(false);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0f);

        gradientDrawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        dialogVideoinfoButtom.setBackground(gradientDrawable);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogVideoinfoButtom.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // Example: screen height 2000, video height 600, notch 80 gives a 1320 px sheet.
        layoutParams.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - Constant.getVideoHeight(activity) - Constant.GETNotchHeight(activity);
        dialogVideoinfoButtom.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) dialog_videoinfo_buttom_down_buy.getLayoutParams();
        layoutParams1.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        layoutParams1.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() - Constant.getVideoHeight(activity) - Constant.GETNotchHeight(activity);
        dialog_videoinfo_buttom_down_buy.setLayoutParams(layoutParams1);

        // Only style 4 reserves 70dp at the bottom of the scroll view, where the download bar is
        // shown; other styles hide the bar and use no margin.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
        if (this.menuStyle==4){
            layoutParams2.bottomMargin = ImageUtil.dp2px(activity, 70f);
            bottomDownLayout.setVisibility(View.VISIBLE);
        }else{
            layoutParams2.bottomMargin = 0;
            bottomDownLayout.setVisibility(View.GONE);
        }
        nestedScrollView.setLayoutParams(layoutParams2);


        // Re-reads the same preference as option_shunxu above to pick the label and icon for the
        // current order.
        if (!ShareUitls.getBoolean(activity, "option_shunxu", false)) {
            dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity,R.string.activity_videoinfo_option_zhenxu));
            dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_zhenxu);
        } else {
            dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity,R.string.activity_videoinfo_option_nixu));
            dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_fanxu);
            // The one-shot option_initdata flag reverses info.videos once and is cleared straight
            // away, so reopening the dialog does not reverse the list again.
            if (ShareUitls.getBoolean(activity, "option_initdata", false)) {
                Collections.reverse(videoInfoBeen.info.videos);
                ShareUitls.putBoolean(activity, "option_initdata", false);
            }
        }
        switch (menuStyle) {
            case 0:
                dialogVideoinfoButtomDes.setVisibility(View.VISIBLE);
                dialogVideoinfoButtomDes1.setVisibility(View.VISIBLE);
                dialog_videoinfo_buttom_des_tag.setVisibility(View.VISIBLE);
                // Intro text and tags are only set when info is present; an empty intro leaves the
                // text view as it is.
                if (videoInfoBeen.info!=null){
                    if (!TextUtils.isEmpty(videoInfoBeen.info.intro)){
                        dialogVideoinfoButtomDes.setText(videoInfoBeen.info.intro);
                    }
                }
                if (videoInfoBeen.info!=null){
                    dialog_videoinfo_buttom_des_tag.setMyText(videoInfoBeen.info.cats, 1, Color.RED);
                }

                // The actor row replaces the main list only when at least one actor exists; its
                // click callbacks do nothing.
                List<Actor> actors=videoInfoBeen.info!=null?videoInfoBeen.info.actors:null;
                if (actors!=null&&!actors.isEmpty()){
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    dialog_videoinfo_buttom_RecyclerView_actors.setLayoutManager(linearLayoutManager);
                    ActorRecyclerAdapter actorRecyclerAdapter = new ActorRecyclerAdapter(true, activity, videoInfoBeen.info.actors, new SCOnItemClickListener() {
                        @Override
                        public void OnItemClickListener(int flag, int position, Object O) {

                        }

                        @Override
                        public void OnItemLongClickListener(int flag, int position, Object O) {

                        }
                    },2);
                    dialogVideoinfoButtomRecyclerView.setVisibility(View.GONE);
                    dialog_videoinfo_buttom_RecyclerView_actors.setVisibility(View.VISIBLE);
                    dialog_videoinfo_buttom_RecyclerView_actors.setAdapter(actorRecyclerAdapter);
                }
                break;
            case 1:
                dialogVideoinfoButtomShunxu.setVisibility(View.VISIBLE);
                setupRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // With a non-empty info.videos, videoChapters is that same list, so reversing it
                // also reorders videoInfoBeen; an empty one is swapped for a new list.
                videoChapters = videoInfoBeen.info.videos.isEmpty()?new ArrayList<>():videoInfoBeen.info.videos;
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(this, activity, menuStyle, baseVideo, videoChapters);
                dialogVideoinfoButtomRecyclerView.setAdapter(videoInfoOptionIAdapter);
                break;
            case 2:
                // guess_like is copied into a new list before the adapter gets it, with a 10dp
                // right margin on the list.
                List<BaseVideo> videoList = new ArrayList<>();
                videoList.addAll(videoInfoBeen.guess_like);
                LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams)dialogVideoinfoButtomRecyclerView.getLayoutParams();
                lp.rightMargin=ImageUtil.dp2px(activity, 10f);
                dialogVideoinfoButtomRecyclerView.setLayoutParams(lp);
                setupRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 3);
                dialogVideoinfoButtomRecyclerView.setAdapter(new PublicVideoListAdapter(true, activity, 1, videoList, itemClickListener));
                break;
            case 3:
                setupRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // Sources come straight from info.source, and the adapter is not kept in a field.
                dialogVideoinfoButtomRecyclerView.setAdapter(new VideoInfoOptionIAdapter(this, activity, 3, baseVideo, videoInfoBeen.info.source));
                break;
            case 4:
                dialogVideoinfoButtomShunxu.setVisibility(View.VISIBLE);
                setupRecyclerView(dialogVideoinfoButtomRecyclerView, 1, 4);
                // The adapter gets an empty list first; the callback below appends into this same
                // videoChapters list and then notifies the adapter.
                videoChapters = new ArrayList<>();
                videoInfoOptionIAdapter = new VideoInfoOptionIAdapter(false,this, activity, menuStyle, baseVideo, videoInfoBeen,videoChapters);
                videoChaptersDown = new ArrayList<>();
                dialogVideoinfoButtomRecyclerView.setAdapter(videoInfoOptionIAdapter);

                // Download cleanup and the episode and buy listeners are only set up once the
                // chapter list has arrived, so clicks before then have no listener.
                baseVideo.getVideoChapterList(activity, new GetVideoChapterList() {
                    @Override
                    public void getVideoChapterList(List<VideoChapter> videoChapterList) {
                        videoChapters.addAll(videoChapterList);
                        setDownLayout(videoChapters);
                        setDownLayoutListener();
                        videoInfoOptionIAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }
    /**
     * Runs only on a non-empty list, so an empty result leaves the stored video and the free-space
     * text untouched.
     */
    private void setDownLayout(List<VideoChapter> videoChapters){
        if (videoChapters!=null&&!videoChapters.isEmpty()){
            for (VideoChapter videoChapter:videoChapters){
                // status 4: download finished; drop it when the local file is gone
                if (videoChapter.downStatus==4){
                    // An empty path or a missing file for a finished download clears its download
                    // state and saves the chapter again.
                    if (TextUtils.isEmpty(videoChapter.resource_local)||!(new File(videoChapter.resource_local).exists())){
                        videoChapter.deleteDown(baseVideo);
                        ObjectBoxUtils.addData(videoChapter,VideoChapter.class);
                    }
                }
            }
            // Once no downloaded chapters remain, the video is no longer marked as downloaded
            // before it is saved.
            if (baseVideo.down_chapters==0){
                baseVideo.IsDown=false;
            }
            ObjectBoxUtils.addData(baseVideo,BaseVideo.class);
            // The free size is divided by 1024 three times and formatted with two decimals; a size
            // of 5368709120 gives "5.00".
            bottomDownTexts.get(1).setText(String.format(LanguageUtil.getString(activity,R.string.activity_videoinfo_change_enable_down), new DecimalFormat("0.00").format(FileManager.getSize() / 1024 / 1024 / 1024)));
        }
    }
    private void setDownLayoutListener(){
        if (videoInfoOptionIAdapter!=null){

            // An episode tap replaces the queue with just that chapter and starts it at once.
            videoInfoOptionIAdapter.setOnChangeEpisodeListener(new VideoInfoOptionIAdapter.OnChangeEpisodeListener() {
                @Override
                public void onClickEpisode(VideoChapter videoChapter) {
                    videoChaptersDown.clear();
                    videoChaptersDown.add(videoChapter);
                    downStart();
                }
            });

            videoInfoOptionIAdapter.setDownBuyListener(new VideoInfoOptionIAdapter.OnDownBuyListener() {
                @Override
                public void onDownBuy(VideoChapter videoChapter, int typePrice) {
                }
            });
        }
    }
    /**
     * Receives the JSON built by downStart and raises the wait dialog.
     */
    private void downStartHttp(String body){

        showWaitDialog(true);
    }
    /**
     * Does nothing while the queue is empty, which also keeps the substring call below from
     * failing on an empty string.
     */
    public void downStart(){
        if (!videoChaptersDown.isEmpty()){

            // Each id is added with a leading comma: ids 11 and 12 give ",11,12", and substring(1)
            // turns that into "11,12".
            String chapter_id="";
            for (VideoChapter videoChapter:videoChaptersDown){
                chapter_id += ","+videoChapter.chapter_id;
            }
            chapter_id=chapter_id.substring(1);
            // A new ReaderParams replaces the shared readerParams field on each call, carrying the
            // video id and the joined chapter ids.
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("video_id", baseVideo.video_id);
            readerParams.putExtraParams("chapter_id", chapter_id);
            downStartHttp(readerParams.generateParamsJson());
        }

    }
    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    private void showWaitDialog(boolean isShow){

    }
    @OnClick({R.id.dialog_videoinfo_buttom_shunxu,R.id.dialog_videoinfo_bottom_look_down_layout,R.id.dialog_videoinfo_bottom_down_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_videoinfo_buttom_shunxu:
                // The flag is stored before the list is reversed; the label is then read back from
                // the preference so it matches the stored value.
                option_shunxu = !option_shunxu;
                ShareUitls.putBoolean(activity, "option_shunxu", option_shunxu);
                // Reverses in place, so with style 1 videoInfoBeen.info.videos changes as well.
                Collections.reverse(videoChapters);
                if (!ShareUitls.getBoolean(activity, "option_shunxu", false)) {
                    dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity,R.string.activity_videoinfo_option_zhenxu));
                    dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_zhenxu);
                } else {
                    dialogVideoinfoShunxuTitle.setText(LanguageUtil.getString(activity,R.string.activity_videoinfo_option_nixu));
                    dialogVideoinfoShunxuImg.setImageResource(R.mipmap.ic_fanxu);

                }
                videoInfoOptionIAdapter.notifyDataSetChanged();
                break;
            // The view-downloads row only closes this dialog.
            case R.id.dialog_videoinfo_bottom_look_down_layout:
                dismiss();
                break;
            case R.id.dialog_videoinfo_bottom_down_all:
                // Skips when there are no chapters or when down_chapters already equals the
                // chapter count, as with 10 of 10.
                if (videoChapters!=null&&!videoChapters.isEmpty()&&baseVideo.down_chapters!=videoChapters.size()){
                    videoChaptersDown.clear();
                    // Only chapters with status 0 are queued; contains keeps a chapter from being
                    // queued twice.
                    for (VideoChapter videoChapter:videoChapters){
                        // status 0: not downloaded yet
                        if (videoChapter.downStatus==0){
                            if (!videoChaptersDown.contains(videoChapter)){
                                videoChaptersDown.add(videoChapter);
                            }
                        }
                    }
                    downStart();
                }
                break;
        }
    }

    /**
     * Receives RefreshShelfCurrent events on the main thread while the dialog is registered with
     * the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  refresh(RefreshShelfCurrent event){

    }
}
