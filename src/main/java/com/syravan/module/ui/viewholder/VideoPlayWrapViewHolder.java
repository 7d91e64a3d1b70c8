/*
 * Binds one page of a paged video feed: either an ad slot or a video with its uploader's avatar,
 * name, title, counters and follow, chat, like, share and menu buttons. A VideoScrollViewHolder
 * passed in at construction owns playback and is asked whether a video is playing; setData binds
 * each item, onPageInWindow, onPageOutWindow and onFirstFrame show or hide the cover around
 * playback, and addVideoView and addAdView move a player or ad view into this page. Clicks go
 * through onClick to handlers that call the server, write the reply into the cached VideoBean,
 * redraw the affected button and post EventBus events so other screens can sync. A non-empty token
 * given to the constructor opens the owner menu and is sent with delete and publish requests.
 */
package com.syravan.module.ui.viewholder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.FollowEvent;
import com.syravan.module.eventbus.FollowHomeEvent;
import com.syravan.module.eventbus.LikeHomeEvent;
import com.syravan.module.eventbus.RefreshVideo;
import com.syravan.module.eventbus.VideoLikeEvent;
import com.syravan.module.model.UserBean;
import com.syravan.module.model.VideoBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BaseVideoActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.activity.ShareActivity;
import com.syravan.module.ui.activity.VideoReportActivity;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.utils.CommonIconUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.SwitchInfoUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.MyFrameLayout3;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The host context is cast to Activity and BaseVideoActivity in several places, so it must be an
 * activity of that type.
 */
public class VideoPlayWrapViewHolder extends AbsViewHolder implements View.OnClickListener {

    private static final String TAG = "VideoPlayWrapViewHolder";
    private VideoBean mVideoBean;
    private UserBean mUserBean;
    private RelativeLayout mRlVideoLayout;
    private FrameLayout mFlAdLayout;
    private VideoScrollViewHolder mVideoScrollViewHolder;
    private MyFrameLayout3 mVideoContainer;
    private ImageView mCover;
    private ImageView mAvatar;
    private ImageView mBtnFollow;
    private ImageView mBtnChat;
    private ImageView mOnLine;
    private ImageView mBtnLike;
    private ImageView mBtnComment;
    private TextView mName;
    private TextView mLikeNum;
    private TextView mCommentNum;
    private TextView mShareNum;
    private TextView mTitle;
    private Drawable mFollowDrawable;
    private Drawable mUnFollowDrawable;
    /**
     * Frames of the like animation, supplied through setLikeAnimDrawables; the last frame doubles
     * as the liked icon, so until frames are set a liked video keeps whatever icon the button
     * already shows.
     */
    private Drawable[] mLikeAnimDrawables;
    private ValueAnimator mLikeAnimtor;
    private ImageView mBtnGift;
    /**
     * Index of the frame last drawn by the like animator; it is compared on each update so a frame
     * is drawn only when the truncated value changes.
     */
    private int mLikeAnimIndex;
    private int position;
    private View mOtherGroup;
    private View mGroup;
    private Animation mFollowAnimation;
    private String mTag;
    /**
     * True from onPageSelected until onPageOutWindow; clickFollow uses it to choose between the
     * shrink-and-swap animation and an immediate icon change.
     */
    private boolean mCurPageShowed;
    /**
     * When non-empty, the menu offers delete or publish even if the uploader is not the current
     * user, and the same token is sent with those two requests.
     */
    private String token;


    /**
     * The scroll holder is kept so the touch intercept callback in init can ask whether playback
     * is running.
     */
    public VideoPlayWrapViewHolder(Context context, ViewGroup parentView, VideoScrollViewHolder videoScrollViewHolder, String token) {
        super(context, parentView);
        mVideoScrollViewHolder = videoScrollViewHolder;
        this.token = token;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_play_wrap;
    }

