/*
 * Shows another user's profile page. The user id comes from the "uid" intent extra; initData
 * requests "anuser/getUserHome" for it, and initInfo turns a profile JSON string into a UserBean
 * that fills the header, prices, badges and the detail tab. Follow, block, gift and call actions
 * read that cached bean and do nothing until it is set. EventBus handlers and the app bar collapse
 * listener share the isPlay, isStop and isShowDialog flags to keep the header video, the voice
 * intro and the full-screen media dialog from playing over each other.
 */
package com.syravan.module.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syravan.module.R;
import com.syravan.module.eventbus.FollowHomeEvent;
import com.syravan.module.eventbus.HomeHeadClickEvent;
import com.syravan.module.eventbus.RefreshPagent;
import com.syravan.module.eventbus.VideoEvent;
import com.syravan.module.model.ChatReceiveGiftBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.ChatGiftDialogFragment;
import com.syravan.module.ui.dialog.ShowHomeDialogFragment;
import com.syravan.module.ui.fragment.UserHomeAlbumFragment;
import com.syravan.module.ui.fragment.UserHomeContactFragment;
import com.syravan.module.ui.fragment.UserHomeDetailFragment;
import com.syravan.module.ui.fragment.UserHomeVideoFragment;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.CommonIconUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.IndexPagerAdapter;
import com.syravan.module.ui.view.VoiceEvent;
import com.syravan.module.ui.view.VoicePlayView;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.viewholder.GiftAnimViewHolder;
import com.syravan.module.ui.viewholder.UserHomeFirstViewHolder;
import com.syravan.module.utils.CheckChatPresenter;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.PermissionUtils;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveHomeUserActivity extends BaseLifeActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener, ChatGiftDialogFragment.ActionListener {
    private int CURRENT_OPTION;
    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.fl_top)
    View mTopTitle;
    @BindView(R.id.btn_more)
    ImageView mBtnMore;

    @BindView(R.id.btn_msg)
    ImageView mIvMsg;
    @BindView(R.id.fl_head)
    FrameLayout mUserHead;
    /**
     * Header media holder, created once in initView inside mUserHead; its mCurrentPos decides
     * whether the header video may resume after collapse or dialog changes.
     */
    private UserHomeFirstViewHolder homeFirstViewHolder;
    @BindView(R.id.on_line)
    ImageView mOnLine;
    @BindView(R.id.avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.sex)
    ImageView mSex;
    @BindView(R.id.level_anchor)
    ImageView mLevelAnchor;

    @BindView(R.id.id_val)
    TextView mID;
    @BindView(R.id.city)
    TextView mCity;

    @BindView(R.id.btn_profile)
    View mBtnProfile;

    @BindView(R.id.vip)
    View mVip;
    @BindView(R.id.btn_follow)
    ImageView mTvFollow;

    @BindView(R.id.fans)
    TextView mFans;
    @BindView(R.id.titleView)
    TextView mTvTitle;
    @BindView(R.id.btn_gift)
    ImageView mBtnGift;
    @BindView(R.id.btn_chat)
    ImageView mBtnChat;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.viewPager_list)
    ViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    private Map<Integer, TextView> textViewMap = new HashMap<Integer, TextView>();
    /**
     * Tab titles; each index must match the page at the same index in fragmentList, because
     * IndexPagerAdapter receives both lists together.
     */
    private List<String> stringList = new ArrayList<String>();
    /**
     * Page 0 is the detail fragment that initInfo casts and feeds; page 3 is the contact tab
     * selected when "isContact" is 1.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private String mToUid;
    /**
     * Last alpha given to the top title bar, from 0 (expanded) to 1 (collapsed), as computed in
     * onOffsetChanged.
     */
    private float mRate;
    /**
     * isPlay and isStop record which end of the collapse range was last handled, so the header
     * video is paused or resumed once per transition rather than on every offset callback.
     */
    private boolean isPlay;
    private boolean isStop;
    @BindView(R.id.view_bottom)
    View mBottom;
    /**
     * True while ShowHomeDialogFragment is open, so repeated head clicks do not stack dialogs.
     */
    private boolean isShowDialog;
    @BindView(R.id.price_video)
    TextView mVideoPrice;
    @BindView(R.id.price_voice)
    TextView mVoicePrice;
    @BindView(R.id.voice_view)
    VoicePlayView mVoicePlayView;
    private View mVoiceView;
    /**
     * Gift animation overlay, created on the first incoming gift and then reused.
     */
    private GiftAnimViewHolder mGiftAnimViewHolder;

    @Override
    public int initContentView() {
        // Sets the base-class display flags before the layout id is handed back.
        isFullScreen = true;
        isImmersive = true;
        return R.layout.activity_user_home_live;
    }

    @Override
    public void initData() {
        // Sends mToUid as "liveuid", so it needs mToUid already read from the intent in initView;
        // refresh() calls this again to reload the profile.
        params = new ReaderParams(LiveHomeUserActivity.this);
        params.putExtraParams("liveuid", mToUid);
        httpUtils.sendRequestRequestParams(LiveHomeUserActivity.this, "anuser/getUserHome", params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String s) {
        // An empty response leaves the previous bean and views untouched.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Replacing the bean here is what enables the profile, message, gift, chat and more
        // actions, which return early while it is null.
        mHomeUserBean = gson.fromJson(s, UserBean.class);
        homeFirstViewHolder.loadData(mHomeUserBean);
        MyGlide.GlideImageNoSize(LiveHomeUserActivity.this, mHomeUserBean.getAvatar(), mIvAvatar);
        mTvName.setText(mHomeUserBean.getNickname());
        mTvTitle.setText(mHomeUserBean.getNickname());
        mID.setText(LanguageUtil.contact("ID:", mToUid));
        mFans.setText(String.format(LanguageUtil.getString(R.string.user_home_fans), mHomeUserBean.getFans()));
        setFolow(mHomeUserBean.getIsattent() == 1);
        boolean video_open = mHomeUserBean.getIsvideo() == 1;
        boolean voice_open = mHomeUserBean.getIsvoice() == 1;
        if (mBtnChat != null) {
            // The chat icon changes only when exactly one call type is open: isvideo 0 with
            // isvoice 1 gives the voice icon, isvideo 1 with isvoice 0 gives the video icon; both
            // open or both closed keep the layout's icon.
            if (video_open || voice_open) {
                if (!video_open && voice_open) {
                    mBtnChat.setImageResource(R.mipmap.o_user_btn_chat_voice);
                } else if (!voice_open && video_open) {
                    mBtnChat.setImageResource(R.mipmap.o_user_btn_chat_video);
                }
            }
        }
        if (mVideoPrice != null) {
            if (video_open) {
                // The price is video_value followed by the currency label, placed into the
                // localized price template; a closed video call shows the fixed closed text
                // instead.
                mVideoPrice.setText(String.format(LanguageUtil.getString(R.string.user_home_video_price), LanguageUtil.contact(mHomeUserBean.getVideo_value() + "", LanguageUtil.getString(R.string.glod))));
            } else {
                mVideoPrice.setText(R.string.user_home_price_close_video);
            }
        }
        if (mVoicePrice != null) {
            if (voice_open) {
                mVoicePrice.setText(String.format(LanguageUtil.getString(R.string.user_home_voice_price), LanguageUtil.contact(mHomeUserBean.getVoice_value() + "", LanguageUtil.getString(R.string.glod))));
            } else {
                mVoicePrice.setText(R.string.user_home_price_close_voice);
            }
        }
        if (mCity != null) {
            // Both an empty value and the literal text "null" are skipped, so the city view keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(mHomeUserBean.getJiguan()) && !"null".equals(mHomeUserBean.getJiguan())) {
                mCity.setText(mHomeUserBean.getJiguan());
            }
        }
        if (mSex != null) {
            mSex.setImageResource(CommonIconUtil.getSexIcon(mHomeUserBean.getGender()));
        }
        if (mVip != null) {
            if (mHomeUserBean.getIs_vip() == 1) {
                // Visibility is set only when it differs, avoiding redundant layout passes on
                // repeated loads.
                if (mVip.getVisibility() != View.VISIBLE) {
                    mVip.setVisibility(View.VISIBLE);
                }
            } else {
                if (mVip.getVisibility() != View.GONE) {
                    mVip.setVisibility(View.GONE);
                }
            }
        }
        if (mOnLine != null) {
            mOnLine.setImageResource(CommonIconUtil.getOnLineIcon2(mHomeUserBean.getOnline()));
        }
        // fragmentList is filled in initView, so on any load after that the detail tab receives
        // the same bean as the header.
        if (fragmentList.size() > 0) {
            ((UserHomeDetailFragment) fragmentList.get(0)).setData(mHomeUserBean);
        }
    }

    /**
     * Read from the intent; 1 hides the chat and message buttons and is passed on to the contact
     * tab.
     */
    private int isBlindDate;

    @Override
    public void initView() {
        // String concatenation keeps mToUid non-null: a missing extra becomes the text "null",
        // which is then sent and compared as an ordinary id.
        mToUid = "" + getIntent().getStringExtra("uid");
        isBlindDate = getIntent().getIntExtra("isBlindDate", 0);
        if (isBlindDate == 1) {
            mBtnChat.setVisibility(View.GONE);
            mIvMsg.setVisibility(View.GONE);
        } else {
            mBtnChat.setVisibility(View.VISIBLE);
            mIvMsg.setVisibility(View.VISIBLE);
        }
        if (homeFirstViewHolder == null) {
            // The last argument is true when a "token" extra is present, the same condition that
            // marks this as an editable profile below.
            homeFirstViewHolder = new UserHomeFirstViewHolder(context, mUserHead, mToUid, !TextUtils.isEmpty(getIntent().getStringExtra("token")));
            homeFirstViewHolder.addToParent();
            homeFirstViewHolder.subscribeActivityLifeCycle();
        }

        // Viewing one's own uid or arriving with a token shows the edit-profile button and hides
        // the more menu and the bottom call bar.
        if (mToUid.equals(UserUtils.getUID(context)) || !TextUtils.isEmpty(getIntent().getStringExtra("token"))) {
            mBtnProfile.setVisibility(View.VISIBLE);
            mBtnMore.setVisibility(View.GONE);
            mBottom.setVisibility(View.GONE);
        } else {
            mBtnProfile.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.VISIBLE);
        }
        mAppbarLayout.addOnOffsetChangedListener(this);
        // Posted so it runs after layout, once the CoordinatorLayout has attached the AppBarLayout
        // behavior; the drag callback returning true lets the user drag the app bar itself, not
        // only scroll the pager content.
        mAppbarLayout.post(new Runnable() {
            @Override
            public void run() {
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
                final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

        stringList.add(LanguageUtil.getString(R.string.user_detail));
        stringList.add(LanguageUtil.getString(R.string.video));
        stringList.add(LanguageUtil.getString(R.string.alumb));
        stringList.add(LanguageUtil.getString(R.string.contact));
        fragmentList.add(new UserHomeDetailFragment());
        fragmentList.add(new UserHomeVideoFragment(mToUid));
        fragmentList.add(new UserHomeAlbumFragment(mToUid));
        fragmentList.add(new UserHomeContactFragment(mToUid, isBlindDate, getIntent().getStringExtra("token")));
        IndexPagerAdapter mainPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
        // The limit equals the page count (four), so every tab stays alive while switching instead
        // of being rebuilt.
        fragmentPubicMainViewPager.setOffscreenPageLimit(fragmentList.size());
        fragmentPubicMainViewPager.setAdapter(mainPagerAdapter);
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);
        publicSelectionXTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(context, R.color.global1));
        // Index 3 is the contact tab added last above.
        if (getIntent().getIntExtra("isContact", 0) == 1) {
            fragmentPubicMainViewPager.setCurrentItem(3);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }


    /**
     * Follow, gift, chat and more first pass through LoginUtils.goToLogin and stop when it returns
     * false; back, profile and message do not.
     */
    @OnClick({R.id.btn_back, R.id.btn_gift, R.id.btn_chat, R.id.btn_msg, R.id.btn_profile, R.id.btn_follow, R.id.btn_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile: {
                // Editing is offered only after the profile has loaded.
                if (mHomeUserBean == null) {
                    return;
                }
                Intent intent = new Intent(LiveHomeUserActivity.this, EditUserInfoActivity.class);
                // The token is forwarded so the edit screen can act with the same credentials this
                // page was opened with.
                String token = getIntent().getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("token", token);
                }
                startActivity(intent);
            }
            break;
            case R.id.btn_follow:
                if (!LoginUtils.goToLogin(context)) {
                    return;
                }
                follow();
                break;
            case R.id.btn_gift:
                if (!LoginUtils.goToLogin(context)) {
                    return;
                }
                giftClick();
                break;
            case R.id.btn_chat:
                if (!LoginUtils.goToLogin(context)) {
                    return;
                }
                chatClick();
                break;
            case R.id.btn_msg: {
                if (mHomeUserBean == null) {
                    return;
                }
                // The follow, block and author-auth flags are passed as booleans derived from the
                // bean's 1/0 values.
                ChatRoomActivity.forward(LiveHomeUserActivity.this, mHomeUserBean, mHomeUserBean.getIsattent() == 1, mHomeUserBean.getIsblack() == 1, mHomeUserBean.getIsauthor_auth() == 1, true);
            }
            break;
            case R.id.btn_more:
                if (!LoginUtils.goToLogin(context)) {
                    return;
                }
                more();
                break;
        }
    }


    /**
     * Sends "touid" to "anuser/setAttent" and takes the state from the "isattent" field in the
     * reply rather than flipping it locally; FollowHomeEvent carries the new value to other
     * subscribers. A parse error is only printed and an error reply is ignored, so the button
     * keeps its icon in those cases.
     */
    private void follow() {
        params = new ReaderParams(context);
        params.putExtraParams("touid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(context, "anuser/setAttent", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String ret) {
                try {
                    JSONObject obj = new JSONObject(ret);
                    int isAttent = obj.getInt("isattent");
                    setFolow(isAttent == 1);
                    EventBus.getDefault().post(new FollowHomeEvent(mToUid, isAttent));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ret) {

            }
        });
    }

    /**
     * Opens the gift dialog for this user with session id "0"; registering this activity as
     * ActionListener routes its charge request to onChargeClick.
     */
    private void giftClick() {
        if (mHomeUserBean == null) {
            return;
        }
        ChatGiftDialogFragment chatGiftDialogFragment = new ChatGiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", mHomeUserBean.getUid());
        bundle.putString("chatSessionId", "0");
        chatGiftDialogFragment.setArguments(bundle);
        chatGiftDialogFragment.setActionListener(this);
        chatGiftDialogFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }


    /**
     * The do-not-disturb flag is checked first and blocks any call. With both types open the user
     * picks through a popup; with one open it starts directly, e.g. isvideo 1 and isvoice 0 calls
     * chatAudToAncStart(1); with none open only a toast appears.
     */
    private void chatClick() {
        if (mHomeUserBean == null) {
            return;
        }
        if(mHomeUserBean.getIsdisturb() == 1){
            ToastUtil.show(R.string.user_home_disturb);
            return;
        }
        boolean video_open = mHomeUserBean.getIsvideo() == 1;
        boolean voice_open = mHomeUserBean.getIsvoice() == 1;
        if (video_open && voice_open) {
            String bi = LanguageUtil.getString(R.string.glod);
            chooseCallType(LanguageUtil.contact(mHomeUserBean.getVideo_value(), bi), LanguageUtil.contact(mHomeUserBean.getVoice_value(), bi));
        } else if (video_open) {
            chatAudToAncStart(1);
        } else if (voice_open) {
            chatAudToAncStart(2);
        } else {
            ToastUtil.show(R.string.user_home_close_all);
        }
    }

    /**
     * Created on the first call whose permissions are granted, then reused for later calls.
     */
    private CheckChatPresenter mCheckChatPresenter;
    private UserBean mHomeUserBean;

    // chatType: 1 = video, 2 = audio
    private void chatAudToAncStart(final int chatType) {
        if (mHomeUserBean == null) {
            return;
        }
        String[] permissions = null;
        // Any type other than 2 is treated as video and also needs the camera; both variants need
        // microphone and phone-state access.
        if (chatType != 2) {
            permissions = new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
        } else {//音频
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};
        }
        PermissionUtils.checkPermissions(LiveHomeUserActivity.this, permissions, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean bean) {
                // The call starts only when the permission callback reports true; otherwise
                // nothing happens.
                if (bean) {
                    if (mCheckChatPresenter == null) {
                        mCheckChatPresenter = new CheckChatPresenter(context);
                    }
                    mCheckChatPresenter.chatAudToAncStart(mToUid, chatType, mHomeUserBean);
                }
            }
        });
    }

    private View mChooseCallTypeView;
    private PopupWindow mPopupWindow;

    /**
     * The chooser view is inflated and wired once and reused; each call wraps it in a fresh
     * PopupWindow anchored to the bottom of mRoot.
     */
    private void chooseCallType(String videoPrice, String voicePrice) {
        if (mChooseCallTypeView == null) {
            mChooseCallTypeView = LayoutInflater.from(context).inflate(R.layout.view_user_home_choose_call, null, false);
            TextView videoPriceView = mChooseCallTypeView.findViewById(R.id.price_video);
            TextView voicePriceView = mChooseCallTypeView.findViewById(R.id.price_voice);
            videoPriceView.setText(String.format(LanguageUtil.getString(R.string.user_home_price_video), videoPrice));
            voicePriceView.setText(String.format(LanguageUtil.getString(R.string.user_home_price_voice), voicePrice));
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_video://视频聊天
                            chatAudToAncStart(1);
                            break;
                        case R.id.btn_voice://音频聊天
                            chatAudToAncStart(2);
                            break;
                    }
                    // All three buttons share this listener, so cancel, which matches neither
                    // case, still dismisses the popup.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            };
            mChooseCallTypeView.findViewById(R.id.btn_video).setOnClickListener(onClickListener);
            mChooseCallTypeView.findViewById(R.id.btn_voice).setOnClickListener(onClickListener);
            mChooseCallTypeView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        }
        // Focusable, with a background drawable and outside touch enabled, so tapping outside the
        // popup closes it.
        mPopupWindow = new PopupWindow(mChooseCallTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.bottomToTopAnim);
        mPopupWindow.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }


    /**
     * The menu is rebuilt on each open, so the second entry reads block or blocked from the
     * current isblack value; position 0 opens the report screen, position 1 calls setBlack.
     */
    private void more() {
        if (mHomeUserBean == null) {
            return;
        }
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
        bottomMenuDialog.showBottomMenuDialog(context, new String[]{LanguageUtil.getString(context, R.string.report), mHomeUserBean.getIsblack() == 1 ? LanguageUtil.getString(R.string.black_ing) : LanguageUtil.getString(context, R.string.black)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int tag, int position, Object object) {
                if (position == 0) {
                    LiveReportActivity.forward(context, mToUid);
                } else if (position == 1) {
                    setBlack();
                }
            }

            @Override
            public void OnItemLongClickListener(int tag, int position, Object object) {

            }
        });
    }

    /**
     * Sends "touid" to "anuser/setBlack" and stores the "isblack" value from the reply in the
     * bean, which the next more() menu and the message button read.
     */
    private void setBlack() {
        params = new ReaderParams(context);
        params.putExtraParams("touid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams(context, "anuser/setBlack", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String ret) {
                try {
                    JSONObject obj = new JSONObject(ret);
                    int isBlack = obj.getInt("isblack");
                    mHomeUserBean.setIsblack(isBlack);
                    ToastUtil.show(R.string.updateSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ret) {

            }
        });
    }

    /**
     * Shows the followed drawable for true and the unfollowed one for false.
     */
    private void setFolow(boolean follow) {
        Drawable drawable0 = ContextCompat.getDrawable(context, R.mipmap.o_user_btn_follow_2_0);
        Drawable drawable1 = ContextCompat.getDrawable(context, R.mipmap.o_user_btn_follow_2_1);
        mTvFollow.setImageDrawable(follow ? drawable1 : drawable0);
    }

    /**
     * Returns null until a profile response has been parsed.
     */
    public UserBean getUserObj() {
        return mHomeUserBean;
    }

    @Override
    public void onThemeChanged() {

    }

    /**
     * Called by the gift dialog through ActionListener to open the gold purchase screen.
     */
    @Override
    public void onChargeClick() {
        startActivity(new Intent(context, BuyGlodActivity.class));
    }


    /**
     * When a video starts while the voice intro plays, the voice is paused and the header video
     * unmuted so only one audio source plays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent e) {
        if (e.isPlaying()) {
            if (mVoicePlayView != null && mVoicePlayView.isPlaying()) {
                mVoicePlayView.pause();
                homeFirstViewHolder.setVideoMute(false);
            }

        }
    }

    /**
     * The header video stays muted for as long as a voice clip reports playing and is unmuted when
     * it stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceEvent(VoiceEvent e) {
        if (e.isPlaying()) {
            if (homeFirstViewHolder != null) {
                homeFirstViewHolder.setVideoMute(true);
            }
        } else {
            if (homeFirstViewHolder != null) {
                homeFirstViewHolder.setVideoMute(false);
            }
        }
    }

    /**
     * Opens the full-screen media dialog at the header's current position, pausing the header
     * video first. On dismiss the header video resumes only if its position is 0, is unmuted, and
     * any playing voice clip is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHeadClickEvent(HomeHeadClickEvent e) {
        if (isShowDialog) {
            return;
        }
        if (homeFirstViewHolder != null) {
            homeFirstViewHolder.setVideoPause(true);
        }
        ShowHomeDialogFragment showHomeDialogFragment = new ShowHomeDialogFragment();
        showHomeDialogFragment.setOnDialogDismissListener(new ShowHomeDialogFragment.IOnDialogDismissListener() {
            @Override
            public void onDismiss() {
                if (homeFirstViewHolder != null) {
                    homeFirstViewHolder.setVideoPause(homeFirstViewHolder.mCurrentPos != 0);
                }
                isShowDialog = false;
                if(homeFirstViewHolder!=null) {
                    homeFirstViewHolder.setVideoMute(false);
                    if(mVoicePlayView!=null&&mVoicePlayView.isPlaying()) {
                        mVoicePlayView.pause();
                    }
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("toUid", mToUid);
        if (homeFirstViewHolder != null) {
            bundle.putInt("position", homeFirstViewHolder.mCurrentPos);
        }
        showHomeDialogFragment.setArguments(bundle);
        showHomeDialogFragment.show(context.getSupportFragmentManager(), "ShowHomeDialogFragment");
        // Set after show and cleared only in onDismiss, so head clicks are ignored while the
        // dialog is open.
        isShowDialog = true;
    }

    /**
     * The title alpha rises at twice the scroll rate: with a total scroll range of 400 and offset
     * -100, verticalOffset is 100 and rate is 100 / 400 * 2 = 0.5; at offset -200 and beyond it is
     * clamped to 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int verticalOffset = i * -1;
        float rate = (float) verticalOffset / appBarLayout.getTotalScrollRange() * 2;
        if (rate >= 1) {
            rate = 1;
        }
        if (mRate != rate) {
            mRate = rate;
            mTopTitle.setAlpha(mRate);
        }
        // Reaching full collapse pauses the header video once; isStop blocks repeats until the bar
        // is fully expanded again.
        if (mRate == 1 && !isStop) {
            if (homeFirstViewHolder != null) {
                homeFirstViewHolder.setVideoPause(true);
            }
            isPlay = false;
            isStop = true;
        } else if (mRate == 0 && !isPlay) {
            if (homeFirstViewHolder != null && homeFirstViewHolder.mCurrentPos == 0) {
                homeFirstViewHolder.setVideoPause(false);
                if(mVoicePlayView!=null&&mVoicePlayView.isPlaying()) {
                    mVoicePlayView.pause();
                }
            }
            isPlay = true;
            isStop = false;
        }
    }

    /**
     * Tracks foreground state so incoming gift animations show only while this screen is resumed.
     */
    private boolean mPaused;

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only messages whose uid matches the profile being viewed and that carry a gift bean trigger
     * an animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageBean(ImMessageBean imMessageBean) {
        if (mPaused) {
            return;
        }
        if (TextUtils.isEmpty(mToUid)) {
            return;
        }
        if (mToUid.equals(imMessageBean.getUid())) {
            if (imMessageBean.getGiftBean() != null) {
                showGift(imMessageBean.getGiftBean());
            }
        }
    }

    /**
     * Reloads the profile by repeating the home request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPagent mRefreshPagent){
        initData();
    }

    /**
     * Creates the overlay in mRoot on first use, then plays each gift through the same holder.
     */
    public void showGift(ChatReceiveGiftBean giftBean) {
        if (mGiftAnimViewHolder == null) {
            mGiftAnimViewHolder = new GiftAnimViewHolder(context, mRoot);
            mGiftAnimViewHolder.addToParent();
        }
        mGiftAnimViewHolder.showGiftAnim(giftBean);
    }
}
