/*
 * Shows a customer-service chat as a RecyclerView list. It maps each ChatDataBean's numeric type
 * and direction to a view type and a holder. It appends incoming and outgoing messages with
 * time-separator entries, sends the user's own text, image and voice messages, and flips their
 * loading and failure marks when the server answers. Voice playback runs tap, then downVoice, then
 * mVoiceFileCallback, which freezes the list, starts mAnimator on mChatVoiceLayout and passes the
 * local file to ActionListener. mList is the one data source every method reads, and insertItem
 * needs onAttachedToRecyclerView to have run first.
 */
package com.syravan.module.ui.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.ChatDataBean;
import com.syravan.module.model.ChatDataImageBean;
import com.syravan.module.model.IMVideoBean;
import com.syravan.module.model.UserBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.read.util.ScreenUtils;
import com.syravan.module.ui.utils.ClickUtil;
import com.syravan.module.ui.utils.ImDateUtil;
import com.syravan.module.ui.utils.ImTextRender;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.view.MyImageView;
import com.syravan.module.ui.viewholder.ChatVoiceLayout;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class KefuRoomTempAdapter extends RecyclerView.Adapter {

    /**
     * Tag string for this adapter.
     */
    public static final String TAG = "KefuRoomTempAdapter";
    /**
     * View-type codes; LEFT holders show messages from the service side and RIGHT holders show the
     * user's own ("to_service") messages. getItemViewType returns only the text, image, voice,
     * revoke and time codes, or 0; the remaining codes have holders in onCreateViewHolder.
     */
    private final static byte TYPE_TEXT_LEFT = 1;
    private final static byte TYPE_TEXT_RIGHT = 2;
    private final static byte TYPE_IMAGE_LEFT = 3;
    private final static byte TYPE_IMAGE_RIGHT = 4;
    private final static byte TYPE_VOICE_LEFT = 5;
    private final static byte TYPE_VOICE_RIGHT = 6;
    private final static byte TYPE_LOCATION_LEFT = 7;
    private final static byte TYPE_LOCATION_RIGHT = 8;
    private final static byte TYPE_GIFT_LEFT = 9;
    private final static byte TYPE_GIFT_RIGHT = 10;
    private final static byte TYPE_CHAT_LEFT = 11;
    private final static byte TYPE_CHAT_RIGHT = 12;
    private final static byte TYPE_MSG_REVOKE = 13;
    private final static byte TYPE_MSG_TIME = 14;
    private final static byte TYPE_GOODS_LEFT = 15;
    private final static byte TYPE_GOODS_RIGHT = 16;
    private final static byte TYPE_VIDEO_LEFT = 17;
    private final static byte TYPE_VIDEO_RIGHT = 18;
    /**
     * Single list behind every position-based call; setList swaps the reference, while refreshList
     * and clear change its contents in place.
     */
    private List<ChatDataBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Receives the on-screen x and y of the last tapped image from getLocationOnScreen.
     */
    private int[] mLocation;
    /**
     * Loops its value from 0 to 900 every 700 ms; the update listener turns that into a frame
     * index for the playing voice view.
     */
    private ValueAnimator mAnimator;
    /**
     * Voice view whose clip is playing now, or null when nothing plays; downVoice compares its own
     * snapshot against this to drop stale downloads.
     */
    private ChatVoiceLayout mChatVoiceLayout;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private View.OnClickListener mOnImageClickListener;
    private View.OnClickListener mOnGoodsClickListener;
    private View.OnClickListener mOnVoiceClickListener;
    private View.OnLongClickListener mOnLongClickListener;
    private String mUserAvatar;
    private ActionListener mActionListener;
    /**
     * Fixed base width in pixels for media previews; image and video holders set their height to
     * intrinsicHeight / intrinsicWidth * mDp120.
     */
    private int mDp120;
    /**
     * Video and voice icon drawables, loaded once in the constructor.
     */
    private Drawable mChatVideoDrawable1, mChatVideoDrawable2, mChatVoiceDrawable1, mChatVoiceDrawable2;
    private PopupWindow mPopupWindow;

    /**
     * Reads the current user's avatar once and builds the click listeners, voice callback and
     * animator that every holder shares.
     */
    public KefuRoomTempAdapter(Context context, String toUid, UserBean toUserBean) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mLocation = new int[2];
        mDp120 = ScreenUtils.dpToPx(120);
        mUserAvatar = UserUtils.getUserAvatar(mContext);

        mOnGoodsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when ClickUtil.canClick() reports false.
                if (!ClickUtil.canClick()) {
                    return;
                }
                // Holders store their bean under the R.id.btn_copy key, the same key the
                // long-click listener reads.
                ChatDataBean bean = (ChatDataBean) v.getTag(R.id.btn_copy);
                if (bean == null) {
                    return;
                }
                if (mActionListener != null) {
                    mActionListener.onGoodsClick(bean);
                }
            }
        };

        mOnImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // The cast requires a MyImageView; ImageVh and VideoVh attach this listener to
                // their img view, which carries the bound bean.
                MyImageView imageView = (MyImageView) v;
                imageView.getLocationOnScreen(mLocation);
                if (mActionListener != null) {
                    mActionListener.onImageClick(imageView.getChatDataBean());
                }
            }
        };
        // Runs once the clip file is local. A null file (failed download) changes nothing.
        // Otherwise it freezes the list layout, starts the animation and passes the file on. Every
        // stop path (second tap, stopVoiceAnim, onPromptVoiceMessage) unfreezes the layout again.
        mVoiceFileCallback = new CommonCallback<File>() {
            @Override
            public void callback(File file) {
                if (file == null) {
                    return;
                }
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
        // Handles three cases. With nothing playing it starts the tapped clip. Tapping the clip
        // that is playing stops it. Tapping a different clip cancels the old animation and starts
        // the new one.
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
                // The plain tag holds the adapter position written by the voice holders' setData;
                // the bean-keyed tag lives in a separate slot.
                int position = (int) tag;
                ChatDataBean bean = mList.get(position);
                if (mChatVoiceLayout != null) {
                    if (mRecyclerView != null) {
                        // Unfreezes before either branch, so a freeze from the previous clip never
                        // outlives it.
                        mRecyclerView.setLayoutFrozen(false);
                    }
                    mChatVoiceLayout.cancelAnim();
                    // Compares by reference, so only the very same bean object counts as the
                    // playing clip.
                    if (mChatVoiceLayout.getChatDataBean() == bean) {
                        // Clearing the field before the listener callback leaves no playing view
                        // behind, so a late download for this clip is not handed on.
                        mChatVoiceLayout = null;
                        if (mActionListener != null) {
                            mActionListener.onVoiceStopPlay();
                        }
                    } else {
                        // Set before downVoice so the download snapshot taken there refers to this
                        // view.
                        mChatVoiceLayout = (ChatVoiceLayout) v;
                        downVoice(bean.getContent(), mVoiceFileCallback);
                    }
                } else {
                    mChatVoiceLayout = (ChatVoiceLayout) v;
                    downVoice(bean.getContent(), mVoiceFileCallback);
                }
            }
        };

        // With a linear interpolator the value climbs evenly over 700 ms, so each of the three
        // 300-wide bands lasts about 233 ms before the loop restarts.
        mAnimator = ValueAnimator.ofFloat(0, 900);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(700);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mChatVoiceLayout != null) {
                    // Frame index is value / 300 truncated; for example 450 gives 1 and 899 gives
                    // 2, so one loop shows frames 0, 1, 2.
                    mChatVoiceLayout.animate((int) (value / 300));
                }
            }
        });
        // Copies the content to the clipboard only for type 1 (text) and shows a toast. Any other
        // bean still returns true, so the long press is consumed without effect. A missing bean
        // returns false and lets the press go on.
        mOnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatDataBean bean = (ChatDataBean) v.getTag(R.id.btn_copy);
                if (bean == null) {
                    return false;
                }
                if (bean.getType() == 1) {
                    String content = bean.getContent();
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text", content));
                    ToastUtil.show(R.string.copy_success);
                }
                return true;
            }
        };
        // Resolved through ContextCompat so they load on every API level.
        mChatVideoDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_video_1);
        mChatVideoDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_video_2);
        mChatVoiceDrawable1 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_voice_1);
        mChatVoiceDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_chat_voice_2);
    }

    /**
     * Assigned in the constructor before any listener can fire; it is shared by every voice tap.
     */
    private CommonCallback<File> mVoiceFileCallback;

    /**
     * Makes sure the voice clip at url exists in the local music folder and hands that local File
     * to callback. callback may be null when the call only prefetches. A cached file is reported
     * at once on the calling thread; otherwise Glide downloads it first, and the file is handed on
     * only while the voice layout playing at the call still is, so a clip stopped or replaced in
     * the meantime is not played. A load failure or any exception, such as a malformed URL,
     * reports null.
     */
    private void downVoice(String url, final CommonCallback<File> callback) {
        try {
            String mSoundPath = FileManager.getmusic();
            URL originUrl = new URL(url);
            String originUrlPath = originUrl.getPath();
            // The cache name is the last path segment of the URL, with the query left out. For
            // example, a path of /a/b/clip.mp3 gives "clip.mp3", appended directly to the music
            // folder path, so two URLs that end in the same name share one cached file.
            int index = originUrlPath.lastIndexOf("/");
            final String filePath = mSoundPath + originUrlPath.substring(index + 1);
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                // Takes a snapshot of the playing view; the result is delivered only if that same
                // view is still playing when the download ends.
                final ChatVoiceLayout voiceLayout = mChatVoiceLayout;
                Glide.with(mContext)
                        .downloadOnly()
                        .load(url)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // Copies the file Glide downloaded into its own cache to filePath,
                                // so the file exists locally next time.
                                byte[] bytesByFile = FileManager.getBytesByFile(resource);
                                FileManager.createFile(filePath, bytesByFile);
                                if (callback != null && voiceLayout == mChatVoiceLayout) {
                                    callback.callback(file);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (callback != null) {
                                    callback.callback(null);
                                }
                            }
                        });
            } else {
                if (callback != null) {
                    callback.callback(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.callback(null);
            }
        }
    }

    /**
     * Stops playback when a voice message being revoked is the one playing. It unfreezes the list
     * and reports the stop. It runs before onPromptMessage changes the type, because it checks for
     * type 3.
     */
    private void onPromptVoiceMessage(ChatDataBean bean) {
        if (bean.getType() == 3) {
            if (mChatVoiceLayout != null && mChatVoiceLayout.getChatDataBean() == bean) {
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
     * Empties the shared list in place and redraws everything; the list reference itself is kept.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 根据传参获取数据源中所有图片消息的实体类
     */
    public ChatDataImageBean getChatImageBean(ChatDataBean bean) {
        // Collects the type 2 beans in list order and records where bean sits among them. For
        // example, with [text, imageA, time, imageB] and bean imageB the result is ([imageA,
        // imageB], 1). A bean that isn't found leaves the position at 0.
        List<ChatDataBean> chatDataBeanList = new ArrayList<>();
        int position = 0;
        for (int i = 0, size = mList.size(); i < size; i++) {
            ChatDataBean chatDataBean = mList.get(i);
            if (chatDataBean.getType() == 2) {
                chatDataBeanList.add(chatDataBean);
                if (chatDataBean == bean) {
                    position = chatDataBeanList.size() - 1;
                }
            }
        }
        return new ChatDataImageBean(chatDataBeanList, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatDataBean bean = mList.get(position);
        int type = bean.getType();
        switch (type) {
            case 1:
                return "to_service".equals(bean.getDirection()) ? TYPE_TEXT_RIGHT : TYPE_TEXT_LEFT;
            case 2:
                return "to_service".equals(bean.getDirection()) ? TYPE_IMAGE_RIGHT : TYPE_IMAGE_LEFT;
            case 3:
                return "to_service".equals(bean.getDirection()) ? TYPE_VOICE_RIGHT : TYPE_VOICE_LEFT;
            case 8:
                return TYPE_MSG_TIME;
            case 7:
                return TYPE_MSG_REVOKE;
        }

        return 0;
    }

    /**
     * Returns null for an empty list; the last entry may be a type 8 time separator, since those
     * live in mList too.
     */
    public ChatDataBean getLastMessage() {
        if (mList == null || mList.size() == 0) {
            return null;
        }
        return mList.get(mList.size() - 1);
    }

    /**
     * Appends bean, putting a time separator before it when needed, and returns the new list size.
     * It returns -1 when the list or bean is null. It uses mLayoutManager and mRecyclerView
     * without checks, so the adapter must be attached first.
     */
    public int insertItem(ChatDataBean bean) {
        if (mList == null || bean == null) {
            return -1;
        }
        long last = 0;
        int size = mList.size();
        if (size > 0) {
            last = mList.get(size - 1).getTimestamp();
        }
        long timestamp = bean.getTimestamp();
        // Timestamps are in seconds and are scaled to milliseconds for ImDateUtil. With an empty
        // list, last stays 0 and is compared as such.
        if (!ImDateUtil.isCloseEnough(timestamp * 1000, last * 1000)) {
            // time separator item
            ChatDataBean chatDataBean = new ChatDataBean();
            // A type 8 bean with only a timestamp becomes a TimeVh row (TYPE_MSG_TIME).
            chatDataBean.setType(8);
            chatDataBean.setTimestamp(timestamp);
            mList.add(chatDataBean);
        }
        // Incoming voice clips are fetched ahead with a null callback, so later playback finds
        // them cached and nothing is played now.
        if (bean.getType() == 3 && "to_visiter".equals(bean.getDirection())) {
            downVoice(bean.getContent(), null);
        }
        mList.add(bean);
        // The inserted range is one item, or two when a separator was added, starting at the old
        // size.
        notifyItemRangeInserted(size, mList.size() - size);
        // Smooth-scrolls when the last item isn't fully visible; otherwise it jumps straight
        // there.
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != mList.size() - 1) {
            mRecyclerView.smoothScrollToPosition(mList.size());
        } else {
            mRecyclerView.scrollToPosition(mList.size());
        }
        return mList.size();
    }

    /**
     * Shows the user's own message at once in a loading state, then sends it. The callbacks change
     * only this bean's flags or content and redraw the whole list. mContext must be an Activity,
     * because it is cast for the HTTP helper and for runOnUiThread.
     */
    public void insertSelfItem(final ChatDataBean bean) {
        bean.setLoading(true);
        final int index = insertItem(bean);
        // The -1 check catches a rejected insert; any other value is the list size, not an index.
        if (index != -1) {
            if (bean.getType() == 1) {
                ReaderParams params = new ReaderParams(mContext);
                //发送消息
                params.putExtraParams("content", bean.getContent());
                // Text goes to admin/event/chatv2 with the content as an extra parameter. An error
                // sets sendFail and shows a toast. A success clears loading.
                HttpUtils.getInstance().sendFullUrlRequestRequestParams((Activity) mContext,
                        Constant.getHttpNewKefuUrl(mContext) + "admin/event/chatv2", params.generateParamsJson(),
                        new HttpUtils.ResponseListener() {
                            @Override
                            public void onErrorResponse(String ex) {
                                bean.setSendFail(true);
                                ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onResponse(String s) {
                                bean.setLoading(false);
                                notifyDataSetChanged();
                            }
                        });
            } else if (bean.getType() == 2 || bean.getType() == 3) {
                // Images and voice upload the local file named by content along with the user
                // token; voice switches endpoint and adds its recorded duration as "time".
                String url = "admin/event/uploadApi";
                Map<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("token", UserUtils.getToken(mContext));
                stringObjectHashMap.put("upload", new File(bean.getContent()));
                if (bean.getType() == 3) {
                    url = "admin/event/uploadVoiceApi";
                    stringObjectHashMap.put("time", bean.getRecordVoiceDuration());
                }
                OkHttp3.getInstance(mContext).upFile(Constant.getHttpNewKefuUrl(mContext) + url,
                        stringObjectHashMap, new ResultCallback() {
                            @Override
                            public void onFailure(Request request, Exception e) {
                                bean.setSendFail(true);
                                bean.setLoading(false);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(final String response) {
                                bean.setLoading(false);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The server's "data" field holds JSON whose "src" is the
                                        // uploaded clip's address. It replaces the local path in
                                        // content and is fetched ahead so playback reads from
                                        // cache. A parse error marks the send as failed instead.
                                        if (bean.getType() == 3) {
                                            try {
                                                JSONObject object = new JSONObject(response);
                                                String data = object.optString("data");
                                                data = new JSONObject(data).optString("src");
                                                bean.setContent(data);
                                                downVoice(data, null);
                                            } catch (Exception e) {
                                                bean.setSendFail(true);
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager; the cast fails for any other kind.
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof Vh) {
            Object object = null;
            if (payloads.size() > 0) {
                object = payloads.get(0);
            }
            ((Vh) holder).setData(mList.get(position), position, object);
        } else if (holder instanceof PromptVh) {
            ((PromptVh) holder).bind(mList.get(position));
        } else if (holder instanceof TimeVh) {
            ((TimeVh) holder).bind(mList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The video types reuse the image layouts, and their holders show the play icon. An
        // unmatched viewType leaves holder null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_TEXT_LEFT:
                holder = new TextVh(mInflater.inflate(R.layout.item_chat_text_left, parent, false));
                break;
            case TYPE_TEXT_RIGHT:
                holder = new SelfTextVh(mInflater.inflate(R.layout.item_chat_text_right, parent, false));
                break;
            case TYPE_IMAGE_LEFT:
                holder = new ImageVh(mInflater.inflate(R.layout.item_chat_image_left, parent, false));
                break;
            case TYPE_IMAGE_RIGHT:
                holder = new SelfImageVh(mInflater.inflate(R.layout.item_chat_image_right, parent, false));
                break;
            case TYPE_VOICE_LEFT:
                holder = new VoiceVh(mInflater.inflate(R.layout.item_chat_voice_left, parent, false));
                break;
            case TYPE_VOICE_RIGHT:
                holder = new SelfVoiceVh(mInflater.inflate(R.layout.item_chat_voice_right, parent, false));
                break;
            case TYPE_LOCATION_LEFT:
                holder = new LocationVh(mInflater.inflate(R.layout.item_chat_location_left, parent, false));
                break;
            case TYPE_LOCATION_RIGHT:
                holder = new SelfLocationVh(mInflater.inflate(R.layout.item_chat_location_right, parent, false));
                break;
            case TYPE_GIFT_LEFT:
                holder = new GiftVh(mInflater.inflate(R.layout.item_chat_gift_left, parent, false));
                break;
            case TYPE_GIFT_RIGHT:
                holder = new GiftVh(mInflater.inflate(R.layout.item_chat_gift_right, parent, false));
                break;
            case TYPE_CHAT_LEFT:
                holder = new ChatVh(mInflater.inflate(R.layout.item_chat_chat_left, parent, false));
                break;
            case TYPE_CHAT_RIGHT:
                holder = new ChatVh(mInflater.inflate(R.layout.item_chat_chat_right, parent, false));
                break;
            case TYPE_MSG_REVOKE:
                holder = new PromptVh(mInflater.inflate(R.layout.item_chat_prompt, parent, false));
                break;
            case TYPE_MSG_TIME:
                holder = new TimeVh(mInflater.inflate(R.layout.item_chat_time, parent, false));
                break;
            case TYPE_VIDEO_LEFT:
                holder = new VideoVh(mInflater.inflate(R.layout.item_chat_image_left, parent, false));
                break;
            case TYPE_VIDEO_RIGHT:
                holder = new SelfVideoVh(mInflater.inflate(R.layout.item_chat_image_right, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Finds the first bean whose cid matches msgId and stops its voice if it is playing. It then
     * turns the bean into type 7 so getItemViewType now gives TYPE_MSG_REVOKE, and notifies with a
     * payload. An empty list or no match changes nothing.
     */
    public void onPromptMessage(long msgId) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (int i = 0, size = mList.size(); i < size; i++) {
            ChatDataBean bean = mList.get(i);
            if (msgId == bean.getCid()) {
                onPromptVoiceMessage(bean);
                bean.setType(7);
                notifyItemChanged(i, "payload");
                break;
            }
        }
    }

    /**
     * A null or empty list is ignored, so this cannot clear the chat; use clear() for that.
     */
    public void refreshList(List<ChatDataBean> list) {
        if (mList != null && list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Cancels the animator and drops the listeners and context. Binding, sending and downVoice all
     * use mContext, so call this only when the chat screen is being torn down.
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

    public void scrollToBottom() {
        if (mList.size() > 0 && mLayoutManager != null) {
            // The negative 20 dp offset places the last item 20 dp past the top edge.
            mLayoutManager.scrollToPositionWithOffset(mList.size() - 1, -ScreenUtils.dpToPx(20));
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Shares the caller's list object without notifying; the caller must trigger a redraw, and
     * later changes to that list show through.
     */
    public void setList(List<ChatDataBean> list) {
        mList = list;
    }

    /**
     * Stops the animation and unfreezes the list without calling onVoiceStopPlay, unlike the tap
     * and revoke paths.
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
     * Base holder for message rows; it loads a circular avatar and skips everything on payload
     * binds.
     */
    class Vh extends RecyclerView.ViewHolder {

        ImageView avatar;

        public Vh(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
        }

        void setData(final ChatDataBean bean, int position, Object payload) {
            if (payload != null) {
                return;
            }
            if ("to_service".equals(bean.getDirection())) {
                // Own messages use the avatar cached in the constructor; others use the bean's
                // avatar and get an empty click listener.
                MyGlide.GlideCicleHead((Activity) mContext, mUserAvatar, avatar);
            } else {
                MyGlide.GlideCicleHead((Activity) mContext, bean.getAvatar(), avatar);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Text bubble; long-pressing the bubble copies its text.
     */
    class TextVh extends Vh {
        TextView messageText;
        View bubble;

        public TextVh(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text);
            bubble = itemView.findViewById(R.id.bubble);
            bubble.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // The tag is refreshed before the payload check, so a partial rebind still leaves the
            // current bean on the bubble.
            bubble.setTag(R.id.btn_copy, bean);
            if (payload != null) {
                return;
            }
            String content = bean.getContent();
            if (!TextUtils.isEmpty(content)) {
                messageText.setText(ImTextRender.renderChatMessage(content));
            }

        }
    }

    /**
     * Adds the sending spinner and the failure icon.
     */
    class SelfTextVh extends TextVh {

        View loadingView, failIcon;

        public SelfTextVh(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingView = itemView.findViewById(R.id.loading);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);

            // Runs on payload binds too, so notifyDataSetChanged after a send updates these marks.
            // INVISIBLE keeps the icons' space, so the bubble doesn't shift.
            if (bean.isLoading()) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.INVISIBLE);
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
     * Image bubble whose height follows the picture's aspect ratio; tapping opens the image
     * through ActionListener.
     */
    class ImageVh extends Vh {

        MyImageView image;
        ChatDataBean chatBean;

        public ImageVh(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            image.setOnClickListener(mOnImageClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload != null) {
                return;
            }
            chatBean = bean;
            image.setChatDataBean(bean);
            MyGlide.displayDrawable(mContext, chatBean.getContent(), new MyGlide.DrawableCallback() {
                @Override
                public void onLoadSuccess(Drawable drawable) {
                    // A load that ends after the holder was bound to another message is dropped.
                    if (image.getChatDataBean() != bean) {
                        return;
                    }
                    int width = drawable.getIntrinsicWidth();
                    int h = drawable.getIntrinsicHeight();
                    // For example, an 800 by 600 image gives 600 / 800 * mDp120, or 0.75 of the
                    // base width; layout is requested only when the height changes.
                    int m = (int) (h / (float) width * mDp120);
                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    if (layoutParams.height != m) {
                        layoutParams.height = m;
                        image.requestLayout();
                    }
                    image.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed() {

                }
            });
        }
    }

    /**
     * Own image with loading and failure marks; long press is wired but copies nothing, since only
     * type 1 is copied.
     */
    class SelfImageVh extends ImageVh {

        View loadingView, failIcon;

        public SelfImageVh(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingView = itemView.findViewById(R.id.loading);
            image.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // The tag and marks are refreshed even on payload binds, unlike the image load in
            // ImageVh.
            image.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.INVISIBLE);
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
     * Video preview built on the image layout, with the play icon made visible.
     */
    class VideoVh extends Vh {

        MyImageView image;
        ChatDataBean chatBean;
        View headLayout;
        CommonCallback<IMVideoBean> videoCallback;

        public VideoVh(View itemView) {
            super(itemView);
            headLayout = itemView.findViewById(R.id.head_fl);
            image = itemView.findViewById(R.id.img);
            View playView = itemView.findViewById(R.id.img_play);
            playView.setVisibility(View.VISIBLE);
            image.setOnClickListener(mOnImageClickListener);

            // Loads the preview picture when called. A path starting with "http" is loaded as a
            // URL, anything else as a file. A failed load falls back to MyGlide.display with the
            // same file. Success resizes the view like ImageVh.
            videoCallback = new CommonCallback<IMVideoBean>() {
                @Override
                public void callback(final IMVideoBean imVideoBean) {
                    if (chatBean != null && image != null) {
                        image.setFile(imVideoBean.picFile);
                        if (imVideoBean.picFile.getPath() != null && imVideoBean.picFile.getPath().startsWith("http")) {
                            MyGlide.displayDrawable(mContext, imVideoBean.picFile.getPath(), new MyGlide.DrawableCallback() {
                                @Override
                                public void onLoadFailed() {
                                    MyGlide.display(mContext, imVideoBean.picFile, image);
                                }

                                @Override
                                public void onLoadSuccess(Drawable drawable) {
                                    int width = drawable.getIntrinsicWidth();
                                    int h = drawable.getIntrinsicHeight();
                                    int m = (int) (h / (float) width * mDp120);
                                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                    if (layoutParams.height != m) {
                                        layoutParams.height = m;
                                        image.requestLayout();
                                    }
                                    image.setImageDrawable(drawable);
                                }
                            });
                        } else {
                            MyGlide.displayDrawable(mContext, imVideoBean.picFile, new MyGlide.DrawableCallback() {

                                @Override
                                public void onLoadFailed() {
                                    MyGlide.display(mContext, imVideoBean.picFile, image);
                                }

                                @Override
                                public void onLoadSuccess(Drawable drawable) {
                                    int width = drawable.getIntrinsicWidth();
                                    int h = drawable.getIntrinsicHeight();
                                    int m = (int) (h / (float) width * mDp120);
                                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                                    if (layoutParams.height != m) {
                                        layoutParams.height = m;
                                        image.requestLayout();
                                    }
                                    image.setImageDrawable(drawable);
                                }

                            });
                        }
                    }

                }
            };
        }

        @Override
        void setData(final ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload != null) {
                return;
            }
            // Stores the bean for videoCallback's null check and for the image click listener.
            chatBean = bean;
            image.setChatDataBean(bean);
        }


    }

    /**
     * Own video with loading and failure marks on top of VideoVh.
     */
    class SelfVideoVh extends VideoVh {

        View loadingView, failIcon;

        public SelfVideoVh(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingView = itemView.findViewById(R.id.loading);
            image.setOnLongClickListener(mOnLongClickListener);
            View playView = itemView.findViewById(R.id.img_play);
            playView.setVisibility(View.VISIBLE);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            image.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.INVISIBLE);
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
     * Incoming voice bubble; the tap toggles playback through mOnVoiceClickListener.
     */
    class VoiceVh extends Vh {

        ChatVoiceLayout voiceLayout;
        TextView durationText;

        public VoiceVh(View itemView) {
            super(itemView);
            durationText = itemView.findViewById(R.id.duration);
            voiceLayout = itemView.findViewById(R.id.voice);
            voiceLayout.setOnClickListener(mOnVoiceClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            if (payload != null) {
                return;
            }
            // Duration is shown in whole seconds with an "s" suffix, for example 12s.
            durationText.setText(bean.getTime() + "s");
            // The position written here is what the click listener uses to find the bean in mList.
            voiceLayout.setTag(position);
            voiceLayout.setChatDataBean(bean);
            voiceLayout.setDuration(bean.getTime());
        }
    }

    /**
     * Own voice bubble; it extends Vh directly and repeats VoiceVh's binding inside the
     * payload-null branch.
     */
    class SelfVoiceVh extends Vh {

        ChatVoiceLayout voiceLayout;
        TextView durationText;

        View loadingView, failIcon;
        View bubbleLayout;

        public SelfVoiceVh(View itemView) {
            super(itemView);
            durationText = itemView.findViewById(R.id.duration);
            voiceLayout = itemView.findViewById(R.id.voice);
            voiceLayout.setOnClickListener(mOnVoiceClickListener);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingView = itemView.findViewById(R.id.loading);
            bubbleLayout = itemView.findViewById(R.id.bubbleLayout);
            bubbleLayout.setOnLongClickListener(mOnLongClickListener);
            voiceLayout.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            // Long-press listeners read this keyed tag, while the voice click reads the plain
            // position tag set below; the two slots don't overwrite each other.
            bubbleLayout.setTag(R.id.btn_copy, bean);
            voiceLayout.setTag(R.id.btn_copy, bean);
            if (payload == null) {
                durationText.setText(bean.getTime() + "s");
                voiceLayout.setTag(position);
                voiceLayout.setChatDataBean(bean);
                voiceLayout.setDuration(bean.getTime());
            }

            if (bean.isLoading()) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.INVISIBLE);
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
     * Location row; setData only passes through to Vh, so only the avatar is bound.
     */
    class LocationVh extends Vh {

        TextView titleText, addressText;
        ImageView mapView;

        public LocationVh(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            addressText = itemView.findViewById(R.id.address);
            mapView = itemView.findViewById(R.id.map);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
        }
    }

    /**
     * Own location row with long-press tagging and loading and failure marks.
     */
    class SelfLocationVh extends LocationVh {
        View loadingView, failIcon;
        View groupView;

        public SelfLocationVh(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingView = itemView.findViewById(R.id.loading);
            groupView = itemView.findViewById(R.id.group);
            groupView.setOnLongClickListener(mOnLongClickListener);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            super.setData(bean, position, payload);
            groupView.setTag(R.id.btn_copy, bean);
            if (bean.isLoading()) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.INVISIBLE);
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
     * 礼物消息
     */
    class GiftVh extends Vh {

        ImageView giftIcon;
        TextView giftName;
        TextView giftCount;

        /**
         * Finds the gift icon, name and count views.
         */
        public GiftVh(View itemView) {
            super(itemView);
            giftIcon = itemView.findViewById(R.id.gift_icon);
            giftName = itemView.findViewById(R.id.gift_name);
            giftCount = itemView.findViewById(R.id.gift_count);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            // Only the avatar binding from Vh runs here.
            super.setData(bean, position, payload);
        }
    }

    /**
     * 聊天消息
     */
    class ChatVh extends Vh {

        TextView textView;
        ImageView iconView;

        public ChatVh(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            iconView = itemView.findViewById(R.id.icon);
        }

        @Override
        void setData(ChatDataBean bean, int position, Object payload) {
            // Only the avatar binding from Vh runs here.
            super.setData(bean, position, payload);
        }
    }

    /**
     * Row shown for a revoked message (type 7).
     */
    class PromptVh extends RecyclerView.ViewHolder {
        TextView contentText;

        public PromptVh(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }

        void bind(ChatDataBean bean) {
            // The direction picks the wording: "to_service" shows prompt 0 and any other value
            // shows prompt 1.
            int resId = "to_service".equals(bean.getDirection()) ? R.string.chat_msg_prompt_0 :
                    R.string.chat_msg_prompt_1;
            contentText.setText(resId);
        }
    }

    /**
     * Time-separator row created for type 8 entries by insertItem.
     */
    class TimeVh extends RecyclerView.ViewHolder {

        TextView timeText;

        public TimeVh(@NonNull View itemView) {
            super(itemView);
            // The inflated layout's root is itself the TextView, so no lookup is needed.
            timeText = (TextView) itemView;
        }

        void bind(ChatDataBean bean) {
            // The stored seconds are scaled to milliseconds for formatting.
            timeText.setText(ImDateUtil.getTimestampString(bean.getTimestamp() * 1000));
        }
    }

    /**
     * Callbacks to the hosting screen. onVoiceStartPlay gets the local clip after the animation
     * has started. onVoiceStopPlay fires on a second tap or on revoking the playing clip, but not
     * from stopVoiceAnim.
     */
    public interface ActionListener {
        void onVoiceStartPlay(File file);

        void onVoiceStopPlay();

        void onImageClick(ChatDataBean bean);

        void onGoodsClick(ChatDataBean bean);
    }
}
