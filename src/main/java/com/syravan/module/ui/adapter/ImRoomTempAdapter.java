/*
 * Backs a RecyclerView chat screen for a conversation with one other user, turning a list of
 * ImMessageBean entries into rows. getItemViewType picks a row type from each message's type code
 * and sender, onCreateViewHolder inflates a left or right layout for it, and onBindViewHolder
 * hands the message to a holder's setData or bind method. Click, long-press and voice listeners
 * are built once in the constructor and shared by every holder; they report to an ActionListener
 * or call ImMessageUtil. New messages go through insertItem, which may first add a time-separator
 * entry. The adapter must be attached to a RecyclerView with a LinearLayoutManager before
 * insertItem or the long-press popup runs, and release() should be called when the screen goes
 * away.
 */
package com.syravan.module.ui.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meihu.beauty.glide.ImgLoader;
import com.tencent.imsdk.TIMMessage;
import com.syravan.module.R;
import com.syravan.module.model.ChatInfoBean;
import com.syravan.module.model.ChatReceiveGiftBean;
import com.syravan.module.model.GoodShareBean;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.ImChatImageBean;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.ui.activity.LiveHomeUserActivity;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.ImDateUtil;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImTextRender;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.MyImageView;
import com.syravan.module.ui.viewholder.ChatVoiceLayout;
import com.syravan.module.utils.GiftTextRender;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImRoomTempAdapter extends RecyclerView.Adapter {

    public static final String TAG = ImRoomTempAdapter.class.getSimpleName();
    /**
     * Single backing list that every adapter position indexes into. Time separators (type 8) and
     * revoked prompts (type 7) are entries here too, so positions count them.
     */
    private List<ImMessageBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private UserBean mToUserBean;//聊天对方的信息
    private String mToUid;
    private UserBean mUserBean;//自己的信息
    private String mTxMapAppKey;
    private String mTxMapAppSecret;
    private String mUserAvatar;
    private String mToUserAvatar;
    /**
     * Popup from the most recent long press. Each long press replaces it, and the copy and revoke
     * buttons dismiss whichever one is current.
     */
    private PopupWindow mPopupWindow;
    private ActionListener mActionListener;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Two-element scratch buffer reused for view coordinates: on-screen position in the image
     * click handler, in-window position in the long-press handler.
     */
    private int[] mLocation;
    /**
     * One animator shared by all voice rows. Its update listener only drives whichever layout
     * mChatVoiceLayout holds at that moment.
     */
    private ValueAnimator mAnimator;
    /**
     * Voice bubble that is playing or waiting for its file; null when nothing plays. The voice
     * click handler, onPromptVoiceMessage and stopVoiceAnim all compare against it and clear it.
     */
    private ChatVoiceLayout mChatVoiceLayout;
    /**
     * 120 dp in pixels, computed once. Image and video thumbnails take their height from this
     * value scaled by the picture's height-to-width ratio.
     */
    private int mDp120;


    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * toUserBean must be non-null because its avatar is read below. All listeners and the voice
     * animator are built here, so every holder created later shares the same instances.
     */
    public ImRoomTempAdapter(Context context, String toUid, UserBean toUserBean) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        mToUserBean = toUserBean;
        mToUid = toUid;
        // 自己的头像
        mUserAvatar = UserUtils.getUserAvatar(context);

        mToUserAvatar = mToUserBean.getAvatar();
        mLocation = new int[2];
        mDp120 = ScreenUtils.dpToPx(120);
        mOnGoodsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // The bean comes from the R.id.btn_copy tag, which GoodsViewHolder.setData sets
                // only when the message carries a good. A goods row without one has no tag, so the
                // click does nothing.
                ImMessageBean imMessageBean = (ImMessageBean) v.getTag(R.id.btn_copy);
                if (imMessageBean == null) {
                    return;
                }
                if (mActionListener != null) {
                    mActionListener.onGoodsClick(imMessageBean);
                }
            }
        };
        mOnImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                MyImageView img = (MyImageView) v;
                // Stores the tapped image's screen position in the shared buffer. The message
                // itself comes from the MyImageView, which ImageViewHolder and VideoViewHolder
                // fill in setData.
                img.getLocationOnScreen(mLocation);
                if (mActionListener != null) {
                    mActionListener.onImageClick(img.getImMessageBean());
                }
            }
        };
        // Runs once ImMessageUtil has the voice file. It freezes the RecyclerView's layout and
        // scrolling so the animating bubble stays where it is, starts the shared animator, and
        // passes the file to the listener for playback.
        mVoiceFileCallback = new CommonCallback<File>() {
            @Override
            public void callback(File file) {
                if (mRecyclerView != null) {
                    mRecyclerView.setLayoutFrozen(true);
                }
                if (mAnimator != null) {
                    mAnimator.start();
                }
                if (mActionListener != null) {
                    mActionListener.onVoiceStartPlay(file);
                }
            }
        };
        // Tapping a voice bubble toggles playback. If the tapped message is the one playing, the
        // animation stops, the layout unfreezes and the listener hears onVoiceStopPlay. Otherwise
        // any previous bubble's animation is cancelled and the new message is marked read, becomes
        // mChatVoiceLayout and has its file fetched.
        mOnVoiceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The plain (unkeyed) tag holds the adapter position that the voice holders'
                // setData stored. It is separate from the R.id.btn_copy tag, which holds the bean
                // for long presses.
                int position = (int) tag;
                ImMessageBean imMessageBean = mList.get(position);
                if (mChatVoiceLayout != null) {
                    if (mRecyclerView != null) {
                        mRecyclerView.setLayoutFrozen(false);
                    }
                    mChatVoiceLayout.cancelAnim();
                    // Compares by reference, so only the very same bean object counts as the one
                    // already playing.
                    if (mChatVoiceLayout.getImMessageBean() == imMessageBean) {
                        mChatVoiceLayout = null;
                        if (mActionListener != null) {
                            mActionListener.onVoiceStopPlay();
                        }
                    } else {
                        // After the read flag is stored, the row is re-bound with the "payload"
                        // marker. That is a partial bind, so avatar, duration and text are not
                        // reloaded.
                        ImMessageUtil.getInstance().setVoiceMsgHasRead(imMessageBean, new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position, "payload");
                            }
                        });
                        mChatVoiceLayout = (ChatVoiceLayout) v;
                        ImMessageUtil.getInstance().getVoiceFile(imMessageBean, mVoiceFileCallback);
                    }
                } else {
                    ImMessageUtil.getInstance().setVoiceMsgHasRead(imMessageBean, new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(position, "payload");
                        }
                    });
                    mChatVoiceLayout = (ChatVoiceLayout) v;
                    ImMessageUtil.getInstance().getVoiceFile(imMessageBean, mVoiceFileCallback);
                }
            }
        };
        // Counts 0 to 900 linearly every 700 ms and restarts forever. The update listener divides
        // by 300 to get a frame index for the voice bubble.
        mAnimator = ValueAnimator.ofFloat(0, 900);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(700);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                if (mChatVoiceLayout != null) {
                    // For example, an animated value of 450 gives frame 1 and a value of 899.9
                    // gives frame 2. The animator keeps running, but it only has a visible effect
                    // while mChatVoiceLayout is set.
                    mChatVoiceLayout.animate((int) (f / 300));
                }
            }
        });
        // Builds a popup from the message's type and sender. Own text gets copy and revoke, own
        // non-text messages get revoke only, and the other user's text gets copy only. Any other
        // message opens no popup.
        mOnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final ImMessageBean imMessageBean = (ImMessageBean) v.getTag(R.id.btn_copy);
                if (imMessageBean == null) {
                    return false;
                }
                View popup = null;
                if (imMessageBean.getType() == 1 && imMessageBean.isFromSelf()) {//自己的文字消息
                    popup = LayoutInflater.from(mContext).inflate(R.layout.view_chat_popup, null);
                    popup.findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the message's text as plain text under the label "text", then
                            // shows a toast and closes the popup.
                            String content = ImMessageUtil.getInstance().getMessageText(imMessageBean);
                            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
                            ToastUtil.show(R.string.copy_success);
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                    popup.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If this is the voice message now playing, playback is stopped before
                            // the revoke request is sent, so no animation or playback outlives the
                            // revoked row.
                            onPromptVoiceMessage(imMessageBean);
                            ImMessageUtil.getInstance().revokeMessage(mToUserBean.getUid(), imMessageBean);
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                } else if (imMessageBean.getType() != 1 && imMessageBean.isFromSelf()) {//自己的非文字消息
                    popup = LayoutInflater.from(mContext).inflate(R.layout.view_chat_popup_2, null);
                    popup.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPromptVoiceMessage(imMessageBean);
                            ImMessageUtil.getInstance().revokeMessage(mToUserBean.getUid(), imMessageBean);
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                } else if (imMessageBean.getType() == 1 && !imMessageBean.isFromSelf()) {//对方的文字消息
                    popup = LayoutInflater.from(mContext).inflate(R.layout.view_chat_popup_3, null);
                    popup.findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = ImMessageUtil.getInstance().getMessageText(imMessageBean);
                            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
                            ToastUtil.show(R.string.copy_success);
                            if (mPopupWindow != null) {
                                mPopupWindow.dismiss();
                            }
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, for example on the other
                // user's image, voice or goods messages.
                if (popup == null) {
                    return false;
                }
                v.getLocationInWindow(mLocation);
                // The popup is 30 dp tall with wrap-content width and is focusable, so it takes
                // touches while it is shown.
                mPopupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(30), true);
                // Together with setOutsideTouchable, a background drawable lets a touch outside
                // the popup dismiss it.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable());
                mPopupWindow.setOutsideTouchable(true);

                // Places the popup's top-left corner at the pressed view's left edge, 30 dp above
                // the view's top. Since the popup is 30 dp tall, it sits directly above the
                // bubble.
                mPopupWindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.START, mLocation[0], mLocation[1] - ScreenUtils.dpToPx(30));
                return true;
            }
        };

        // Loaded once and shared by all ChatViewHolder rows: the video and voice icons, each with
        // a self and an other-user variant.
        mChatVideoDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_video_1);
        mChatVideoDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_video_2);
        mChatVoiceDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_voice_1);
        mChatVoiceDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_voice_2);
    }

    /**
     * Stops playback only when the message is a voice message (type 3) and is the same object as
     * the one playing. It cancels the animation, unfreezes the layout, clears the playing view and
     * notifies the listener. Other messages are ignored.
     */
    private void onPromptVoiceMessage(ImMessageBean imMessageBean) {
        // 3: 语音消息
        if (imMessageBean.getType() == 3) {
            if (mChatVoiceLayout != null && mChatVoiceLayout.getImMessageBean() == imMessageBean) {
                mChatVoiceLayout.cancelAnim();
                if (mRecyclerView != null) {
                    mRecyclerView.setLayoutFrozen(false);
                }
                mChatVoiceLayout = null;
                if (mActionListener != null) {
                    mActionListener.onVoiceStopPlay();
                }
            }
        }
    }

    /**
     * Assigned in the constructor. Holders copy these references onto their views when they are
     * created, so release() clearing a field does not detach listeners from views that already
     * exist.
     */
    private View.OnClickListener mOnImageClickListener;
    private View.OnClickListener mOnGoodsClickListener;
    private CommonCallback<File> mVoiceFileCallback;
    private View.OnClickListener mOnVoiceClickListener;
    private View.OnLongClickListener mOnLongClickListener;
    private Drawable mChatVideoDrawable1;
    private Drawable mChatVideoDrawable2;
    private Drawable mChatVoiceDrawable1;
    private Drawable mChatVoiceDrawable2;

    /**
     * Row view types. "Left" rows are the other user's messages and "right" rows are the user's
     * own. Revoked prompts and time separators have a single centered type each.
     */
    private static final byte TYPE_TEXT_LEFT = 1;//文字消息 左边
    private static final byte TYPE_TEXT_RIGHT = 2;//文字消息 右边
    private static final byte TYPE_IMAGE_LEFT = 3;//图片消息 左边
    private static final byte TYPE_IMAGE_RIGHT = 4;//图片消息 右边
    private static final byte TYPE_VOICE_LEFT = 5;//语音消息 左边
    private static final byte TYPE_VOICE_RIGHT = 6;//语音消息 右边
    private static final byte TYPE_LOCATION_LEFT = 7;//地图消息 左边
    private static final byte TYPE_LOCATION_RIGHT = 8;//地图消息 右边
    private static final byte TYPE_GIFT_LEFT = 9;//礼物消息 左边
    private static final byte TYPE_GIFT_RIGHT = 10;//礼物消息 右边
    private static final byte TYPE_CHAT_LEFT = 11;//ChatInfoBean 消息 左边
    private static final byte TYPE_CHAT_RIGHT = 12;//ChatInfoBean 消息 右边
    private static final byte TYPE_MSG_REVOKE = 13;//消息被撤回 提示信息
    private static final byte TYPE_MSG_TIME = 14;//时间消息
    private static final byte TYPE_GOODS_LEFT = 15;//商品消息 左边
    private static final byte TYPE_GOODS_RIGHT = 16;//商品消息 右边
    private static final byte TYPE_VIDEO_LEFT = 17;//视频消息 左边
    private static final byte TYPE_VIDEO_RIGHT = 18;//视频消息 右边

    @Override
    public int getItemViewType(int position) {
        final ImMessageBean imMessageBean = mList.get(position);
        switch (imMessageBean.getType()) {
            case 1:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_TEXT_RIGHT;
                } else {
                    return TYPE_TEXT_LEFT;
                }
            case 2:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_IMAGE_RIGHT;
                } else {
                    return TYPE_IMAGE_LEFT;
                }
            case 3:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_VOICE_RIGHT;
                } else {
                    return TYPE_VOICE_LEFT;
                }
            case 4:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_LOCATION_RIGHT;
                } else {
                    return TYPE_LOCATION_LEFT;
                }
            case 5:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_GIFT_RIGHT;
                } else {
                    return TYPE_GIFT_LEFT;
                }
            case 9:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_GOODS_RIGHT;
                } else {
                    return TYPE_GOODS_LEFT;
                }
            case 6:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_CHAT_RIGHT;
                } else {
                    return TYPE_CHAT_LEFT;
                }
            case 7:
                return TYPE_MSG_REVOKE;
            case 8:
                return TYPE_MSG_TIME;
            case 10:
                if (imMessageBean.isFromSelf()) {
                    return TYPE_VIDEO_RIGHT;
                } else {
                    return TYPE_VIDEO_LEFT;
                }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT_LEFT:
                return new TextViewHolder(mInflater.inflate(R.layout.item_chat_text_left, parent, false));
            case TYPE_TEXT_RIGHT:
                return new SelfTextViewHolder(mInflater.inflate(R.layout.item_chat_text_right, parent, false));
            case TYPE_IMAGE_LEFT:
                return new ImageViewHolder(mInflater.inflate(R.layout.item_chat_image_left, parent, false));
            case TYPE_IMAGE_RIGHT:
                return new SelfImageViewHolder(mInflater.inflate(R.layout.item_chat_image_right, parent, false));
            case TYPE_VIDEO_LEFT:
                return new VideoViewHolder(mInflater.inflate(R.layout.item_chat_image_left, parent, false));
            case TYPE_VIDEO_RIGHT:
                return new SelfVideoViewHolder(mInflater.inflate(R.layout.item_chat_image_right, parent, false));
            case TYPE_VOICE_LEFT:
                return new VoiceViewHolder(mInflater.inflate(R.layout.item_chat_voice_left, parent, false));
            case TYPE_VOICE_RIGHT:
                return new SelfVoiceViewHolder(mInflater.inflate(R.layout.item_chat_voice_right, parent, false));
            case TYPE_LOCATION_LEFT:
                return new LocationViewHolder(mInflater.inflate(R.layout.item_chat_location_left, parent, false));
            case TYPE_LOCATION_RIGHT:
                return new SelfLocationViewHolder(mInflater.inflate(R.layout.item_chat_location_right, parent, false));
            case TYPE_GIFT_LEFT:
                return new GiftViewHolder(mInflater.inflate(R.layout.item_chat_gift_left, parent, false));
            case TYPE_GIFT_RIGHT:
                return new GiftViewHolder(mInflater.inflate(R.layout.item_chat_gift_right, parent, false));
            case TYPE_GOODS_LEFT:
                return new GoodsViewHolder(mInflater.inflate(R.layout.item_chat_goods_left, parent, false));
            case TYPE_GOODS_RIGHT:
                return new GoodsViewHolder(mInflater.inflate(R.layout.item_chat_goods_right, parent, false));
            case TYPE_CHAT_LEFT:
                return new ChatViewHolder(mInflater.inflate(R.layout.item_chat_chat_left, parent, false));
            case TYPE_CHAT_RIGHT:
                return new ChatViewHolder(mInflater.inflate(R.layout.item_chat_chat_right, parent, false));
            case TYPE_MSG_REVOKE:
                return new PromptViewHolder(mInflater.inflate(R.layout.item_chat_prompt, parent, false));
            case TYPE_MSG_TIME:
                return new TimeViewHolder(mInflater.inflate(R.layout.item_chat_time, parent, false));

        }
        return null;
    }

    /**
     * Replaces all entries with the given list and redraws everything. A null or empty argument is
     * ignored, so it cannot be used to empty the list; clear() does that.
     */
    public void refreshList(List<ImMessageBean> imMessageBean) {
        if (mList == null || imMessageBean == null || imMessageBean.size() <= 0) {
            return;
        }
        mList.clear();
        mList.addAll(imMessageBean);
        notifyDataSetChanged();
    }

    /**
     * Marks the message as loading, appends it, and only then sends it. The callback clears the
     * loading flag, sets the fail flag on failure and shows a toast.
     */
    public void insertSelfItem(final ImMessageBean msg) {
        msg.setLoading(true);
        if (insertItem(msg) == -1) {
            return;
        }
        ImMessageUtil.getInstance().sendMessage(mToUid, msg, new SendMsgResultCallback() {
            @Override
            public void onSendFinish(boolean success) {
                msg.setLoading(false);
                if (!success) {
                    msg.setSendFail(true);
                    ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                }
                // A full rebind goes through the Self* holders' setData, which shows or hides the
                // loading and fail icons from the flags set just above.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 插入一条聊天记录
     *
     * @param imMessageBean 聊天记录
     */
    public int insertItem(ImMessageBean imMessageBean) {
        if (mList != null && imMessageBean != null) {
            int size = mList.size();
            // Stays 0 when the list is empty or the last entry has no raw TIM message. In that
            // case the first timed message is compared against time 0 and normally gets a
            // separator.
            long lastTime = 0;
            if (size > 0) {
                ImMessageBean lastMessageBean = mList.get(size - 1);
                TIMMessage lastTIMMessage = lastMessageBean.getTimRawMessage();
                if (lastTIMMessage != null) {
                    lastTime = lastTIMMessage.timestamp() * 1000L;
                }
            }
            TIMMessage messageBeanTIMMessage = imMessageBean.getTimRawMessage();
            // TIM timestamps are seconds, so they are multiplied by 1000 to match ImDateUtil's
            // millisecond arguments. The separator is a new bean of type 8 holding the message
            // time, and TimeViewHolder formats that time.
            if (messageBeanTIMMessage != null && (!ImDateUtil.isCloseEnough(messageBeanTIMMessage.timestamp() * 1000L, lastTime))) {
                // 8: 时间消息
                mList.add(new ImMessageBean(messageBeanTIMMessage.timestamp() * 1000L, 8));
            }
            mList.add(imMessageBean);
            // For example, with 5 entries and a separator needed, the separator lands at 5 and the
            // message at 6. That is notifyItemRangeInserted(5, 2), and the method returns 7.
            notifyItemRangeInserted(size, mList.size() - size);
            // If the new last row is not fully visible, the list animates toward the end;
            // otherwise it jumps there without animation.
            if (mLayoutManager.findLastCompletelyVisibleItemPosition() != mList.size() - 1) {
                mRecyclerView.smoothScrollToPosition(mList.size());
            } else {
                mRecyclerView.scrollToPosition(mList.size());
            }
            // Returns the new entry count, or -1 when the list or the message is null.
            // insertSelfItem uses -1 to skip sending.
            return mList.size();
        }
        return -1;
    }

    /**
     * 清空
     */
    public void clear() {
        // Unlike refreshList, this always notifies, even when the list is null.
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 找到聊天所有图片和视频消息, 以及给定消息对应的下标
     */
    public ImChatImageBean getChatImageBean(ImMessageBean imMessageBean) {
        List<ImMessageBean> list = new ArrayList<>();
        int size = mList.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            ImMessageBean messageBean = mList.get(i);
            if (messageBean.getType() == 2 || messageBean.getType() == 10) {
                list.add(messageBean);
                // Matches by reference. For example, entries [text, image A, time, video B] with B
                // given produce the list [A, B] and index 1.
                if (messageBean == imMessageBean) {
                    index = list.size() - 1;
                }
            }
        }
        return new ImChatImageBean(list, index);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the first entry whose raw TIM message has the given sequence number. It stops its
     * playback if needed and rewrites its type to 7, so getItemViewType maps the row to the
     * revoked prompt. Entries without a raw message never match, and nothing happens when there is
     * no match.
     */
    public void onPromptMessage(long msgId) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            ImMessageBean messageBean = mList.get(i);
            final TIMMessage timMessage = messageBean.getTimRawMessage();
            if (timMessage != null && msgId == timMessage.getSeq()) {
                onPromptVoiceMessage(messageBean);
                // 7: 消息被撤回
                messageBean.setType(7);
                // Only this row is refreshed. Its view type changes, so the row is bound through
                // PromptViewHolder.bindText.
                notifyItemChanged(i, "payload");
                return;
            }
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        // Scrolls to the last entry with an offset of minus 20 dp from the top of the list. Does
        // nothing when the list is empty or the adapter is not attached yet.
        if (mList.size() > 0 && mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(mList.size() - 1, -ScreenUtils.dpToPx(20));
        }
    }

    /**
     * 停止动画
     */
    public void stopVoiceAnim() {
        if (mChatVoiceLayout != null) {
            mChatVoiceLayout.cancelAnim();
        }
        mChatVoiceLayout = null;
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutFrozen(false);
        }
    }

    /**
     * Cancels the shared animator and drops the listener and context references. Holders bound
     * after this call would have no context to load images with.
     */
    public void release() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mActionListener = null;
        mOnImageClickListener = null;
        mOnVoiceClickListener = null;
        mOnGoodsClickListener = null;
        mContext = null;
    }

    /**
     * Text row for the other user. Only the bubble carries the long-press listener, so copying is
     * offered from the bubble alone.
     */
    class TextViewHolder extends BaseMessageViewHolder {

        TextView text;
        View bubble;

        public TextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            bubble = itemView.findViewById(R.id.bubble);
            bubble.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // The bean tag is refreshed on every bind, including partial ones, so long presses
            // always see the current message.
            bubble.setTag(R.id.btn_copy, bean);
            if (payload == null) {
                String content = ImMessageUtil.getInstance().getMessageText(bean);
                if (!TextUtils.isEmpty(content)) {
                    text.setText(ImTextRender.renderChatMessage(content));
                }
            }
        }
    }

    /**
     * Adds the loading spinner and fail icon for the user's own text. Both are updated on full and
     * partial binds, because send results arrive later.
     */
    class SelfTextViewHolder extends TextViewHolder {

        private View failIcon, loading;

        public SelfTextViewHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loading = itemView.findViewById(R.id.loading);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // Visibility changes only when the state differs. INVISIBLE keeps the icon's space, so
            // the bubble does not move when the spinner hides.
            if (bean.isLoading()) {
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }



    class ImageViewHolder extends BaseMessageViewHolder {
        /**
         * The message last fully bound to this holder. The async image callback writes the
         * resolved file back into it.
         */
        ImMessageBean message;
        MyImageView image;
        CommonCallback<File> imageCallback;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (MyImageView) itemView.findViewById(R.id.img);
            image.setOnClickListener(mOnImageClickListener);
            // ImMessageUtil.displayImageFile delivers the file here. A path starting with "http"
            // is loaded by URL string and anything else as a local File. The ImageView height is
            // adjusted to the picture's proportions before the drawable is shown.
            imageCallback = new CommonCallback<File>() {
                @Override
                public void callback(final File file) {
                    // The holder may have been cleared before the async image arrived. In that
                    // case the result is dropped, as is a drawable that arrives after the holder
                    // was bound to another file.
                    if (message == null || image == null) {
                        return;
                    }
                    message.setImageFile(file);
                    image.setFile(file);

                    if (file.getPath() != null && file.getPath().startsWith("http")) {
                        MyGlide.displayDrawable(mContext, file.getPath(), new MyGlide.DrawableCallback() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                if (!file.equals(image.getFile())) {
                                    return;
                                }
                                // Despite its name, aspectRatio holds the width, so scale is
                                // height divided by width. For example, a 400 by 300 picture gives
                                // 0.75; with mDp120 at 360 px, the required height is 270.
                                float aspectRatio = drawable.getIntrinsicWidth() / 1f;
                                float scale = drawable.getIntrinsicHeight() / aspectRatio;
                                int requiredHeight = (int) (scale * mDp120);
                                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                // Layout is requested only when the height actually changes, which
                                // avoids a layout pass when a recycled row shows a picture of the
                                // same shape.
                                if (layoutParams.height != requiredHeight) {
                                    layoutParams.height = requiredHeight;
                                    image.requestLayout();
                                }
                                image.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed() {
                                if (!file.equals(image.getFile())) {
                                    return;
                                }
                                // If the drawable load fails, the file is handed to
                                // MyGlide.display to load straight into the view.
                                MyGlide.display(mContext, file, image);
                            }
                        });
                    } else {
                        MyGlide.displayDrawable(mContext, file, new MyGlide.DrawableCallback() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                if (!file.equals(image.getFile())) {
                                    return;
                                }
                                float aspectRatio = drawable.getIntrinsicWidth() / 1f;
                                float scale = drawable.getIntrinsicHeight() / aspectRatio;
                                int requiredHeight = (int) (scale * mDp120);
                                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                if (layoutParams.height != requiredHeight) {
                                    layoutParams.height = requiredHeight;
                                    image.requestLayout();
                                }
                                image.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed() {
                                if (!file.equals(image.getFile())) {
                                    return;
                                }
                                MyGlide.display(mContext, file, image);
                            }
                        });
                    }
                }
            };
        }

        /**
         * Only full binds reload the image. Partial binds keep the current picture, so a
         * send-state update does not restart loading.
         */
        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload == null) {
                message = bean;
                image.setImMessageBean(bean);
                File imageFile = bean.getImageFile();
                // A file already cached on the bean is set first, so the view's file matches what
                // the callback will compare against when it arrives.
                if (imageFile != null) {
                    image.setFile(imageFile);
                }
                ImMessageUtil.getInstance().displayImageFile(mContext, bean, imageCallback);
            }
        }
    }

    /**
     * Own image row. It adds long-press revoke and the loading and fail icons, which update on
     * every bind.
     */
    class SelfImageViewHolder extends ImageViewHolder {

        private View failIcon, loading;

        public SelfImageViewHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loading = itemView.findViewById(R.id.loading);
            image.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            image.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Video row. It shows the thumbnail like an image row with a visible play icon. Tapping goes
     * through the same image click listener, and getChatImageBean places videos in the same list
     * as images.
     */
    class VideoViewHolder extends BaseMessageViewHolder {

        View headView;
        ImMessageBean message;
        MyImageView image;
        CommonCallback<IMVideoBean> videoCallback;

        public VideoViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head_fl);
            image = (MyImageView) itemView.findViewById(R.id.img);
            itemView.findViewById(R.id.img_play).setVisibility(View.VISIBLE);
            image.setOnClickListener(mOnImageClickListener);
            videoCallback = new CommonCallback<IMVideoBean>() {
                @Override
                public void callback(final IMVideoBean mIMVideoBean) {
                    if (message == null || image == null) {
                        return;
                    }
                    // Both the thumbnail and the video file are written back to the message, so
                    // later binds and the click handler can find them.
                    message.setImageFile(mIMVideoBean.picFile);
                    message.setVideoFile(mIMVideoBean.videoFile);

                    image.setFile(mIMVideoBean.picFile);
                    // Same loading rules as the image row: URL string for "http" paths, local File
                    // otherwise, height scaled from mDp120, and a fallback to MyGlide.display on
                    // failure.
                    if (mIMVideoBean.picFile.getPath() != null && mIMVideoBean.picFile.getPath().startsWith("http")) {
                        MyGlide.displayDrawable(mContext, mIMVideoBean.picFile.getPath(), new MyGlide.DrawableCallback() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                if (!mIMVideoBean.picFile.equals(image.getFile())) {
                                    return;
                                }
                                float aspectRatio = drawable.getIntrinsicWidth() / 1f;
                                float scale = drawable.getIntrinsicHeight() / aspectRatio;
                                int requiredHeight = (int) (scale * mDp120);
                                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                if (layoutParams.height != requiredHeight) {
                                    layoutParams.height = requiredHeight;
                                    image.requestLayout();
                                }
                                image.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed() {
                                if (!mIMVideoBean.picFile.equals(image.getFile())) {
                                    return;
                                }
                                MyGlide.display(mContext, mIMVideoBean.picFile, image);
                            }
                        });
                    } else {
                        MyGlide.displayDrawable(mContext, mIMVideoBean.picFile, new MyGlide.DrawableCallback() {
                            @Override
                            public void onLoadSuccess(Drawable drawable) {
                                if (!mIMVideoBean.picFile.equals(image.getFile())) {
                                    return;
                                }
                                float aspectRatio = drawable.getIntrinsicWidth() / 1f;
                                float scale = drawable.getIntrinsicHeight() / aspectRatio;
                                int requiredHeight = (int) (scale * mDp120);
                                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                if (layoutParams.height != requiredHeight) {
                                    layoutParams.height = requiredHeight;
                                    image.requestLayout();
                                }
                                image.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed() {
                                if (!mIMVideoBean.picFile.equals(image.getFile())) {
                                    return;
                                }
                                MyGlide.display(mContext, mIMVideoBean.picFile, image);
                            }
                        });
                    }
                }
            };
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // Only full binds fetch the thumbnail. Partial binds keep the current picture.
            if (payload == null) {
                message = bean;
                image.setImMessageBean(bean);
                File imageFile = bean.getImageFile();
                if (imageFile != null) {
                    image.setFile(imageFile);
                }
                ImMessageUtil.getInstance().displayVideoFile(mContext, bean, videoCallback);
            }
        }
    }

    /**
     * Own video row. It adds long-press revoke on the thumbnail and the loading and fail icons.
     */
    class SelfVideoViewHolder extends VideoViewHolder {

        private View  failIcon, loading;

        public SelfVideoViewHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loading = itemView.findViewById(R.id.loading);
            image.setOnLongClickListener(mOnLongClickListener);
            itemView.findViewById(R.id.img_play).setVisibility(View.VISIBLE);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            image.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Goods row, one class for both sides. Tapping the card reports onGoodsClick, and a long press
     * opens the popup only for the user's own goods.
     */
    class GoodsViewHolder extends BaseMessageViewHolder {

        View goodsLayout;
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            goodsLayout = itemView.findViewById(R.id.rl_goods);
            goodsLayout.setOnClickListener(mOnGoodsClickListener);
            goodsLayout.setOnLongClickListener(mOnLongClickListener);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload == null) {
                GoodShareBean.Good goodBean = bean.getGoodBean();
                if (goodBean == null) {
                    return;
                }
                // The context is cast to Activity here, so the adapter must be created with an
                // Activity context.
                MyGlide.GlideImageNoSize((Activity) mContext, goodBean.getThumb_url(), goodsImage);
                goodsName.setText(goodBean.getGoods_name());
                // The price is shown after a yuan sign, with the shop price as provided.
                goodsPrice.setText("￥" + goodBean.getShop_price());
                goodsLayout.setTag(R.id.btn_copy, bean);
            }
        }
    }


    /**
     * Voice row for the other user. Tapping it goes through the shared voice click handler, which
     * reads the position tag set below.
     */
    class VoiceViewHolder extends BaseMessageViewHolder {

        TextView duration;
        ChatVoiceLayout voiceLayout;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.duration);
            voiceLayout = (ChatVoiceLayout) itemView.findViewById(R.id.voice);
            voiceLayout.setOnClickListener(mOnVoiceClickListener);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload == null) {
                duration.setText(bean.getVoiceDuration() + "s");
                // The position is stored only on full binds, and the click handler uses it to look
                // the message up in mList.
                voiceLayout.setTag(position);
                voiceLayout.setImMessageBean(bean);
                voiceLayout.setDuration(bean.getVoiceDuration());
            }
        }
    }

    /**
     * Own voice row. Both the bubble and the inner voice layout open the revoke popup on long
     * press. Tapping the voice layout toggles playback.
     */
    class SelfVoiceViewHolder extends BaseMessageViewHolder {

        TextView duration;
        ChatVoiceLayout voiceLayout;
        View failIcon, loading, bubbleLayout;

        public SelfVoiceViewHolder(View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.duration);
            voiceLayout = (ChatVoiceLayout) itemView.findViewById(R.id.voice);
            voiceLayout.setOnClickListener(mOnVoiceClickListener);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loading = itemView.findViewById(R.id.loading);
            bubbleLayout = itemView.findViewById(R.id.bubbleLayout);
            bubbleLayout.setOnLongClickListener(mOnLongClickListener);
            voiceLayout.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // The bean tags for long press are refreshed on every bind. The position tag used by
            // the tap handler is set only on full binds below.
            bubbleLayout.setTag(R.id.btn_copy, bean);
            voiceLayout.setTag(R.id.btn_copy, bean);
            if (payload == null) {
                duration.setText(bean.getVoiceDuration() + "s");
                voiceLayout.setTag(position);
                voiceLayout.setImMessageBean(bean);
                voiceLayout.setDuration(bean.getVoiceDuration());
            }
            if (bean.isLoading()) {
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Location row for the other user. It binds only the avatar through the base class. Title,
     * address and map views are found but not filled here.
     */
    class LocationViewHolder extends BaseMessageViewHolder {

        TextView title;
        TextView address;
        ImageView map;

        public LocationViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            address = (TextView) itemView.findViewById(R.id.address);
            map = (ImageView) itemView.findViewById(R.id.map);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
        }
    }

    /**
     * Own location row. It adds long-press revoke on the group view and the loading and fail
     * icons.
     */
    class SelfLocationViewHolder extends LocationViewHolder {

        View failIcon, loading, group;

        public SelfLocationViewHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loading = itemView.findViewById(R.id.loading);
            group = itemView.findViewById(R.id.group);
            group.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            group.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
            } else {
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Gift row, one class for both sides. It shows icon, name and formatted count, and skips
     * filling them when the message has no gift bean.
     */
    class GiftViewHolder extends BaseMessageViewHolder {

        ImageView giftIcon;
        TextView giftName;
        TextView giftCount;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftIcon = (ImageView) itemView.findViewById(R.id.gift_icon);
            giftName = (TextView) itemView.findViewById(R.id.gift_name);
            giftCount = (TextView) itemView.findViewById(R.id.gift_count);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload == null) {
                ChatReceiveGiftBean giftBean = bean.getGiftBean();
                if (giftBean == null) {
                    return;
                }
                ImgLoader.display(mContext, giftBean.getGiftIcon(), giftIcon);
                giftName.setText(giftBean.getGiftName());
                // The count text comes from GiftTextRender.renderGiftCount2, not from the raw
                // number.
                giftCount.setText(GiftTextRender.renderGiftCount2(giftBean.getGiftCount()));
            }
        }
    }

    /**
     * Chat-info row, one class for both sides. Its icon depends on the info type and on who sent
     * the message.
     */
    class ChatViewHolder extends BaseMessageViewHolder {

        TextView text;
        ImageView icon;

        public ChatViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }

        @Override
        public void setData(ImMessageBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload == null) {
                ChatInfoBean chatInfoBean = bean.getChatInfoBean();
                if (chatInfoBean == null) {
                    return;
                }

                text.setText(chatInfoBean.getContent());
                // Info type 1 uses the video icons; any other type uses the voice icons. Within
                // each pair, the self variant goes to the user's own messages.
                if (chatInfoBean.getType() == 1) {
                    if (bean.isFromSelf()) {
                        icon.setImageDrawable(mChatVideoDrawable1);
                    } else {
                        icon.setImageDrawable(mChatVideoDrawable2);
                    }
                } else {
                    if (bean.isFromSelf()) {
                        icon.setImageDrawable(mChatVoiceDrawable1);
                    } else {
                        icon.setImageDrawable(mChatVoiceDrawable2);
                    }
                }
            }
        }
    }


    /**
     * Base for all message rows except time and revoked prompts. It loads the sender's avatar on
     * full binds.
     */
    class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }

        /**
         * Own messages use the avatar read from UserUtils; the other user's messages use the
         * avatar taken from toUserBean in the constructor.
         */
        void setData(final ImMessageBean bean, int position, Object payload) {
            if (payload == null) {
                if (bean.isFromSelf()) {
                    MyGlide.GlideCicleHead((Activity) mContext, mUserAvatar, avatar);
                } else {
                    MyGlide.GlideCicleHead((Activity) mContext, mToUserAvatar, avatar);
                    // The other user's avatar opens LiveHomeUserActivity with the message's uid,
                    // but only when the conversation partner's getIsauthor_auth() returns 1;
                    // otherwise the tap does nothing.
                    avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mToUserBean == null || mToUserBean.getIsauthor_auth() != 1) {
                                return;
                            }
                            Intent intent = new Intent(mContext, LiveHomeUserActivity.class);
                            intent.putExtra("uid", bean.getUid());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * The inflated item view is itself the TextView. It shows the separator's millisecond time
     * formatted by ImDateUtil.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView;
        }

        void bindTime(ImMessageBean imMessageBean) {
            timeText.setText(ImDateUtil.getTimestampString(imMessageBean.getTime()));
        }

    }

    /**
     * Shows one of two fixed strings, depending on whether the revoked message was sent by the
     * user or by the other party.
     */
    class PromptViewHolder extends RecyclerView.ViewHolder {

        TextView promptText;

        public PromptViewHolder(@NonNull View itemView) {
            super(itemView);
            promptText = (TextView) itemView.findViewById(R.id.tv_content);
        }

        void bindText(ImMessageBean imMessageBean) {
            int txt = imMessageBean.isFromSelf() ? R.string.chat_msg_prompt_0 : R.string.chat_msg_prompt_1;
            promptText.setText(txt);
        }
    }

    /**
     * All binding goes through the overload with payloads below, which RecyclerView calls in place
     * of this one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i, List l) {
        if (vh instanceof BaseMessageViewHolder) {
            Object payload = null;
            // Only the first payload is used. This adapter only ever sends the "payload" string,
            // and holders check only whether a payload is present.
            if (l.size() > 0) {
                payload = l.get(0);
            }
            ((BaseMessageViewHolder) vh).setData(mList.get(i), i, payload);
        } else if (vh instanceof PromptViewHolder) {
            ((PromptViewHolder) vh).bindText(mList.get(i));
        } else if (vh instanceof TimeViewHolder) {
            ((TimeViewHolder) vh).bindTime(mList.get(i));
        }
    }

    /**
     * Callbacks to the hosting screen. Image and goods taps pass the message; voice start passes
     * the fetched file, and voice stop signals the end of playback.
     */
    public interface ActionListener {
        void onImageClick(ImMessageBean msg);

        void onGoodsClick(ImMessageBean msg);

        void onVoiceStopPlay();

        void onVoiceStartPlay(File file);
    }

    /**
     * 获取最后一条的聊天信息
     *
     * @return 最后一条聊天信息, 列表为空时返回 null
     */
    public ImMessageBean getLastMessage() {
        // The last entry can be a revoked prompt, because onPromptMessage rewrites types in place.
        if (mList == null || mList.size() == 0) {
            return null;
        }
        return mList.get(mList.size() - 1);
    }
}