    @Override
    public void init() {

        initView();
        mTag = this.toString();
        mRlVideoLayout = (RelativeLayout) findViewById(R.id.view_video_play_wrap_rl_video);
        mFlAdLayout = (FrameLayout) findViewById(R.id.view_video_play_wrap_fl_ad);
        mVideoContainer = (MyFrameLayout3) findViewById(R.id.video_container);
        mVideoContainer.setInterceptCallback(new MyFrameLayout3.InterceptCallback() {
            @Override
            public boolean intercept() {
                // A video with cansee 0 that is playing opens the charge dialog instead of
                // reaching the player, and true is returned as the intercept decision; for any
                // other case false is returned.
                if (mVideoBean != null && mVideoBean.getCansee() == 0 && mVideoScrollViewHolder != null && mVideoScrollViewHolder.getPlay()) {
                    if (mContext != null) {
                        ((BaseVideoActivity) mContext).showChargeDialog(mVideoBean);
                    }
                    return true;
                }
                return false;
            }
        });
        mCover = (ImageView) findViewById(R.id.cover);
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mName = (TextView) findViewById(R.id.name);
        mTitle = (TextView) findViewById(R.id.title);
        mBtnLike = (ImageView) findViewById(R.id.btn_like);
        mLikeNum = (TextView) findViewById(R.id.like_num);
        mBtnComment = (ImageView) findViewById(R.id.btn_comment);
        mCommentNum = (TextView) findViewById(R.id.comment_num);
        mShareNum = (TextView) findViewById(R.id.share_num);
        mBtnFollow = (ImageView) findViewById(R.id.btn_follow);
        mOnLine = (ImageView) findViewById(R.id.on_line);
        mBtnChat = (ImageView) findViewById(R.id.btn_chat);
        mBtnGift = (ImageView) findViewById(R.id.btn_gift);
        mOtherGroup = findViewById(R.id.other_group);
        mGroup = findViewById(R.id.group);
        // Both follow icons are loaded once per holder and reused by setData, clickFollow and the
        // follow animation.
        mFollowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_video_follow_2_1);
        mUnFollowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_video_follow_2_0);
        mAvatar.setOnClickListener(this);
        mBtnFollow.setOnClickListener(this);
        mBtnLike.setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
        findViewById(R.id.btn_chat).setOnClickListener(this);


        // The share button is removed from the layout when Constant.isUseShare reports that
        // sharing is off for this context.
        if (!Constant.isUseShare(mContext)) {
            findViewById(R.id.btn_share).setVisibility(View.GONE);
        }
    }

    public FrameLayout getAdAdLayout() {
        return mFlAdLayout;
    }

    /**
     * A null payload means a full bind of cover, title, avatar, name, online state, chat and the
     * other-user group; a non-null payload only refreshes like state, like and share counts and
     * the follow button, so a partial update does not reload images.
     */
    public void setData(VideoBean videoBean, Object payload) {
        if (videoBean == null) return;
        mVideoBean = videoBean;
        // For an ad item only the two layouts are switched; nothing else is bound, so mUserBean
        // and the views keep the previous item's values.
        if (mVideoBean.isAd == 1) {
            mFlAdLayout.setVisibility(View.VISIBLE);
            mRlVideoLayout.setVisibility(View.GONE);
        } else {
            mFlAdLayout.setVisibility(View.GONE);
            mRlVideoLayout.setVisibility(View.VISIBLE);
            // The uploader info is dereferenced without a null check, so a non-ad VideoBean must
            // carry userinfo.
            UserBean userBean = videoBean.getUserinfo();
            mUserBean = userBean;
            String title = mVideoBean.getTitle() + "UserBean:" + userBean.getIsattent();
            if (payload == null) {
                if (mCover != null) {
                    setCoverImage();
                }
                if (mTitle != null) {
                    mTitle.setText(videoBean.getTitle());
                }
                if (mAvatar != null) {
                    MyGlide.GlideCicleHead((Activity) mContext, userBean.getAvatar(), mAvatar);
                }
                if (mName != null) {
                    mName.setText(userBean.getNickname());
                }
                if (mOnLine != null) {
                    mOnLine.setImageResource(CommonIconUtil.getOnLineIcon2(userBean.getOnline()));
                }
                if (mBtnChat != null) {
                    // the holder is reused, so a button hidden for a previous item is shown again
                    mBtnChat.setVisibility(View.VISIBLE);
                    // Chat icon choice: video and voice both 1 gives icon_video_chat_0, video only
                    // gives _1, voice only gives _2, and neither hides the button.
                    if (userBean.getIsvideo() == 1 && userBean.getIsvoice() == 1) {
                        mBtnChat.setImageResource(R.mipmap.icon_video_chat_0);
                    } else if (userBean.getIsvideo() == 1) {
                        mBtnChat.setImageResource(R.mipmap.icon_video_chat_1);
                    } else if (userBean.getIsvoice() == 1) {
                        mBtnChat.setImageResource(R.mipmap.icon_video_chat_2);
                    } else {
                        mBtnChat.setVisibility(View.GONE);
                    }
                }
                if (mOtherGroup != null) {
                    // The other-user group is hidden when the uploader is the logged-in user;
                    // visibility is only changed when it differs from the wanted state.
                    if (UserUtils.getUID(mContext).equals(userBean.getUid())) {
                        if (mOtherGroup.getVisibility() == View.VISIBLE) {
                            mOtherGroup.setVisibility(View.GONE);
                        }
                    } else {
                        if (mOtherGroup.getVisibility() != View.VISIBLE) {
                            mOtherGroup.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            if (mBtnLike != null) {
                // A liked video shows the final animation frame, so the static icon matches where
                // the like animation ends.
                if (videoBean.getIslike() == 1) {
                    if (mLikeAnimDrawables != null && mLikeAnimDrawables.length > 0) {
                        mBtnLike.setImageDrawable(mLikeAnimDrawables[mLikeAnimDrawables.length - 1]);
                    }
                } else {
                    mBtnLike.setImageResource(R.mipmap.icon_video_zan_01);
                }
            }
            if (mLikeNum != null) {
                mLikeNum.setText("" + videoBean.getLikes());
            }
            if (mShareNum != null) {
                mShareNum.setText("" + videoBean.getShares());
            }
            if (mBtnFollow != null) {
                String uid = userBean.getUid();
                // The follow button shows only for another user with a non-empty uid; INVISIBLE
                // rather than GONE keeps its space so the surrounding layout does not shift.
                if (!TextUtils.isEmpty(uid) && !uid.equals(UserUtils.getUID(mContext))) {
                    if (mBtnFollow.getVisibility() != View.VISIBLE) {
                        mBtnFollow.setVisibility(View.VISIBLE);
                    }
                    if (userBean.getIsattent() == 1) {
                        mBtnFollow.setImageDrawable(mFollowDrawable);
                    } else {
                        mBtnFollow.setImageDrawable(mUnFollowDrawable);
                    }
                } else {
                    if (mBtnFollow.getVisibility() == View.VISIBLE) {
                        mBtnFollow.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Loads the thumbnail of the currently bound video into the cover.
     */
    private void setCoverImage() {
        if (mCover == null) return;
        MyGlide.GlideImageNoSize((Activity) mContext, mVideoBean.getThumb(), mCover);
    }

    public void onPageSelected() {
        mCurPageShowed = true;
    }

    /**
     * Leaving the screen re-shows the cover so the next time the page is reached it starts on the
     * thumbnail, not on a stale video frame.
     */
    public void onPageOutWindow() {
        mCurPageShowed = false;
        if (mCover != null) {
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The old drawable is cleared before reloading so a recycled holder does not flash the
     * previous item's cover while the new thumbnail loads.
     */
    public void onPageInWindow() {
        if (mCover != null) {
            if (mCover.getVisibility() != View.VISIBLE) {
                mCover.setVisibility(View.VISIBLE);
            }
            mCover.setImageDrawable(null);
            setCoverImage();
        }
    }

    /**
     * Called once video frames are rendering; INVISIBLE hides the cover to reveal the player
     * underneath.
     */
    public void onFirstFrame() {
        if (mCover != null) {
            if (mCover.getVisibility() == View.VISIBLE) {
                mCover.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setLikeAnimDrawables(Drawable[] drawables) {
        mLikeAnimDrawables = drawables;
    }

    public VideoBean getVideoBean() {
        return mVideoBean;
    }


    /**
     * Animates a float from 0 to the frame count over 800 ms and truncates it to pick the frame;
     * with 10 frames each is shown about 80 ms, and the final value 10 fails the bounds check, so
     * frame 9 stays on the button.
     */
    private void initLikeAnimtor() {
        if (mLikeAnimDrawables != null && mLikeAnimDrawables.length > 0) {
            mLikeAnimtor = ValueAnimator.ofFloat(0, mLikeAnimDrawables.length);
            mLikeAnimtor.setDuration(800);
            mLikeAnimtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (float) animation.getAnimatedValue();
                    int l = (int) f;
                    if (mLikeAnimIndex != l) {
                        mLikeAnimIndex = l;
                        if (mBtnLike != null && mLikeAnimDrawables != null && l < mLikeAnimDrawables.length) {
                            mBtnLike.setImageDrawable(mLikeAnimDrawables[l]);
                        }
                    }
                }
            });
        }
    }

    /**
     * Every click is dropped when canClick() is false; gift and chat are delegated to the hosting
     * BaseVideoActivity.
     */
    @Override
    public void onClick(View v) {
        if (!canClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btn_follow) {
            clickFollow();

        } else if (i == R.id.btn_share) {
            clickShare();

        } else if (i == R.id.btn_like) {
            clickLike();

        } else if (i == R.id.avatar) {
            clickAvatar();

        } else if (i == R.id.btn_more) {
            clickMore();
        } else if (i == R.id.btn_gift) {
            ((BaseVideoActivity) mContext).openGiftWindow(mVideoBean.getUid());
        } else if (i == R.id.btn_chat) {
            ((BaseVideoActivity) mContext).chatClick(mUserBean);
        }
    }

    /**
     * Opens the uploader's profile only for a non-empty uid that differs from the current user and
     * only when LoginUtils.goToLogin returns true; a non-zero pagent_uid adds the isBlindDate
     * extra set to 1.
     */
    public void clickAvatar() {
        if (mVideoBean != null) {
            String uid = mVideoBean.getUid();
            if (!TextUtils.isEmpty(uid) && !uid.equals(UserUtils.getUID(mContext))) {
                if (LoginUtils.goToLogin((Activity) mContext)) {
                    Intent intent = new Intent(mContext, LiveHomeUserActivity.class);
                    intent.putExtra("uid", mVideoBean.getUid());
                    if (mVideoBean.pagent_uid != 0) {
                        intent.putExtra("isBlindDate", 1);
                    }
                    mContext.startActivity(intent);
                }
            }
        }
    }


    /**
     * Sends the like request and takes both the new count and the like state from the reply rather
     * than toggling locally, so the button always reflects what the server returned.
     */
    private void clickLike() {
        if (mVideoBean == null) return;
        UserBean userBean = mVideoBean.getUserinfo();
        if (userBean == null) return;
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("videoid", mVideoBean.getId());
        params.putExtraParams("liveuid", UserUtils.getUID(mContext));
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "myvideo/addLike", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                int code = object.getIntValue("code");
                if (code == 0) {
                    // The info field is parsed as a second JSON object holding nums and islike.
                    JSONObject info = JSON.parseObject(object.getString("info"));
                    String nums = info.getString("nums");
                    int islike = info.getIntValue("islike");
                    if (mVideoBean != null) {
                        mVideoBean.setLikes(nums);
                        mVideoBean.setIslike(islike);
                        // Two events go out: one keyed by video id with state and count, one keyed
                        // by uploader uid with the like state.
                        EventBus.getDefault().post(new VideoLikeEvent(mVideoBean.getId(), islike, nums));
                        EventBus.getDefault().post(new LikeHomeEvent(mVideoBean.getUid(), islike));
                    }
                    if (mLikeNum != null) {
                        mLikeNum.setText(nums);
                    }
                    if (mBtnLike != null) {
                        if (islike == 1) {
                            if (mLikeAnimtor == null) {
                                // The animator is created lazily on the first like and reused
                                // afterwards.
                                initLikeAnimtor();
                            }
                            // Resetting to -1 makes the first update (index 0) differ from the
                            // stored index, so frame 0 is drawn on every replay.
                            mLikeAnimIndex = -1;
                            if (mLikeAnimtor != null) {
                                mLikeAnimtor.start();
                            }
                        } else {
                            mBtnLike.setImageResource(R.mipmap.icon_video_zan_01);
                        }
                    }
                } else {
                    // Any non-zero code shows the server's msg; network errors are ignored.
                    ToastUtil.show(object.getString("msg"));
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * Owner menu for the uploader or when a token is present: "set public" only for a private
     * video, then delete. Everyone else gets a single report item.
     */
    private void clickMore() {
        if (mVideoBean == null) return;
        UserBean userBean = mVideoBean.getUserinfo();
        if (userBean == null) return;
        String uid = userBean.getUid();
        if (TextUtils.isEmpty(uid)) return;
        if (UserUtils.getUID(mContext).equals(uid) || !TextUtils.isEmpty(token)) {
            List<String> list = new ArrayList<>();
            if (mVideoBean.getIsprivate() == 1) {
                list.add(LanguageUtil.getString(R.string.video_set_public));
            }
            list.add(LanguageUtil.getString(R.string.app_delete));

            new BottomMenuDialog().showBottomMenuDialog((Activity) mContext, list.toArray(new String[0]), new SCOnItemClickListener() {
                @Override
                public void OnItemClickListener(int tag, int position, Object obj) {
                    String str = (String) obj;
                    // Items are matched by their localized text, so the strings compared here must
                    // be the same ones added to the list.
                    if (LanguageUtil.getString(R.string.video_set_public).equals(str)) {
                        setVideoPublic();

                    } else if (LanguageUtil.getString(R.string.app_delete).equals(str)) {
                        setDeleteVideo();
                    }
                }

                @Override
                public void OnItemLongClickListener(int tag, int position, Object obj) {
                }
            });
        } else {
            List<String> list = new ArrayList<>();
            list.add(LanguageUtil.getString(R.string.report));
            new BottomMenuDialog().showBottomMenuDialog((Activity) mContext, list.toArray(new String[0]), new SCOnItemClickListener() {
                @Override
                public void OnItemClickListener(int tag, int position, Object obj) {
                    String str = (String) obj;
                    if (LanguageUtil.getString(R.string.report).equals(str)) {
                        VideoReportActivity.forward(mContext, mVideoBean.getId());
                    }
                }

                @Override
                public void OnItemLongClickListener(int tag, int position, Object obj) {

                }
            });

        }
    }

    /**
     * Any response, whatever its content, is shown as a toast, then the host activity is finished
     * and a RefreshVideo of type 2 carrying the deleted bean is posted.
     */
    private void setDeleteVideo() {
        if (mVideoBean == null) return;
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("videoid", mVideoBean.getId());
        if (!TextUtils.isEmpty(token)) {
            params.putExtraParams("token", token);
        }
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "myvideo/delVideo", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                ToastUtil.show(result);
                RefreshVideo refreshVideo = new RefreshVideo(2);
                refreshVideo.mVideoBean = mVideoBean;
                ((Activity) mContext).finish();
                EventBus.getDefault().post(refreshVideo);
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * Asks for confirmation first; the request is sent only from onClickConfirm, and closing the
     * dialog does nothing.
     */
    private void setVideoPublic() {
        if (mVideoBean == null) return;
        PublicDialog.publicDialogVoid((Activity) mContext, LanguageUtil.getString(R.string.app_tips), LanguageUtil.getString(R.string.video_public_tip), LanguageUtil.getString(R.string.app_cancel), LanguageUtil.getString(R.string.app_confirm), false, new PublicDialog.OnPublicListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onClickConfirm(boolean isClick) {
                ReaderParams params = new ReaderParams(mContext);
                params.putExtraParams("videoid", mVideoBean.getId());
                if (!TextUtils.isEmpty(token)) {
                    params.putExtraParams("token", token);
                }
                HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "myvideo/setPublic", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {

                        // On a reply the bean is marked public locally, so the next menu no longer
                        // lists "set public", and a RefreshVideo of type 3 is posted.
                        mVideoBean.setIsprivate(0);
                        ToastUtil.show(result);
                        RefreshVideo refreshVideo = new RefreshVideo(3);
                        EventBus.getDefault().post(refreshVideo);
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
            }
        });
    }

    /**
     * Toggles follow for the uploader; the reply's isattent is stored into the bean before the
     * icon is redrawn, because the animation callback reads it back from the bean.
     */
    private void clickFollow() {
        if (mVideoBean == null) return;
        UserBean userBean = mVideoBean.getUserinfo();
        if (userBean == null) return;
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("touid", userBean.getUid());
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "anuser/setAttent", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = JSON.parseObject(result);
                    int isattent = object.getIntValue("isattent");
                    mVideoBean.getUserinfo().setIsattent(isattent);
                    EventBus.getDefault().post(new FollowEvent(userBean.getUid(), isattent, true));
                    EventBus.getDefault().post(new FollowHomeEvent(userBean.getUid(), isattent));
                    // A visible page plays the scale animation, whose repeat callback swaps the
                    // icon; an off-screen page swaps the icon at once.
                    if (mCurPageShowed) {
                        if (mFollowAnimation == null) {
                            initFollowAnimation();
                        }
                        mBtnFollow.startAnimation(mFollowAnimation);
                    } else {
                        if (isattent == 1) {
                            mBtnFollow.setImageDrawable(mFollowDrawable);
                        } else {
                            mBtnFollow.setImageDrawable(mUnFollowDrawable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ex) {

            }
        });
    }

    /**
     * Requires login, opens the share screen, then reports the share to the server with no
     * callback, so the reply is never read here.
     */
    private void clickShare() {

        if (mVideoBean == null) return;
        if (LoginUtils.goToLogin((Activity) mContext)) {
            ShareActivity.startShareActivity((Activity) mContext, SwitchInfoUtil.getInstance().getType_id("friend"), 0);
            ReaderParams reader = new ReaderParams(mContext);
            reader.putExtraParams("videoid", mVideoBean.getId());
            reader.putExtraParams("liveuid", mVideoBean.getUserinfo().getUid());
            OkHttp3.getInstance(mContext).postAsyncHttp("myvideo/addShare", reader.generateParamsJson(), null);

        }
    }

    public void initFollowAnimation() {
        // Shrinks the button to 30% around its centre in 200 ms and, with one reversed repeat,
        // grows it back over another 200 ms, 400 ms in total.
        mFollowAnimation = new ScaleAnimation(1f, 0.3f, 1f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mFollowAnimation.setRepeatMode(Animation.REVERSE);
        mFollowAnimation.setRepeatCount(1);
        mFollowAnimation.setDuration(200);
        mFollowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The repeat fires at the smallest point, so the button shrinks with the old icon
                // and grows back with the new one.
                if (mBtnFollow != null && mVideoBean != null) {
                    if (mVideoBean.getUserinfo().getIsattent() == 1) {
                        mBtnFollow.setImageDrawable(mFollowDrawable);
                    } else {
                        mBtnFollow.setImageDrawable(mUnFollowDrawable);
                    }
                }
            }
        });
    }

    // Moves the view into the video container, detaching it from any other parent first.
    public void addVideoView(View videoView) {
        if (mVideoContainer != null && videoView != null) {
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                // A view already in the container is left alone, since adding a view that still
                // has a parent throws IllegalStateException.
                if (viewGroup != mVideoContainer) {
                    viewGroup.removeView(videoView);
                    mVideoContainer.addView(videoView);
                }
            } else {
                mVideoContainer.addView(videoView);
            }
        }
    }

    // Clears the ad layout and moves the view into it, detaching it from any other parent first.
    public void addAdView(View videoView) {
        if (videoView != null && mFlAdLayout != null) {
            // Because removeAllViews runs first, a view that was already in mFlAdLayout has no
            // parent afterwards and is re-added through the else branch.
            mFlAdLayout.removeAllViews();
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != mFlAdLayout) {
                    viewGroup.removeView(videoView);
                    mFlAdLayout.addView(videoView);
                }
            } else {
                mFlAdLayout.addView(videoView);
            }
        }
    }

    /**
     * Stops the like animator and clears any running follow animation on the button.
     */
    @Override
    public void release() {
        if (mLikeAnimtor != null) {
            mLikeAnimtor.cancel();
        }
        if (mBtnFollow != null && mFollowAnimation != null) {
            mBtnFollow.clearAnimation();
        }

    }
}
