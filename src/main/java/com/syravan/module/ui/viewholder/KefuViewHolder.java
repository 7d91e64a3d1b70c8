/*
 * Runs a customer-service chat screen whose history comes from an HTTP endpoint rather than the IM
 * channel. loadData sets the title, creates the adapter, requests the history and registers for
 * EventBus refresh notices; each notice reloads the whole list. Text, images and voice recordings
 * the user sends are built into ChatDataBean items by insertSelfItem and handed to the adapter.
 * The keyboard, emoji panel, more panel and hold-to-talk mode are kept mutually exclusive, with
 * short delays so the keyboard is gone before a panel opens. The context must be an Activity that
 * also implements KeyBoardHeightChangeListener, and release must run when the screen goes away.
 */
package com.syravan.module.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.syravan.module.R;
import com.syravan.module.base.KeyBoardHeightChangeListener;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.NotifiactionMessageRefresh;
import com.syravan.module.model.ChatDataBean;
import com.syravan.module.model.ChatDataImageBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.ImChatFacePagerAdapter;
import com.syravan.module.ui.adapter.KefuRoomTempAdapter;
import com.syravan.module.ui.interfaces.ChatRoomActionListener;
import com.syravan.module.ui.interfaces.OnFaceClickListener;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ImTextRender;
import com.syravan.module.ui.utils.MediaRecordUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.utils.DateUtils;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.GlideEngine;
import com.syravan.module.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天界面：消息通过客服接口（HTTP）收发，不走 IM
 */
public class KefuViewHolder extends AbsViewHolder implements View.OnClickListener, OnFaceClickListener, KefuRoomTempAdapter.ActionListener {

    private UserBean mUserBean;
    private String mToUid;
    /**
     * Flags from the constructor; they are only stored here.
     */
    private boolean mFollowing;
    private boolean mBlacking;
    private boolean mToAuth;
    private KefuRoomTempAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mEditText;
    private TextView mTitleView;
    private ViewGroup mFaceContainer;
    private ViewGroup mMoreContainer;
    private View mFaceView;
    private View mMoreView;
    private CheckBox mBtnFace;
    private CheckBox mBtnVoice;
    private TextView mVoiceRecordEdit;
    private View mGroupVoiceTip;
    private InputMethodManager imm;
    private ChatRoomActionListener mActionListener;
    private Handler mHandler;
    /**
     * Created on the first recording and released in release.
     */
    private MediaRecordUtil mMediaRecordUtil;
    private VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    private File mRecordVoiceFile;
    /**
     * Raw screen y above which a lifted finger cancels the recording. It is set again on each
     * press.
     */
    private int mCancelVoiceHeight;

    public KefuViewHolder(Context context, ViewGroup parentView, UserBean userBean, boolean following, boolean blacking, boolean auth) {
        // Arguments reach bindArguments in this order: user, following, blacking, auth.
        super(context, parentView, userBean, following, blacking, auth);
    }

