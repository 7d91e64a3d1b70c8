/*
 * Shows a list of voice greetings, one row per bean, each with an editable description, a bar
 * whose width scales with clip length, a play control and a send button. Tapping the bar resolves
 * the clip to a cached local file, then toggles playback through one shared VoiceMediaPlayerUtil.
 * mAnimationDrawable tracks the row whose play animation is current, so starting one row stops the
 * previous one. Send asks the server for recipient uids, sends the clip to each as an IM voice
 * message, reports the uids back, then opens MessageActivity. Long-press deletes after a confirm
 * dialog, and the edit/save pair changes the description locally and on the server.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.model.SayhelloSendBean;
import com.syravan.module.net.DownloadFileResultCallback;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.StrikeConverVoiceActivity;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.util.List;

import okhttp3.Request;

public class StrikeConverVoiceAdapter extends BaseRecAdapter<SayHelloBean, StrikeConverVoiceAdapter.ViewHolder> {

    /**
     * Play animation of the row playing now or last played, shared across all rows. It stays null
     * until the first playback.
     */
    AnimationDrawable mAnimationDrawable;
    /**
     * Player supplied by the caller. setPlayListener takes over its action listener.
     */
    VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;

    public StrikeConverVoiceAdapter(Activity activity, List<SayHelloBean> datas, VoiceMediaPlayerUtil voiceMediaPlayerUtil) {
        super(datas, activity);
        this.mVoiceMediaPlayerUtil = voiceMediaPlayerUtil;
        // Registers the end listener at construction, so the animation also stops when a clip ends
        // on its own.
        setPlayListener();
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_strike_cinver_voice));
    }

    /**
     * Asks the server to delete the greeting by id behind a wait dialog, and removes the bean from
     * the list only on success. When that empties the list, the host activity is cast to
     * StrikeConverVoiceActivity and told to reload its data.
     */
    private void delete(SayHelloBean bean) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("id", bean.getId());

        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/del", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                // Both callbacks dismiss the wait dialog first, so it never outlives the request.
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                list.remove(bean);
                notifyDataSetChanged();
                if (list.isEmpty()) {
                    ((StrikeConverVoiceActivity) activity).initData();
                }
            }
        });
    }

    /**
     * Shows a confirm dialog. delete runs only when the user confirms, and closing the dialog does
     * nothing.
     */
    private void deleteDialog(SayHelloBean bean) {
        PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.delete_strike_voice_content), LanguageUtil.getString(R.string.delete_sayhello_content), new PublicDialog.OnPublicListener() {
            @Override
            public void onClickConfirm(boolean isSure) {
                if (isSure) {
                    delete(bean);
                }
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Resolves a bean's clip to a local file. The cache name is the MD5 of the bean's content plus
     * .m4a, so the same content maps to the same file and later calls skip the download. A cached
     * file is passed back synchronously, before this method returns.
     */
    final void loadVoice(SayHelloBean bean, DownloadFileResultCallback callback) {
        File file = new File(FileManager.getmusic());
        // Creates the cache directory on first use so the download has somewhere to write.
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = UserUtils.MD5(bean.getContent()) + ".m4a";
        String fileDir = FileManager.getmusic();
        File voiceFile = new File(file, name);
        if (voiceFile.exists()) {
            callback.onResponse(voiceFile);
        } else {
            OkHttp3.getInstance(activity).downloadFile(bean.getContent(), fileDir, name, new DownloadFileResultCallback() {
                @Override
                public void onFailure(final Request request, final Exception e) {
                    // Download callbacks are re-posted to the UI thread because the callers touch
                    // views and show toasts.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e);
                            // Removes any partial file, so the exists() check above won't later
                            // treat it as a finished cached clip.
                            voiceFile.delete();
                        }
                    });
                }

                @Override
                public void onResponse(final File response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                }
            });
        }
    }

    /**
     * Two-step send. dazhaohu/check returns this greeting's recipients, then the clip is resolved
     * locally and sent to each of them.
     */
    private void send(SayHelloBean bean) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", bean.getId());

        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(ex);
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // An empty reply ends the flow silently, with no toast.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // The parsed touids list drives both the IM sends and the uid list reported back
                // to the server.
                SayhelloSendBean sendBean = HttpUtils.getGson().fromJson(response, SayhelloSendBean.class);
                loadVoice(bean, new DownloadFileResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtil.show(LanguageUtil.getString(R.string.voice_send_error));
                    }

                    @Override
                    public void onResponse(final File file) {
                        StringBuffer buffer = new StringBuffer();
                        // With three recipient uids, three voice messages go out and the buffer
                        // reads uid1,uid2,uid3. The comma is skipped after the last index.
                        for (int i = 0; i < sendBean.touids.size(); i++) {
                            sendMsg(sendBean.touids.get(i).uid, file, bean.getAudio_length());
                            buffer.append(sendBean.touids.get(i).uid);
                            if (i != (sendBean.touids.size() - 1)) {
                                buffer.append(",");
                            }
                        }
                        // The report and the navigation happen as soon as the sends are issued,
                        // without waiting for their results. Those results arrive separately
                        // through sendMsg's callback.
                        sendComplete(bean, buffer.toString());
                        Intent intent = new Intent(activity, MessageActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Tells the server which uids the greeting went to. Both success and failure are ignored.
     */
    final void sendComplete(SayHelloBean bean, String uids) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", bean.getId());
        params.putExtraParams("touids", uids);
        OkHttp3.getInstance(activity).postAsyncHttp("dazhaohu/send",
                params.generateParamsJson(), new ResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                    }
                });
    }

    /**
     * Builds and sends one IM voice message. Either a null message from createVoiceMessage or a
     * failed send shows the failure toast, so several failing recipients mean several toasts.
     */
    final void sendMsg(String mToUid, File file, long length) {
        ImMessageBean bean = ImMessageUtil.getInstance().createVoiceMessage(mToUid, file, length);

        if (null == bean) {
            ToastUtil.show(R.string.im_msg_send_failed);
            return;
        }
        ImMessageUtil.getInstance().sendMessage(mToUid, bean, new SendMsgResultCallback() {
            @Override
            public void onSendFinish(boolean success) {
                if (!success) {
                    ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                }
            }
        });
    }

    /**
     * Pushes the bean's edited description to the server. Both callbacks are empty, so the user
     * never hears about the outcome.
     */
    private void update(SayHelloBean bean) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", bean.getId());
        params.putExtraParams("des", bean.getDes());
        OkHttp3.getInstance(activity).postAsyncHttp("dazhaohu/updes", params.generateParamsJson(),
                new ResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                    }
                });
    }

    /**
     * Replaces the player's action listener. Only the end event is handled, and it stops whichever
     * animation is current.
     */
    public void setPlayListener() {

        mVoiceMediaPlayerUtil.setActionListener(new VoiceMediaPlayerUtil.ActionListener() {
            @Override
            public void onPlayEnd() {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.stop();
                }
            }
        });
    }

    /**
     * Stops audio and the current animation. mAnimationDrawable keeps its value, so a later tap
     * still compares against it.
     */
    public void stopPlay() {
        mVoiceMediaPlayerUtil.stopPlay();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Binds one row and wires all its listeners. Rows are reused, so every call first resets the
     * edit controls to hidden and the text field to read-only.
     */
    @Override
    public void onHolder(final ViewHolder viewHolder, final SayHelloBean bean, int position) {
        viewHolder.item_userview_tv_content.setText(bean.getDes());
        ViewGroup.LayoutParams params = viewHolder.item_strike_conver_voice_ll.getLayoutParams();
        // Width is two thirds of the screen, scaled by clip length over 12 seconds. On a 1080 px
        // screen, a 6000 ms clip gives 1080*2/3 = 720, 720*6000 = 4320000, and 4320000/12000 = 360
        // px. Nothing caps it, so a clip over 12 s is wider than two thirds of the screen.
        params.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 2 / 3 * bean.getAudio_length() / (12 * 1000));
        viewHolder.item_strike_conver_voice_ll.setLayoutParams(params);
        viewHolder.item_strike_conver_voice_iv_bg.setVisibility(View.INVISIBLE);
        viewHolder.item_strike_conver_voice_iv_tv_save.setVisibility(View.INVISIBLE);
        viewHolder.item_userview_tv_content.setEnabled(false);
        viewHolder.item_userview_tv_content.setClickable(false);

        // Shows whole seconds followed by a double-quote mark. For example, 6500 ms is divided by
        // 1000, truncates to 6, and shows 6".
        viewHolder.item_voice_record_tv_time.setText(bean.getAudio_length() / 1000 + "\"");
        // The play icon's drawable must be an AnimationDrawable, or this cast fails. It is
        // captured as final so the click callbacks act on this row's own animation.
        final AnimationDrawable drawable = (AnimationDrawable) viewHolder.dialog_voice_record_iv_play.getDrawable();

        // Status 1 selects one label and any other status selects the other. The send click below
        // acts only on status 1.
        if (bean.getStatus() == 1) {
            viewHolder.item_sayhello_tv_send.setText(LanguageUtil.getString(R.string.used));
        } else {
            viewHolder.item_sayhello_tv_send.setText(LanguageUtil.getString(R.string.video_status_verify));
        }

        viewHolder.item_strike_conver_voice_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner shows while the clip is resolved, and both callbacks hide it again.
                viewHolder.loading.setVisibility(View.VISIBLE);
                loadVoice(bean, new DownloadFileResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (mAnimationDrawable != null) {
                            mAnimationDrawable.stop();
                        }
                        drawable.stop();
                        viewHolder.loading.setVisibility(View.INVISIBLE);
                        ToastUtil.show(LanguageUtil.getString(R.string.voice_play_error));
                    }

                    @Override
                    public void onResponse(File file) {
                        viewHolder.loading.setVisibility(View.INVISIBLE);
                        // Tapping the row that is already playing stops it. Any other tap stops
                        // the previous clip and animation, plays this file, and makes this row's
                        // animation the current one.
                        if (mAnimationDrawable == drawable && mVoiceMediaPlayerUtil.isStarted()) {
                            mVoiceMediaPlayerUtil.stopPlay();
                            mAnimationDrawable.stop();
                        } else {
                            if (mAnimationDrawable != null) {
                                mAnimationDrawable.stop();
                            }
                            // Stopping first ensures only one clip plays through the shared
                            // player.
                            mVoiceMediaPlayerUtil.stopPlay();
                            mVoiceMediaPlayerUtil.startPlay(file.getPath());
                            drawable.start();
                            mAnimationDrawable = drawable;
                        }
                    }
                });
            }
        });

        viewHolder.item_sayhello_tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getStatus() != 1) {
                    return;
                }
                // Playback stops before sending so the shared player is idle.
                stopPlay();
                send(bean);
            }
        });

        // The text field itself ignores long-press, while the bar and the whole row both open the
        // delete dialog.
        viewHolder.item_userview_tv_content.setLongClickable(false);
        viewHolder.item_strike_conver_voice_ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteDialog(bean);
                return true;
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteDialog(bean);
                return true;
            }
        });

        // Edit reveals the save control and its background and makes the text editable. Nothing
        // reaches the server until save.
        viewHolder.item_strike_conver_voice_iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.item_strike_conver_voice_iv_bg.setVisibility(View.VISIBLE);
                viewHolder.item_strike_conver_voice_iv_tv_save.setVisibility(View.VISIBLE);
                viewHolder.item_userview_tv_content.setEnabled(true);
                viewHolder.item_userview_tv_content.setClickable(true);
            }
        });

        viewHolder.item_strike_conver_voice_iv_tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is refused with a toast, and the row stays in edit mode.
                String content = viewHolder.item_userview_tv_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(LanguageUtil.getString(R.string.local_editDescription));
                    return;
                }
                bean.setDes(content);
                // notifyDataSetChanged rebinds the rows, and onHolder resets each one to read-only
                // with the new description.
                notifyDataSetChanged();
                update(bean);
                viewHolder.item_strike_conver_voice_iv_bg.setVisibility(View.INVISIBLE);
                viewHolder.item_strike_conver_voice_iv_tv_save.setVisibility(View.INVISIBLE);
                viewHolder.item_userview_tv_content.setEnabled(false);
                viewHolder.item_userview_tv_content.setClickable(false);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        /**
         * Bound to the item_sayhello_tv_content id despite its field name, and holds the
         * description text.
         */
        @BindView(R.id.item_sayhello_tv_content)
        EditText item_userview_tv_content;

        @BindView(R.id.item_strike_conver_voice_iv_bg)
        View item_strike_conver_voice_iv_bg;

        @BindView(R.id.item_strike_conver_voice_iv_tv_save)
        View item_strike_conver_voice_iv_tv_save;

        @BindView(R.id.item_strike_conver_voice_iv_edit)
        View item_strike_conver_voice_iv_edit;

        @BindView(R.id.item_sayhello_tv_send)
        TextView item_sayhello_tv_send;

        @BindView(R.id.item_voice_record_tv_time)
        TextView item_voice_record_tv_time;

        @BindView(R.id.dialog_voice_record_iv_play)
        ImageView dialog_voice_record_iv_play;

        @BindView(R.id.item_strike_conver_voice_ll)
        LinearLayout item_strike_conver_voice_ll;

        @BindView(R.id.loading)
        View loading;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
