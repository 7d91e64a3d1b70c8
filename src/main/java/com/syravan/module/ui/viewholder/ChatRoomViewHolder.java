/*
 * Runs a one-to-one chat screen. It binds the peer user and the follow, block and host flags, then
 * wires the message list, text box, emoji panel, "more" panel and hold-to-talk recorder, and hands
 * media and call buttons to a ChatRoomActionListener. Every outgoing text, image, video, voice or
 * location message is built into mCurMessageBean and must pass isCanSendMsg (IM login plus a
 * one-second throttle). It then goes to the "Im/check" request, which may rewrite it, show a lock
 * dialog, require payment through "Im/buyIm" or allow it, and sendCurMessage finally inserts it
 * into the adapter. The mRequestHttp busy flag blocks overlapping sends and is reset on each exit
 * path. Incoming messages arrive as EventBus events between init and release, and loadData must
 * follow init because it uses the views init looks up.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.MediaPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.tencent.imsdk.TIMMessage;
import com.syravan.module.R;
import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.base.KeyBoardHeightChangeListener;
import com.syravan.module.eventbus.FollowHomeEvent;
import com.syravan.module.eventbus.GoodSendRefresh;
import com.syravan.module.eventbus.ImMessagePromptEvent;
import com.syravan.module.eventbus.LockEvent;
import com.syravan.module.model.AreaBean;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.ImChatImageBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.LockBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.ChatRoomActivity;
import com.syravan.module.ui.activity.GoodDetialActivity;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.activity.LiveReportActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.adapter.ImChatFacePagerAdapter;
import com.syravan.module.ui.adapter.ImRoomTempAdapter;
import com.syravan.module.ui.dialog.BottomMenuDialog;
import com.syravan.module.ui.dialog.LockDialogFragment;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.interfaces.ChatRoomActionListener;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.interfaces.OnFaceClickListener;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ImDateUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImTextRender;
import com.syravan.module.ui.utils.MediaRecordUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.DateUtils;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.OpeninstallCallback;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 聊天室界面
 */

public class ChatRoomViewHolder extends AbsViewHolder implements View.OnClickListener, OnFaceClickListener, ImRoomTempAdapter.ActionListener {

    /**
     * Peer user id; every request, message and event filter keys on it, and the value "admin"
     * hides the options button and the input bar in init.
     */
    private String mToUid;
    private UserBean mUserBean;
    /**
     * Follow state; follow() overwrites it from the server reply, and showMoreOptionDialog uses it
     * to pick the follow or unfollow label.
     */
    private boolean mFollowing;
    /**
     * Block state; setBlack() overwrites it from the server reply, and showMoreOptionDialog uses
     * it to pick the block label.
     */
    private boolean mBlacking;
    /**
     * Also gates giftClick and the "visit home page" and follow entries of the options menu.
     */
    private boolean mToAuth;//被聊天的人是否是主播
    private ImRoomTempAdapter mAdapter;
    private TextView mTitleView;
    private EditText mEditText;
    private ViewGroup mFaceContainer;
    private ViewGroup mMoreContainer;
    private View mFaceView;
    private View mMoreView;
    private View mFollowGroup;
    private CheckBox mBtnFace;
    private CheckBox mBtnVoice;
    private RecyclerView mRecyclerView;
    private InputMethodManager imm;
    private ChatRoomActionListener mActionListener;
    /**
     * Shared by the 200 ms panel delays and the 60 s recording cutoff; cancelRecordVoice,
     * stopRecordVoice and release each clear all of its pending runnables at once, including any
     * panel that has not yet opened.
     */
    private Handler mHandler;
    private View mGift;
    private View mVideo;
    private View mVoice;
    private View mVip;
    private TextView mVoiceRecordEdit;
    /**
     * Raw screen Y, in pixels, above which releasing the record button cancels rather than sends;
     * set on each ACTION_DOWN.
     */
    private int mCancelVoiceHeight;
    private Drawable mVoicePressedDrawable;
    private Drawable mVoiceUnPressedDrawable;
    private String mPressSayString;
    private String mUnPressStopString;
    private MediaRecordUtil mMediaRecordUtil;
    /**
     * Non-null only while a recording is in progress or waiting to be sent; stopRecordVoice uses
     * null to ignore a second stop, for example a finger release after the 60 s cutoff has already
     * fired.
     */
    private File mRecordVoiceFile;
    /**
     * Message waiting for the server check; sendCurMessage inserts it into the list once the check
     * or payment succeeds.
     */
    private ImMessageBean mCurMessageBean;
    private VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    /**
     * Length of the last recording in milliseconds, as returned by MediaRecordUtil.stopRecord.
     */
    private long mRecordVoiceDuration;
    /**
     * Holds a SystemClock.elapsedRealtime value, so wall-clock changes do not affect the
     * one-second throttle in isCanSendMsg.
     */
    private long mLastSendTime;//上次发送消息的时间
    private View mGoodShare;
    /**
     * Busy flag for the send flow: true from the start of a send until the check or payment reply,
     * or an early rejection, clears it.
     */
    private boolean mRequestHttp;
    private View mGroupVoiceTip;
    private TextView view_chat_room_tv_glod, view_chat_room_tv_area;
    private View view_chat_room_ll_info;


    /**
     * Passes the peer user and the three flags, in order, to the superclass; bindArguments reads
     * them back from the same positions.
     */
    public ChatRoomViewHolder(Context context, ViewGroup parentView, UserBean userBean, boolean following, boolean blacking, boolean auth) {
        super(context, parentView, userBean, following, blacking, auth);
    }

    @Override
    protected void bindArguments(Object... args) {
        // Expects args as (UserBean, following, blacking, auth); a different order or count fails
        // the casts or indexing here.
        mUserBean = (UserBean) args[0];
        mToUid = mUserBean.getUid();
        mFollowing = (boolean) args[1];
        mBlacking = (boolean) args[2];
        mToAuth = (boolean) args[3];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_room;
    }