    @Override
    protected void bindArguments(Object... args) {
        // Runs inside the base constructor, before this class's field initializers, so these
        // fields must stay without initializers. The boolean casts unbox, so those positions need
        // non-null Boolean values.
        mUserBean = (UserBean) args[0];
        // With no user, the peer id is empty.
        mToUid = mUserBean == null ? "" : mUserBean.getUid();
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
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mHandler = new Handler();
        mFaceContainer = (ViewGroup) findView(R.id.face_container);
        mMoreContainer = (ViewGroup) findView(R.id.more_container);
        mRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom, next to the input bar.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mTitleView = (TextView) findView(R.id.titleView);
        mEditText = (EditText) findView(R.id.edit);
        mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setSingleLine(false);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's send action or on a plain Enter press. Shift+Enter falls
                // through and inserts a new line in the multi-line field.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN && !event.isShiftPressed())) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        mEditText.setOnClickListener(this);
        findView(R.id.btn_back).setOnClickListener(this);
        // The shared chat layout's more-options and follow controls have no use here.
        findView(R.id.btn_option_more).setVisibility(View.INVISIBLE);
        findView(R.id.btn_follow_group).setVisibility(View.GONE);
        mBtnFace = (CheckBox) findView(R.id.btn_face);
        mBtnFace.setOnClickListener(this);
        findView(R.id.btn_add).setOnClickListener(this);
        mBtnVoice = (CheckBox) findView(R.id.btn_voice_record);
        mBtnVoice.setOnClickListener(this);
        mGroupVoiceTip = findView(R.id.group_voice_record_tip);
        mVoiceRecordEdit = (TextView) findView(R.id.btn_voice_record_edit);
        mVoiceRecordEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The threshold is 40dp above the press point. Example: a press at raw y
                        // 1500 at density 3 gives 1380; lifting at 1350 cancels, lifting at 1400
                        // sends.
                        mCancelVoiceHeight = (int) event.getRawY() - ScreenUtils.dpToPx(40);
                        startRecordVoice();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // ACTION_CANCEL also stops recording, so it does not keep running after
                        // the gesture is lost.
                        stopRecordVoice(event.getRawY() < mCancelVoiceHeight);
                        break;
                }
                // Always consumed, so the up event reaches this listener.
                return true;
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A tap on the message list closes the first open item, in the order keyboard,
                    // face panel, more panel. The short-circuit closes only one per tap, and the
                    // tap is consumed only when something was closed.
                    return hideSoftInput() || hideFace() || hideMore();
                }
                return false;
            }
        };
        mRecyclerView.setOnTouchListener(onTouchListener);
        findView(R.id.recyclerView_wrap).setOnTouchListener(onTouchListener);
    }

    public void loadData() {
        // 入口传来的标题（如"在线客服"）
        String title = ((Activity) mContext).getIntent().getStringExtra("title");
        // The peer's nickname comes first, then the "title" extra from the opening intent, then
        // the fixed default.
        if (mUserBean != null && !TextUtils.isEmpty(mUserBean.getNickname())) {
            mTitleView.setText(mUserBean.getNickname());
        } else {
            mTitleView.setText(TextUtils.isEmpty(title) ? "客服" : title);
        }
        // Until this runs, mAdapter is null, so sends and refresh responses are ignored.
        mAdapter = new KefuRoomTempAdapter(mContext, mToUid, mUserBean);
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);
        refreshMsgList();
        // Guarded because EventBus rejects registering the same subscriber twice, which a second
        // loadData would do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setActionListener(ChatRoomActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        // btn_send is in the face panel and the other extra ids are in the more panel; all of them
        // route here.
        int i = v.getId();
        if (i == R.id.btn_back) {
            back();
        } else if (i == R.id.btn_send) {
            sendText();
        } else if (i == R.id.btn_face) {
            faceClick();
        } else if (i == R.id.edit) {
            hideFace();
            hideMore();
        } else if (i == R.id.btn_add) {
            clickMore();
        } else if (i == R.id.btn_voice_record) {
            // Only reports the click. The input switch itself happens in clickVoiceRecord.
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
        } else if (i == R.id.btn_gift) {
            hideMore();
            if (mActionListener != null) {
                mActionListener.onGiftClick();
            }
        } else if (i == R.id.btn_shop) {
            if (mActionListener != null) {
                mActionListener.onGoodShareClick();
            }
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

    public void back() {
        // Each call closes one open item: the more panel first, then the face panel, then the
        // keyboard. Only when nothing was open does the close request go to the listener.
        if (!hideMore() && !hideFace() && !hideSoftInput()) {
            if (mActionListener != null) {
                mActionListener.onCloseClick();
            }
        }
    }

    private void sendText() {
        // Whitespace-only input counts as empty and is not sent.
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.content_empty);
            return;
        }
        // The field is cleared before the item is built, so the text remains only in the new
        // message.
        mEditText.setText("");
        insertSelfItem(1, content, 0);
    }

    public void sendImage(String imgFile) {
        if (!TextUtils.isEmpty(imgFile)) {
            insertSelfItem(2, imgFile, 0);
        }
    }

    /**
     * 客服接口只收图片和语音，视频不能发送
     */
    public void sendVideo(String videoFile) {
        // Always reports a failure; nothing is sent.
        ToastUtil.show(R.string.im_msg_send_failed);
    }

    /**
     * 发给客服的消息，type 1 文字 2 图片 3 语音；图片和语音的 content 是本地文件
     */
    private void insertSelfItem(int type, String content, long voiceDuration) {
        // Before loadData or after release there is no adapter, and the message is dropped
        // silently.
        if (mAdapter == null) {
            return;
        }
        ChatDataBean bean = new ChatDataBean();
        bean.setType(type);
        bean.setContent(content);
        bean.setDirection("to_service");
        // Timestamps are in seconds.
        bean.setTimestamp(System.currentTimeMillis() / 1000);
        // For voice, time holds the length in seconds; for other types it repeats the timestamp.
        bean.setTime(type == 3 ? (int) voiceDuration : (int) bean.getTimestamp());
        bean.setRecordVoiceDuration(voiceDuration);
        mAdapter.insertSelfItem(bean);
    }

    private void faceClick() {
        hideMore();
        // The checkbox has already toggled when onClick runs, so checked means the user asked for
        // the face panel.
        if (mBtnFace.isChecked()) {
            hideSoftInput();
            hideVoiceRecord();
            // The 200ms delay lets the keyboard close before the panel appears. This post shares
            // mHandler with the recording timer, and stopRecordVoice and release remove it along
            // with everything else.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFace();
                }
            }, 200);
        } else {
            hideFace();
            showSoftInput();
        }
    }

    private void clickMore() {
        hideFace();
        hideSoftInput();
        hideVoiceRecord();
        // Everything else is closed first, then the panel opens after the same 200ms delay as the
        // face panel.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showMore();
            }
        }, 200);
    }

    @Override
    public void onFaceClick(String code, int resId) {
        // Inserts the emoji span at the cursor position.
        mEditText.getText().insert(mEditText.getSelectionStart(), ImTextRender.getFaceImageSpan(code, resId));
    }

    @Override
    public void onFaceDeleteClick() {
        int start = mEditText.getSelectionStart();
        String content = mEditText.getText().toString();
        if (start > 0) {
            // When the character before the cursor is ']', the whole bracketed face code is
            // removed. Example: "hi[smile]" with the cursor at 9 finds '[' at 2 and deletes 2..9,
            // leaving "hi". With no '[' found, only one character is removed.
            int index = "]".equals(content.substring(start - 1, start)) ? content.lastIndexOf("[", start) : -1;
            mEditText.getText().delete(index >= 0 ? index : start - 1, start);
        }
    }

    public void clickVoiceRecord() {
        // When checked, the keyboard and panels close and the text field is replaced by the
        // hold-to-talk button. When unchecked, the text field comes back with focus.
        if (mBtnVoice.isChecked()) {
            hideSoftInput();
            hideFace();
            hideMore();
            mEditText.setVisibility(View.INVISIBLE);
            mVoiceRecordEdit.setVisibility(View.VISIBLE);
        } else {
            mVoiceRecordEdit.setVisibility(View.INVISIBLE);
            mEditText.setVisibility(View.VISIBLE);
            mEditText.requestFocus();
        }
    }

    private void hideVoiceRecord() {
        // Unchecks the voice toggle so its state matches the text field that is now visible.
        if (mBtnVoice.isChecked()) {
            mBtnVoice.setChecked(false);
            mEditText.setVisibility(View.VISIBLE);
            mVoiceRecordEdit.setVisibility(View.INVISIBLE);
        }
    }

    private void startRecordVoice() {
        if (mAdapter != null) {
            // Stops any voice message animation and playback before recording starts.
            mAdapter.stopVoiceAnim();
        }
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.stopPlay();
        }
        mVoiceRecordEdit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice_record_1));
        mVoiceRecordEdit.setText(LanguageUtil.getString(R.string.im_unpress_stop));
        mGroupVoiceTip.setVisibility(View.VISIBLE);
        if (mMediaRecordUtil == null) {
            mMediaRecordUtil = new MediaRecordUtil();
        }
        File dir = new File(FileManager.getmusic());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named from the current time and kept in the music directory, which is
        // created if missing.
        mRecordVoiceFile = new File(dir, DateUtils.getCurTimeString() + ".m4a");
        // After recording starts, a 60-second timer stops it as if the finger were lifted without
        // cancelling.
        mMediaRecordUtil.startRecord(mRecordVoiceFile.getAbsolutePath());
        // 最长录 60 秒
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRecordVoice(false);
            }
        }, 60 * 1000);
    }

    private void stopRecordVoice(boolean cancel) {
        // Also absorbs the finger lift that follows a 60-second auto stop, because that stop
        // already cleared mRecordVoiceFile.
        if (mMediaRecordUtil == null || mRecordVoiceFile == null) {
            return;
        }
        // Clears the 60-second timer together with every other pending post on mHandler.
        mHandler.removeCallbacksAndMessages(null);
        mGroupVoiceTip.setVisibility(View.INVISIBLE);
        mVoiceRecordEdit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice_record_0));
        mVoiceRecordEdit.setText(LanguageUtil.getString(R.string.im_press_say));
        // The returned length is treated as milliseconds below.
        long duration = mMediaRecordUtil.stopRecord();
        File file = mRecordVoiceFile;
        // Cleared before branching, so a second stop call returns at the guard.
        mRecordVoiceFile = null;
        if (cancel) {
            file.delete();
            ToastUtil.show(R.string.video_comment_voice_tip_1);
        } else if (duration < 2000) {
            file.delete();
            ToastUtil.show(LanguageUtil.getString(R.string.im_record_audio_too_short));
        } else {
            insertSelfItem(3, file.getAbsolutePath(), duration / 1000);
        }
    }

    private void showSoftInput() {
        // The host activity tracks keyboard visibility; the cast fails if it does not implement
        // KeyBoardHeightChangeListener.
        if (!((KeyBoardHeightChangeListener) mContext).isSoftInputShowed()) {
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    private boolean hideSoftInput() {
        if (((KeyBoardHeightChangeListener) mContext).isSoftInputShowed()) {
            // Returns true only when it actually closed the keyboard, so back and the list touch
            // handler can chain it with hideFace and hideMore.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    private void showFace() {
        // Only a GONE panel is opened; a visible or invisible one is left as it is.
        if (mFaceContainer.getVisibility() != View.GONE) {
            return;
        }
        hideMore();
        // The emoji view is inflated once and reused. Its indicator buttons are created to match
        // the pager's page count.
        if (mFaceView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            mFaceView = inflater.inflate(R.layout.view_chat_face, mFaceContainer, false);
            mFaceView.findViewById(R.id.btn_send).setOnClickListener(this);
            final RadioGroup radioGroup = mFaceView.findViewById(R.id.radio_group);
            ViewPager viewPager = mFaceView.findViewById(R.id.viewPager);
            ImChatFacePagerAdapter pagerAdapter = new ImChatFacePagerAdapter(mContext, this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                }
            });
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_chat_indicator, radioGroup, false);
                // Each indicator gets id 10000 + i. Page changes select indicators by child index,
                // not by id.
                radioButton.setId(i + 10000);
                radioButton.setChecked(i == 0);
                radioGroup.addView(radioButton);
            }
            mFaceContainer.addView(mFaceView);
        }
        mFaceContainer.setVisibility(View.VISIBLE);
        // Keeps the newest message visible above the opened panel.
        scrollToBottom();
    }

    private boolean hideFace() {
        if (mFaceContainer.getVisibility() != View.GONE) {
            mFaceContainer.setVisibility(View.GONE);
            // Keeps the toggle in step with the panel.
            mBtnFace.setChecked(false);
            return true;
        }
        return false;
    }

    private void showMore() {
        if (mMoreContainer.getVisibility() != View.GONE) {
            return;
        }
        hideFace();
        if (mMoreView == null) {
            // Inflated once, and all its buttons route to onClick.
            mMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_more_2, mMoreContainer, false);
            mMoreView.findViewById(R.id.btn_img).setOnClickListener(this);
            mMoreView.findViewById(R.id.btn_camera).setOnClickListener(this);
            mMoreView.findViewById(R.id.btn_gift).setOnClickListener(this);
            mMoreView.findViewById(R.id.btn_video).setOnClickListener(this);
            mMoreView.findViewById(R.id.btn_voice).setOnClickListener(this);
            mMoreView.findViewById(R.id.btn_shop).setOnClickListener(this);
            mMoreContainer.addView(mMoreView);
        }
        mMoreContainer.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    private boolean hideMore() {
        if (mMoreContainer.getVisibility() != View.GONE) {
            mMoreContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void scrollToBottom() {
        if (mAdapter != null) {
            mAdapter.scrollToBottom();
        }
    }

    /**
     * 从客服接口重新加载聊天记录
     */
    public void refreshMsgList() {
        ReaderParams params = new ReaderParams(mContext);
        // Always requests the first page.
        params.putExtraParams("page_num", "1");
        HttpUtils.getInstance().sendFullUrlRequestRequestParams((Activity) mContext, Constant.getHttpNewKefuUrl(mContext) + "admin/event/chatdata",
                params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {
                        // An empty body is ignored, and so is a response that arrives after
                        // release.
                        if (TextUtils.isEmpty(result) || mAdapter == null) {
                            return;
                        }
                        List<ChatDataBean> list;
                        // The body is accepted either as a bare array or as an object with a
                        // "list" field.
                        if (result.trim().startsWith("[")) {
                            list = JSON.parseArray(result, ChatDataBean.class);
                        } else {
                            JSONObject object = JSON.parseObject(result);
                            list = JSON.parseArray(object.getString("list"), ChatDataBean.class);
                        }
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // 相隔较久的消息之间插入时间条目
                        List<ChatDataBean> dataList = new ArrayList<>();
                        // A time item of type 8 goes before the first message and before any
                        // message more than 300 seconds after the previous one. Example:
                        // timestamps 1000, 1200 and 1600 get time items before 1000 and 1600, but
                        // not before 1200.
                        long lastTime = 0;
                        for (ChatDataBean bean : list) {
                            if (dataList.isEmpty() || bean.getTimestamp() - lastTime > 5 * 60) {
                                ChatDataBean timeBean = new ChatDataBean();
                                timeBean.setType(8);
                                timeBean.setTimestamp(bean.getTimestamp());
                                dataList.add(timeBean);
                            }
                            lastTime = bean.getTimestamp();
                            dataList.add(bean);
                        }
                        // Replaces the whole list each time instead of appending to it.
                        mAdapter.refreshList(dataList);
                        scrollToBottom();
                    }

                    // On failure the current list is left unchanged.
                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
    }

    /**
     * 长连接通知有新消息时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(NotifiactionMessageRefresh refresh) {
        // Reloads the full history on every notice, on the main thread.
        refreshMsgList();
    }

    /**
     * 客服消息不保存在本地会话里
     */
    public void refreshLastMessage() {
    }

    @Override
    public void onVoiceStartPlay(File file) {
        if (file == null) {
            return;
        }
        if (mVoiceMediaPlayerUtil == null) {
            // Created once on first playback. When a clip ends, the adapter's playing animation is
            // stopped.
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

    @Override
    public void onImageClick(ChatDataBean bean) {
        if (mAdapter == null || bean == null) {
            return;
        }
        hideSoftInput();
        // The adapter returns every image in the chat and the index of the tapped one, so the
        // preview opens on that image and can page through the rest.
        ChatDataImageBean imageBean = mAdapter.getChatImageBean(bean);
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        for (ChatDataBean item : imageBean.getList()) {
            LocalMedia media = new LocalMedia();
            media.setPath(item.getContent());
            // Every entry is marked as JPEG, whatever the file actually is.
            media.setMimeType("image/jpeg");
            selectList.add(media);
        }
        PictureSelector.create(mContext)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(imageBean.getPosition(), false, selectList);
    }

    @Override
    public void onGoodsClick(ChatDataBean bean) {
    }

    @Override
    public void release() {
        // Cancels the recording timer and any delayed panel opening.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMediaRecordUtil != null) {
            mMediaRecordUtil.release();
            mMediaRecordUtil = null;
        }
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.destroy();
            mVoiceMediaPlayerUtil = null;
        }
        if (mAdapter != null) {
            mAdapter.release();
            // With the adapter null, late HTTP responses and sends do nothing.
            mAdapter = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            // Matches the registration made in loadData.
            EventBus.getDefault().unregister(this);
        }
        mActionListener = null;
    }

    @Override
    public void onPause() {
        // Pause and resume reach this method only if subscribeActivityLifeCycle was called.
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
}