    @Override
    public void init() {
        // Looks up every view and listener used later, so it must run before loadData, panel
        // toggles or any send.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mFaceContainer = (ViewGroup) findView(R.id.face_container);
        mMoreContainer = (ViewGroup) findView(R.id.more_container);
        mRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        view_chat_room_tv_glod = (TextView) findView(R.id.view_chat_room_tv_glod);
        view_chat_room_tv_area = (TextView) findView(R.id.view_chat_room_tv_area);
        view_chat_room_ll_info = findView(R.id.view_chat_room_ll_info);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input bar, instead of at the top.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mTitleView = (TextView) findView(R.id.titleView);
        mVip = findView(R.id.vip);
        mEditText = (EditText) findView(R.id.edit);
        mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setSingleLine(false);

        //设置提示语
        UserBean userBean = UserUtils.getUserBean(mContext);

        // The saved hint text is shown only when the saved vip_status is 0 and the current user's
        // isauthor_auth is not 1.
        if (ShareUitls.getInt(mContext, "vip_status", 0) == 0 && userBean.getIsauthor_auth() != 1) {
            mEditText.setHint(ShareUitls.getString(mContext, "im_tips", ""));
        }

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's send action or on a hardware Enter key-down without
                // Shift; Shift+Enter returns false, so the editor keeps its normal newline
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && !event.isShiftPressed())) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        mEditText.setOnClickListener(this);

        // The hold-to-talk button may be absent from the layout, and then all voice drawables,
        // strings and touch handling are skipped.
        mVoiceRecordEdit = (TextView) findView(R.id.btn_voice_record_edit);
        if (mVoiceRecordEdit != null) {
            mVoiceUnPressedDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice_record_0);
            mVoicePressedDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice_record_1);
            mPressSayString = LanguageUtil.getString(R.string.im_press_say);
            mUnPressStopString = LanguageUtil.getString(R.string.im_unpress_stop);
            mVoiceRecordEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mCancelVoiceHeight = (int) event.getRawY() - ScreenUtils.dpToPx(40);
                            startRecordVoice();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (event.getRawY() < mCancelVoiceHeight) {
                                cancelRecordVoice();
                            } else {
                                stopRecordVoice();
                            }
                            break;
                    }
                    // Consuming ACTION_DOWN is what makes the button receive the later UP or
                    // CANCEL that ends the recording.
                    return true;
                }
            });
        }
        mFollowGroup = findView(R.id.btn_follow_group);
        findView(R.id.btn_back).setOnClickListener(this);
        mBtnFace = (CheckBox) findView(R.id.btn_face);
        mBtnFace.setOnClickListener(this);
        View btnAdd = findView(R.id.btn_add);
        if (btnAdd != null) {
            btnAdd.setOnClickListener(this);
        }
        mBtnVoice = (CheckBox) findView(R.id.btn_voice_record);
        if (mBtnVoice != null) {
            mBtnVoice.setOnClickListener(this);
        }
        // On a tap on the list, hides the keyboard, or else the emoji panel, or else the more
        // panel; the short-circuit closes only one per tap and consumes the touch only when
        // something was closed.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return hideSoftInput() || hideFace() || hideMore();
                }
                return false;
            }
        };
        mRecyclerView.setOnTouchListener(onTouchListener);
        findView(R.id.recyclerView_wrap).setOnTouchListener(onTouchListener);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHandler = new Handler();
        mEditText.requestFocus();
        // The "admin" conversation is read-only: no options menu and no input bar.
        if ("admin".equals(mToUid)) {
            findView(R.id.btn_option_more).setVisibility(View.INVISIBLE);
            findView(R.id.bottom).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_option_more).setOnClickListener(this);
        }
        mGroupVoiceTip = findView(R.id.group_voice_record_tip);
        initInfo();
    }

    private void initInfo() {

        // Fetches the peer's profile only when both saved flags isauth and isauthor_auth equal 1;
        // otherwise the info row keeps its layout visibility.
        int mIsauth = ShareUitls.getInt(mContext, "isauth", -1);
        int isauthor_auth = ShareUitls.getInt(mContext, "isauthor_auth", -1);
        if (mIsauth == 1 && isauthor_auth == 1) {

            ReaderParams params = new ReaderParams(mContext);
            params.putExtraParams("useruid", mToUid);
            HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "user/userziliao", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    // The info row becomes visible on any non-empty reply, before parsing, so a
                    // reply without an IP area still shows "IP：未知" (unknown).
                    view_chat_room_ll_info.setVisibility(View.VISIBLE);

                    AreaBean item = JSON.parseObject(response, AreaBean.class);

                    if (item.getIp() != null && !TextUtils.isEmpty(item.getIp().getArea())) {
                        view_chat_room_tv_area.setText("IP：" + item.getIp().getArea());
                    } else {
                        view_chat_room_tv_area.setText("IP：" + "未知");
                    }

                    view_chat_room_tv_glod.setText(LanguageUtil.getString(com.syravan.module.R.string.glod_total) + item.getGlodmain());

                    // This badge setting replaces whatever loadData set from the UserBean,
                    // whichever of the two runs last wins.
                    if (item.getVip_status() == 1) {
                        mVip.setVisibility(View.VISIBLE);
                    } else {
                        mVip.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onErrorResponse(String ex) {

                }
            });
        }
    }

    public void loadData() {
        // With an empty peer id no adapter is created, which is why the adapter-using methods
        // below all check mAdapter for null.
        if (TextUtils.isEmpty(mToUid)) {
            return;
        }

        mTitleView.setText(mUserBean.getNickname());
        if (mUserBean.getIs_vip() == 1) {
            mVip.setVisibility(View.VISIBLE);
        }

        // The adapter reports taps on images, voice and goods back to this class through the
        // ActionListener methods below.
        mAdapter = new ImRoomTempAdapter(mContext, mToUid, mUserBean);
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);
        refreshMsgList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; btn_send is inside the emoji panel and btn_img, btn_camera,
        // btn_gift, btn_video, btn_voice and btn_shop inside the more panel, each wired to this
        // listener when its panel is first inflated.
        int i = v.getId();
        if (i == R.id.btn_back) {
            back();
        } else if (i == R.id.btn_send) {
            sendText();
        } else if (i == R.id.btn_face) {
            faceClick();
        } else if (i == R.id.edit) {
            clickInput();
        } else if (i == R.id.btn_add) {
            clickMore();
        } else if (i == R.id.btn_voice_record) {
            if (mActionListener != null) {
                mActionListener.onVoiceClick();
            }
        } else if (i == R.id.btn_img) {
            if (mActionListener != null) {
                mActionListener.onChooseImageClick();
            }
        } else if (i == R.id.btn_camera) {
            if (mActionListener != null) {
                mActionListener.onCameraClick();
            }
        } else if (i == R.id.btn_shop) {
            if (mActionListener != null) {
                mActionListener.onGoodShareClick();
            }
        } else if (i == R.id.btn_close_follow) {
            closeFollow();
        } else if (i == R.id.btn_follow) {
            follow();
        } else if (i == R.id.btn_option_more) {
            showMoreOptionDialog();
        } else if (i == R.id.btn_gift) {
            giftClick();
        } else if (i == R.id.btn_video) {
            if (mActionListener != null) {
                mActionListener.onVideoChatClick();
            }
        } else if (i == R.id.btn_voice) {
            if (mActionListener != null) {
                mActionListener.onVoiceChatClick();
            }
        }
    }

    private void sendText() {
        // Marks the send as busy before reading the text; sendText(String) or the check reply
        // clears the flag, so a second Enter or tap in between is ignored.
        if (mRequestHttp) {
            return;
        }
        mRequestHttp = true;
        String content = mEditText.getText().toString().trim();
        sendText(content);
    }

    public void back() {
        // Each back press closes one layer, more panel first, then emoji panel, then keyboard, and
        // only when none was open asks the listener to close the screen.
        if (!hideMore() && !hideFace() && !hideSoftInput()) {
            if (mActionListener != null) {
                mActionListener.onCloseClick();
            }
        }
    }

    /**
     * 点击表情按钮
     */
    private void faceClick() {
        hideMore();
        // The CheckBox has already toggled its checked state when this click arrives, so checked
        // means the user wants the emoji panel.
        if (mBtnFace.isChecked()) {
            hideSoftInput();
            hideVoiceRecord();
            if (mHandler != null) {
                // Opening the panel 200 ms after asking the keyboard to hide gives the keyboard
                // time to close before the panel takes its place.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFace();
                    }
                }, 200);
            }
        } else {
            hideFace();
            showSoftInput();
        }
    }

    private void clickInput() {
        hideFace();
        hideMore();
    }

    private void clickMore() {
        hideFace();
        hideSoftInput();
        hideVoiceRecord();
        if (mHandler != null) {
            // Same 200 ms delay as faceClick, so the more panel opens after the keyboard closes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMore();
                }
            }, 200);
        }
    }

    @Override
    public void onFaceClick(String code, int resId) {
        if (mEditText != null) {
            // Inserts the emoji as an image span at the cursor, so the editor text keeps the emoji
            // code while showing the picture.
            mEditText.getText().insert(mEditText.getSelectionStart(), ImTextRender.getFaceImageSpan(code, resId));
        }
    }

    @Override
    public void onFaceDeleteClick() {
        if (mEditText != null) {
            int start = mEditText.getSelectionStart();
            String content = mEditText.getText().toString();
            // Deletes a whole bracketed emoji code when the cursor follows "]"; for "hi[smile]"
            // with the cursor at 9, the "[" found at 2 gives delete(2, 9), leaving "hi", and
            // otherwise one character is removed.
            if (start > 0) {
                String substring = content.substring(start - 1, start);
                if ("]".equals(substring)) {
                    int index = content.lastIndexOf("[", start);
                    if (index >= 0) {
                        mEditText.getText().delete(index, start);
                    } else {
                        mEditText.getText().delete(start - 1, start);
                    }
                } else {
                    mEditText.getText().delete(start - 1, start);
                }
            }
        }
    }

    /**
     * 开始录音
     */
    public void startRecordVoice() {
        // Stops any voice message that is playing, with its animation, so playback is not
        // recorded.
        if (mAdapter != null) {
            mAdapter.stopVoiceAnim();
        }
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.stopPlay();
        }
        if (mVoiceRecordEdit == null) {
            return;
        }
        mVoiceRecordEdit.setBackground(mVoicePressedDrawable);
        mVoiceRecordEdit.setText(mUnPressStopString);
        if (mGroupVoiceTip != null && mGroupVoiceTip.getVisibility() != View.VISIBLE) {
            mGroupVoiceTip.setVisibility(View.VISIBLE);
        }
        if (mMediaRecordUtil == null) {
            mMediaRecordUtil = new MediaRecordUtil();
        }
        // Creates the recordings directory on first use, then names the file after the current
        // time with an .m4a extension.
        File file = new File(FileManager.getmusic());
        if (!file.exists()) {
            file.mkdirs();
        }
        mRecordVoiceFile = new File(file, DateUtils.getCurTimeString() + ".m4a");
        mMediaRecordUtil.startRecord(mRecordVoiceFile.getAbsolutePath());
        if (mHandler != null) {
            // Stops the recording automatically after 60,000 ms; cancelRecordVoice and
            // stopRecordVoice remove this timer when the user lets go first.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRecordVoice();
                }
            }, 60 * 1000);
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecordVoice() {
        if (mGroupVoiceTip != null && mGroupVoiceTip.getVisibility() == View.VISIBLE) {
            mGroupVoiceTip.setVisibility(View.INVISIBLE);
        }
        if (mHandler != null) {
            // Clears the 60 s cutoff before stopping so it cannot try to send the discarded
            // recording.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Assumes startRecordVoice has already created the recorder, which holds because cancel is
        // only reached from the button's UP or CANCEL after its DOWN.
        mMediaRecordUtil.stopRecord();
        deleteVoiceFile();
        if (mVoiceRecordEdit != null) {
            mVoiceRecordEdit.setBackground(mVoiceUnPressedDrawable);
            mVoiceRecordEdit.setText(mPressSayString);
        }
        ToastUtil.show(R.string.video_comment_voice_tip_1);
    }

    /**
     * 停止录音
     */
    private void stopRecordVoice() {
        // A null file means no recording is pending, so a second stop, from the timer or a late
        // finger release, does nothing.
        if (mRecordVoiceFile == null) {
            return;
        }
        if (mGroupVoiceTip != null && mGroupVoiceTip.getVisibility() == View.VISIBLE) {
            mGroupVoiceTip.setVisibility(View.INVISIBLE);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mVoiceRecordEdit != null) {
            mVoiceRecordEdit.setBackground(mVoiceUnPressedDrawable);
            mVoiceRecordEdit.setText(mPressSayString);
        }
        // The returned duration is compared in milliseconds: 1500 is rejected as too short and its
        // file deleted, 2500 goes on to be sent.
        mRecordVoiceDuration = mMediaRecordUtil.stopRecord();
        if (mRecordVoiceDuration < 2000) {//录音时长小于2s
            ToastUtil.show(LanguageUtil.getString(R.string.im_record_audio_too_short));
            deleteVoiceFile();
        } else {
            if (isCanSendMsg()) {
                ImMessageBean voiceMessage = ImMessageUtil.getInstance().createVoiceMessage(mToUid, mRecordVoiceFile, mRecordVoiceDuration);
                mCurMessageBean = voiceMessage;
                if (voiceMessage != null) {
                    // Clearing the file field before sending keeps a later deleteVoiceFile from
                    // removing the audio the message refers to, and makes a repeated stop return
                    // early.
                    mRecordVoiceFile = null;
                    // Empty content is fine here because mCurMessageBean already holds the voice
                    // message, which is what sendMessage checks.
                    sendMessage("");
                } else {
                    deleteVoiceFile();
                }
            } else {
                deleteVoiceFile();
            }
        }
    }

    /**
     * 删除录音文件
     */
    private void deleteVoiceFile() {
        // Resets both recording fields so the next stop sees no pending recording.
        if (mRecordVoiceFile != null && mRecordVoiceFile.exists()) {
            mRecordVoiceFile.delete();
        }
        mRecordVoiceFile = null;
        mRecordVoiceDuration = 0;
    }

    public void clickVoiceRecord() {
        if (mBtnVoice == null) {
            return;
        }
        // Switches between the text field and the hold-to-talk button; INVISIBLE rather than GONE
        // keeps the bar's layout the same in both modes.
        if (mBtnVoice.isChecked()) {
            hideSoftInput();
            hideFace();
            hideMore();
            if (mEditText.getVisibility() == View.VISIBLE) {
                mEditText.setVisibility(View.INVISIBLE);
            }
            if (mVoiceRecordEdit != null && mVoiceRecordEdit.getVisibility() != View.VISIBLE) {
                mVoiceRecordEdit.setVisibility(View.VISIBLE);
            }
        } else {
            if (mVoiceRecordEdit != null && mVoiceRecordEdit.getVisibility() == View.VISIBLE) {
                mVoiceRecordEdit.setVisibility(View.INVISIBLE);
            }
            if (mEditText.getVisibility() != View.VISIBLE) {
                mEditText.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
            }
        }
    }

    /**
     * 显示软键盘
     */
    private void showSoftInput() {
        // Casts the hosting context to KeyBoardHeightChangeListener to learn keyboard state, so
        // any host activity must implement that interface.
        if (!((KeyBoardHeightChangeListener) mContext).isSoftInputShowed()) {//软键盘未显示
            if (imm != null && mEditText != null) {
                mEditText.requestFocus();
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private boolean hideSoftInput() {
        // Returns true only when a hide was actually requested, letting back() and the list touch
        // listener chain it with hideFace and hideMore.
        if (((KeyBoardHeightChangeListener) mContext).isSoftInputShowed()) {//软键盘已显示
            if (imm != null && mEditText != null) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                return true;
            }
        }
        return false;
    }

    private void hideVoiceRecord() {
        if (mBtnVoice == null) {
            return;
        }
        // Leaves voice mode when another panel opens: unchecks the toggle, shows and focuses the
        // text field, hides the record button.
        if (mBtnVoice.isChecked()) {
            mBtnVoice.setChecked(false);
            if (mEditText.getVisibility() != View.VISIBLE) {
                mEditText.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
            }
            if (mVoiceRecordEdit.getVisibility() == View.VISIBLE) {
                mVoiceRecordEdit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示表情
     */
    private void showFace() {
        // Only the first call inflates and attaches the emoji view; later calls just make the
        // container visible again.
        if (isFaceShowing()) {
            return;
        }
        hideMore();
        if (mFaceView == null) {
            mFaceView = initFaceView();
            mFaceContainer.addView(mFaceView);
        }
        mFaceContainer.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    private View initFaceView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View faceView = layoutInflater.inflate(R.layout.view_chat_face, mFaceContainer, false);
        // The send button lives in the emoji panel, so text can be sent while the keyboard is
        // hidden.
        faceView.findViewById(R.id.btn_send).setOnClickListener(this);
        final RadioGroup radioGroup = (RadioGroup) faceView.findViewById(R.id.radio_group);
        final ViewPager viewPager = (ViewPager) faceView.findViewById(R.id.viewPager);
        // Keeps up to ten emoji pages alive on each side of the current one, so paging does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(10);
        ImChatFacePagerAdapter pagerAdapter = new ImChatFacePagerAdapter(mContext, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checks the indicator at the same index as the page, relying on the loop below adding
            // exactly one radio button per page.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int count = pagerAdapter.getCount();
        RadioButton radioButton;
        for (int i = 0; i < count; i++) {
            radioButton = (RadioButton) layoutInflater.inflate(R.layout.view_chat_indicator, radioGroup, false);
            // Gives the indicators distinct ids 10000, 10001 and so on, so the RadioGroup keeps
            // only one of them checked.
            radioButton.setId(i + 10000);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }
        return faceView;
    }

    /**
     * 隐藏表情
     */
    private boolean hideFace() {
        if (isFaceShowing()) {
            mFaceContainer.setVisibility(View.GONE);
            if (mBtnFace != null) {
                mBtnFace.setChecked(false);
            }
            return true;
        }
        return false;
    }

    /**
     * 判断表情是否显示
     */
    private boolean isFaceShowing() {
        // Any state other than GONE counts as showing, so an INVISIBLE container would still be
        // treated as open.
        return mFaceContainer != null && mFaceContainer.getVisibility() != View.GONE;
    }

    /**
     * 显示更多按钮
     */
    private void showMore() {
        if (isMoreShowing()) {
            return;
        }
        hideFace();
        if (mMoreView == null) {
            mMoreView = initMoreView();
            mMoreContainer.addView(mMoreView);
        }
        mMoreContainer.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    private View initMoreView() {
        // Inflated without a parent and then added to mMoreContainer by showMore; the gift, video,
        // voice and shop views are kept in fields.
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_more_2, null);

        moreView.findViewById(R.id.btn_img).setOnClickListener(this);
        moreView.findViewById(R.id.btn_camera).setOnClickListener(this);
        mGift = moreView.findViewById(R.id.btn_gift);
        mVideo = moreView.findViewById(R.id.btn_video);
        mVoice = moreView.findViewById(R.id.btn_voice);
        mGoodShare = moreView.findViewById(R.id.btn_shop);
        mGift.setOnClickListener(this);
        mVideo.setOnClickListener(this);
        mVoice.setOnClickListener(this);
        mGoodShare.setOnClickListener(this);
        return moreView;
    }

    /**
     * 是否显示更多
     */
    private boolean isMoreShowing() {
        // Like isFaceShowing, only GONE counts as hidden.
        return mMoreContainer != null && mMoreContainer.getVisibility() != View.GONE;
    }


    /**
     * 隐藏更多按钮
     */
    private boolean hideMore() {
        if (isMoreShowing()) {
            mMoreContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onImageClick(ImMessageBean messageBean) {
        // Builds a preview list of every image and video in the conversation and opens it at the
        // tapped item.
        if (mAdapter == null || messageBean == null) {
            return;
        }
        hideSoftInput();

        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // The adapter supplies the conversation's media messages and the tapped item's position
        // used in startActivityPreview below.
        ImChatImageBean item = mAdapter.getChatImageBean(messageBean);
        List<ImMessageBean> list = item.getList();
        for (int i = 0; i < list.size(); i++) {
            ImMessageBean imMessageBean = list.get(i);

            // Message type 2 is an image; the local file is used when present, otherwise
            // ImMessageUtil fetches it and the callback fills in the path of the entry already
            // added to the list.
            if (imMessageBean.getType() == 2) {//图片
                final LocalMedia itemBean = new LocalMedia();

                if (list.get(i).getImageFile() != null) {
                    itemBean.setPath(list.get(i).getImageFile().getPath());
                } else {
                    ImMessageUtil.getInstance().displayImageFile(mContext, list.get(i), new CommonCallback<File>() {
                        @Override
                        public void callback(File bean) {
                            itemBean.setPath(bean.getPath());
                        }
                    });
                }

                itemBean.setMimeType("image/jpeg");
                selectList.add(itemBean);
            }

            // Message type 10 is a video, handled the same way with the fetched video file.
            if (imMessageBean.getType() == 10) {//视频
                final LocalMedia itemBean = new LocalMedia();

                if (list.get(i).getVideoFile() != null) {
                    itemBean.setPath(list.get(i).getVideoFile().getPath());
                } else {
                    ImMessageUtil.getInstance().displayVideoFile(mContext, list.get(i), new CommonCallback<IMVideoBean>() {
                        @Override
                        public void callback(IMVideoBean bean) {
                            itemBean.setPath(bean.videoFile.getPath());
                        }
                    });
                }

                itemBean.setMimeType("video/mp4");
                selectList.add(itemBean);
            }
        }

        // Opens a full-screen preview with video autoplay and looping; deleting and long-press
        // download are both left without action.
        PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setVideoPlayerEngine(new MediaPlayerEngine())
                .isAutoVideoPlay(true)
                .isLoopAutoVideoPlay(true)
                .isVideoPauseResumePlay(true)
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {

                    @Override
                    public void onPreviewDelete(int position) {

                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .isPreviewFullScreenMode(true)
                .startActivityPreview(item.getPosition(), false, selectList);
    }

    @Override
    public void onVoiceStartPlay(File file) {
        // Creates the player on first use; its end callback stops the adapter's playing animation.
        if (mVoiceMediaPlayerUtil == null) {
            mVoiceMediaPlayerUtil = new VoiceMediaPlayerUtil(mContext);
            mVoiceMediaPlayerUtil.setActionListener(new VoiceMediaPlayerUtil.ActionListener() {
                @Override
                public void onPlayEnd() {
                    if (mAdapter != null) {
                        mAdapter.stopVoiceAnim();
                    }
                }
            });
        }
        mVoiceMediaPlayerUtil.startPlay(file.getAbsolutePath());
    }

    @Override
    public void onVoiceStopPlay() {
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.stopPlay();
        }
    }

    public void scrollToBottom() {
        if (mAdapter != null) {
            mAdapter.scrollToBottom();
        }
    }

    public void refreshMsgList() {

        // Rebuilds the whole list from stored history, adding date rows of type 8 between
        // messages.
        ImMessageUtil.getInstance().getChatMessageList(mToUid, new CommonCallback<List<ImMessageBean>>() {
            @Override
            public void callback(List<ImMessageBean> bean) {
                if (mAdapter != null) {
                    List<ImMessageBean> dataList = new ArrayList<>();
                    TIMMessage timMessage;
                    long mLastTime = 0L;
                    for (int i = 0; i < bean.size(); i++) {
                        timMessage = bean.get(i).getTimRawMessage();
                        // Entries without a raw TIM message are left out entirely.
                        if (timMessage == null) {
                            continue;
                        }
                        //8: 日期条目
                        if (i == 0) {
                            // TIM timestamps are in seconds and are multiplied by 1000 to
                            // milliseconds; for example 1,700 s becomes 1,700,000 ms.
                            mLastTime = timMessage.timestamp() * 1000;
                            ImMessageBean dateItem = new ImMessageBean(mLastTime, 8);
                            dataList.add(dateItem);
                        } else {
                            // Later messages get a date row only when ImDateUtil judges them not
                            // close enough in time to the previous message.
                            if (!ImDateUtil.isCloseEnough(timMessage.timestamp() * 1000, mLastTime)) {
                                ImMessageBean dateItem = new ImMessageBean(timMessage.timestamp() * 1000, 8);
                                dataList.add(dateItem);
                            }
                            mLastTime = timMessage.timestamp() * 1000;
                        }
                        dataList.add(bean.get(i));
                    }
                    mAdapter.refreshList(dataList);
                }
            }
        });
    }

    public void refreshLastMessage() {
        // Hands the newest item in the list to ImMessageUtil so the conversation's last message
        // can be updated.
        if (mAdapter != null) {
            ImMessageBean lastMessageBean = mAdapter.getLastMessage();
            if (lastMessageBean != null) {
                ImMessageUtil.getInstance().refreshLastMessage(mToUid, lastMessageBean);
            }
        }
    }

    /**
     * 关闭聊天室
     */
    @Override
    public void release() {
        // Clears pending delays before dropping the handler; afterwards the null checks around
        // mHandler skip any later posts.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (mMediaRecordUtil != null) {
            mMediaRecordUtil.release();
        }
        mMediaRecordUtil = null;
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.destroy();
        }
        mVoiceMediaPlayerUtil = null;
        if (mAdapter != null) {
            mAdapter.release();
        }
        mAdapter = null;
        // Unregisters so EventBus no longer delivers messages to this closed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mActionListener = null;
    }

    @Override
    public void onPause() {
        // Pauses and resumes voice playback with the host's lifecycle.
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.pausePlay();
        }
    }

    @Override
    public void onResume() {
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.resumePlay();
        }
    }

    private void giftClick() {
        // Gifts are only allowed to hosts; for others a toast is shown and the listener is not
        // called.
        if (!mToAuth) {
            ToastUtil.show(R.string.chat_gift_user_not_auth);
            return;
        }
        hideMore();
        if (mActionListener != null) {
            mActionListener.onGiftClick();
        }
    }

    private void follow() {
        // Posts to "anuser/setAttent" and treats the reply's isattent value as the new state, so
        // the same call both follows and unfollows.
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("touid", mToUid);
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "anuser/setAttent", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int isAttent = obj.getInt("isattent");
                    // Posts the new follow state for other screens, then updates mFollowing so the
                    // options menu shows the right label next time.
                    EventBus.getDefault().post(new FollowHomeEvent(mToUid, isAttent));
                    ToastUtil.show(R.string.updateSuccess);
                    mFollowing = isAttent == 1;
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
     * 移除关注的提示布局
     */
    private void closeFollow() {
        if (mFollowGroup != null && mFollowGroup.getVisibility() == View.VISIBLE) {
            mFollowGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 显示更多操作
     */
    private void showMoreOptionDialog() {
        // Hosts get four entries (home page, follow or unfollow, block, report), others two
        // (block, report).
        final List<String> options = new ArrayList<>();
        if (mToAuth) {
            options.add(LanguageUtil.getString(R.string.im_forward_ta_home));
            options.add(LanguageUtil.getString(mFollowing ? R.string.follow_cancel : R.string.follow));
        }
        options.add(LanguageUtil.getString(mBlacking ? R.string.black_ing : R.string.black));
        options.add(LanguageUtil.getString(R.string.report));
        BottomMenuDialog bottomMenuDialog = new BottomMenuDialog();
        bottomMenuDialog.showBottomMenuDialog((Activity) mContext, options.toArray(new String[]{}), new SCOnItemClickListener() {
            @Override
            public void OnItemLongClickListener(int i, int j, Object object) {

            }

            @Override
            public void OnItemClickListener(int i, int j, Object object) {
                // Picks the action by comparing the chosen label with the localized strings,
                // because positions differ between the four- and two-entry menus.
                if (options.get(j).equals(LanguageUtil.getString(R.string.im_forward_ta_home))) {//前往ta的首页
                    // When the chat was opened from this user's home page, it goes back to that
                    // page instead of opening another copy.
                    if (mContext instanceof ChatRoomActivity && ((ChatRoomActivity) mContext).isFromUserHome()) {
                        ((ChatRoomActivity) mContext).superBackPressed();
                    } else {
                        Intent intent2 = new Intent(mContext, LiveHomeUserActivity.class);
                        intent2.putExtra("uid", mToUid);
                        mContext.startActivity(intent2);
                    }
                } else if (options.get(j).equals(LanguageUtil.getString(R.string.follow_cancel)) || options.get(j).equals(LanguageUtil.getString(R.string.follow))) {//关注 ，取消关注
                    follow();
                } else if (options.get(j).equals(LanguageUtil.getString(R.string.black_ing)) || options.get(j).equals(LanguageUtil.getString(R.string.black))) {//黑名单
                    setBlack();
                } else if (options.get(j).equals(LanguageUtil.getString(R.string.report))) {//举报
                    Intent intent3 = new Intent(mContext, LiveReportActivity.class);
                    intent3.putExtra("liveUid", mToUid);
                    mContext.startActivity(intent3);
                }
            }
        });
    }

    private void setBlack() {
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("touid", mToUid);
        // Posts to "anuser/setBlack" and takes the reply's isblack value as the new state; a reply
        // without it is only logged.
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "anuser/setBlack", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int isBlack = obj.getInt("isblack");
                    mBlacking = isBlack == 1;
                    ToastUtil.show(R.string.updateSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }


    public void setActionListener(ChatRoomActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * 图片选择的回调
     */
    public void sendImage(String imgFile) {
        // Ignored while a send is in progress; isCanSendMsg then applies the login check and
        // throttle before the image message is built.
        if (mRequestHttp) {
            return;
        }
        if (TextUtils.isEmpty(imgFile)) {
            return;
        }
        if (isCanSendMsg()) {
            ImMessageBean imgMessage = ImMessageUtil.getInstance().createImageMessage(mToUid, imgFile);
            if (imgMessage == null) {
                ToastUtil.show(R.string.im_msg_send_failed);
                return;
            } else {
                mCurMessageBean = imgMessage;
                sendMessage("");
            }
        }
    }

    /**
     * 发送视频
     */
    public void sendVideo(String videoFile) {
        if (mRequestHttp) {
            return;
        }
        if (TextUtils.isEmpty(videoFile)) {
            return;
        }
        if (isCanSendMsg()) {
            ImMessageBean videoMessage = ImMessageUtil.getInstance().createVideoMessage(mToUid, videoFile);
            if (videoMessage == null) {
                ToastUtil.show(R.string.im_msg_send_failed);
                return;
            } else {
                mCurMessageBean = videoMessage;
                sendMessage("");
            }
        }
    }

    /**
     * 发送文字的回调
     */
    public void sendText(String content) {
        // An empty text shows a toast and clears the busy flag that sendText() set.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.content_empty);
            mRequestHttp = false;
            return;
        }
        if (isCanSendMsg()) {
            // A null message is not caught here; sendMessage still proceeds because the content is
            // not empty, and sendCurMessage then shows the failure toast.
            mCurMessageBean = ImMessageUtil.getInstance().createTextMessage(mToUid, content);
            sendMessage(content);
        }
    }

    /**
     * 发送位置的回调
     */
    public void sendLocation(double latitude, double longitude, int scale, String address) {
        if (mRequestHttp) {
            return;
        }
        if (isCanSendMsg()) {
            ImMessageBean locationMessage = ImMessageUtil.getInstance().createLocationMessage(mToUid, latitude, longitude, scale, address);
            if (locationMessage == null) {
                ToastUtil.show(R.string.im_msg_send_failed);
                return;
            } else {
                mCurMessageBean = locationMessage;
                sendMessage("");
            }
        }
    }

    private boolean isCanSendMsg() {
        // Refuses to send when the IM service is not logged in, showing "IM not connected, cannot
        // use" and clearing the busy flag.
        if (!ImMessageUtil.getInstance().isLoginIM()) {
            ToastUtil.show("IM暂未接入，无法使用");
            mRequestHttp = false;
            return false;
        }
        long curTime = SystemClock.elapsedRealtime();
        //两次发送间隔不少于1秒
        if (curTime - mLastSendTime < 1000) {
            mRequestHttp = false;
            return false;
        }
        mLastSendTime = curTime;
        return true;
    }

    private void sendMessage(String content) {
        // Fails only when there is neither a built message nor text content; otherwise it marks
        // busy and starts the server check.
        if (mCurMessageBean == null && TextUtils.isEmpty(content)) {
            mRequestHttp = false;
            ToastUtil.show(R.string.im_msg_send_failed);
        } else {
            //发送消息
            mRequestHttp = true;
            checkIm(content);

        }
    }

    private void chargeSendIm() {
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("touid", mToUid);
        // Pays for one message to this peer; code 0 inserts the pending message, any other code
        // shows the server message, and the busy flag is cleared either way.
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "Im/buyIm", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if (code == 0) {
                        sendCurMessage();
                    } else {
                        ToastUtil.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRequestHttp = false;
            }

            @Override
            public void onErrorResponse(String ex) {
                // Error "802" opens the gold purchase screen with chapterType 0; other errors only
                // clear the flag.
                if ("802".equals(ex)) {
                    Intent intent = new Intent(mContext, BuyGlodActivity.class);
                    intent.putExtra("chapterType", 0);
                    mContext.startActivity(intent);
                }
                mRequestHttp = false;
            }
        });
    }

    private void checkIm(String content) {
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("touid", mToUid);
        params.putExtraParams("content", content);
        // Sends the peer id and text to "Im/check"; the reply decides whether the pending message
        // is sent, rewritten, charged or refused.
        HttpUtils.getInstance().sendRequestRequestParams((Activity) mContext, "Im/check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // When info.content is non-empty the pending message, of any type, is replaced
                    // by a new text message with that content; a missing info or content field is
                    // caught here and the original message is kept.
                    try {
                        JSONObject info = obj.getJSONObject("info");
                        String content = info.getString("content");
                        //如果返回了内容，就改发返回的内容
                        if (!TextUtils.isEmpty(content)) {
                            ImMessageBean textMessage = ImMessageUtil.getInstance().createTextMessage(mToUid, content);
                            if (textMessage == null) {
                                ToastUtil.show(R.string.im_msg_send_failed);
                                mRequestHttp = false;
                                return;
                            } else {
                                mCurMessageBean = textMessage;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A non-empty info.lockinfo is parsed into a LockBean and may open the lock
                    // dialog, whatever the reply code.
                    try {
                        JSONObject info = obj.getJSONObject("info");
                        String lockinfo = info.getString("lockinfo");
                        if (!TextUtils.isEmpty(lockinfo)) {
                            LockBean lockBean = JSON.parseObject(lockinfo, LockBean.class);
                            showLockDialog((FragmentActivity) mContext, lockBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Code 0 sends at once, 900 asks the user to pay or open VIP, 901 pays without
                    // asking, and any other code shows the server message.
                    if (code == 0) {
                        sendCurMessage();
                        mRequestHttp = false;
                    } else if (code == 900) {
                        // A missing "tip" field throws and is caught below, which clears the busy
                        // flag without showing the dialog.
                        String tip = obj.getString("tip");

                        PublicDialog.publicPayDialog((Activity) mContext, LanguageUtil.getString(com.syravan.module.R.string.app_tips), tip, LanguageUtil.getString(com.syravan.module.R.string.BaoyueActivity_title), LanguageUtil.getString(com.syravan.module.R.string.im_charge_send), new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onClickConfirm(boolean isConfirm) {
                                if (isConfirm) {
                                    //确认付款
                                    mRequestHttp = true;
                                    chargeSendIm();
                                } else {
                                    //开通VIP
                                    mContext.startActivity(new Intent(mContext, VIPActivity.class));
                                }
                            }
                        });

                        // The flag is cleared while the dialog is open; choosing to pay sets it
                        // again before chargeSendIm runs.
                        mRequestHttp = false;
                    } else if (code == 901) {
                        //付费发送
                        mRequestHttp = true;
                        chargeSendIm();
                    } else {
                        ToastUtil.show(msg);
                        mRequestHttp = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mRequestHttp = false;
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                mRequestHttp = false;
            }
        });
    }

    private void sendCurMessage() {
        if (mCurMessageBean != null) {
            // Type 1 is a text message, so the input box is cleared only for text; every message
            // is then inserted as the user's own item.
            if (mCurMessageBean.getType() == 1) {//文字消息
                mEditText.setText("");
            }
            if (mAdapter != null) {
                mAdapter.insertSelfItem(mCurMessageBean);
            }
        } else {
            ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
        }
    }

    /**
     * 收到消息后在这里判断,如果正在聊天消息是当前用户的则加载出来
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageBean(ImMessageBean e) {
        // Ignores messages from other conversations; for this peer it appends the message and
        // marks the conversation read.
        if (!e.getUid().equals(mToUid)) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.insertItem(e);
            ImMessageUtil.getInstance().markAllMessagesAsRead(mToUid, false);
        }

        if (mContext instanceof ChatRoomActivity) {
            // A message carrying a gift also plays the gift effect when the host is a
            // ChatRoomActivity.
            if (e.getGiftBean() != null) {
                ((ChatRoomActivity) mContext).showGift(e.getGiftBean());
            }
        }
    }

    @Override
    public void onGoodsClick(ImMessageBean item) {
        if (mAdapter == null || item == null) {
            return;
        }
        hideSoftInput();

        //跳转到商品详情界面
        Intent intent = new Intent(mContext, GoodDetialActivity.class);
        // Opens the goods detail screen with the goods id and the sharing user's id taken from the
        // message.
        intent.putExtra("GoodId", item.getGoodBean().getId());
        intent.putExtra("shareUid", item.getGoodBean().shareUid);
        mContext.startActivity(intent);
    }

    /**
     * 插入分享的商品消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageBean(GoodSendRefresh e) {
        if (mAdapter == null) {
            return;
        }

        // Appends the shared goods message, then refreshes the whole adapter.
        mAdapter.insertItem(e.imMessageBean);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessagePromptEvent(ImMessagePromptEvent e) {
        String toUid = e.getToUid();
        // Prompt events for this peer are passed to the adapter with their message id; events
        // without a target id are ignored.
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        if (toUid.equals(mToUid)) {
            if (mAdapter != null) {
                mAdapter.onPromptMessage(e.getMsgId());
            }
        }
    }

    private void showLockDialog(FragmentActivity activity, LockBean lockBean) {
        // Shows the lock dialog only when the server's userTaskNum is above the saved one and
        // saves the new value, so saved 2 and server 3 shows once, and a second 3 is skipped.
        int userTaskNum = ShareUitls.getInt(activity, "userTaskNum", 0);
        if (lockBean.userTaskNum > userTaskNum) {
            ShareUitls.putInt(activity, "userTaskNum", lockBean.userTaskNum);
            OpeninstallCallback.register(BWNApplicationLike.applicationLike.getActivity());
            int id = 1;
            ShareUitls.putInt(activity, "sens_id", id);
            ShareUitls.putBoolean(activity, "lock", true);
            final LockEvent videoSaves = new LockEvent(42);
            EventBus.getDefault().post(videoSaves);
            LockDialogFragment fragment = new LockDialogFragment(activity, lockBean);
            // The dialog is shown through the application's current activity, with
            // showAllowingStateLoss so it can still be added after that activity has saved its
            // state.
            fragment.showAllowingStateLoss(BWNApplicationLike.applicationLike.getActivity().getSupportFragmentManager(), "LockDialogFragment");

        }
    }
}
