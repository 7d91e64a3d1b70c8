/*
 * Shows a centred dialog for greeting many users at once: the user picks a text or voice greeting
 * from the lists in the passed-in SayhiOnekeyBean, then sends it. Clicks move the dialog between
 * three panels (notice, choose type, content list), tracked in status and drawn by setStatus.
 * Adapter clicks store the picked greeting in mSayHelloBean and enable the send button. Sending
 * asks "dazhaohu/check" for the recipients and sends one IM message to each; voice greetings first
 * get a local audio file from loadVoice. It then reports the comma-joined ids to "dazhaohu/send"
 * and opens MessageActivity.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.ImMessageBean;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.model.SayhelloSendBean;
import com.syravan.module.model.SayhiOnekeyBean;
import com.syravan.module.net.DownloadFileResultCallback;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.MessageActivity;
import com.syravan.module.ui.activity.SayHelloAddActivity;
import com.syravan.module.ui.activity.StrikeConverVoiceActivity;
import com.syravan.module.ui.adapter.SayHelloOneKeyAdapter;
import com.syravan.module.ui.adapter.StrikeConverVoiceOneKeyAdapter;
import com.syravan.module.ui.interfaces.SendMsgResultCallback;
import com.syravan.module.ui.utils.ImMessageUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.UserUtils;

import java.io.File;

import okhttp3.Request;

/**
 * The lint suppression covers signRewardClick, which switches on R.id values that lint does not
 * treat as constants.
 */
@SuppressLint("NonConstantResourceId")
public class SayHiOneKeyDialogFragment extends BaseDialogFragment {

    /**
     * Root layout whose size initView sets from the screen width.
     */
    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    /**
     * Send button; it is enabled only after an adapter click sets mSayHelloBean, and every
     * setStatus call disables it again.
     */
    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;
    /**
     * Label and two indicators that setStatus swaps between the choose state and the
     * back-to-choose state.
     */
    @BindView(R.id.sign_reward_dialog_select)
    TextView sign_reward_dialog_select;
    @BindView(R.id.sign_reward_dialog_select_iv1)
    View sign_reward_dialog_select_iv1;
    @BindView(R.id.sign_reward_dialog_select_iv2)
    View sign_reward_dialog_select_iv2;

    /**
     * Headline that initView fills with the recipient count from the bean.
     */
    @BindView(R.id.dialog_sayhi_onekey_tv_online)
    TextView dialog_sayhi_onekey_tv_online;
    /**
     * Its text names what the add screen will create (text or voice), and clicking it opens that
     * screen.
     */
    @BindView(R.id.dialog_sayhi_onekey_tv_inter)
    TextView dialog_sayhi_onekey_tv_inter;
    /**
     * One list shared by both adapters; the type buttons swap which adapter it shows.
     */
    @BindView(R.id.dialog_sayhi_onekey_recyclerview)
    RecyclerView dialog_sayhi_onekey_recyclerview;
    /**
     * Notice, choose and content panels; each branch of setStatus shows exactly one of them.
     */
    @BindView(R.id.dialog_sayhi_onekey_ll_notic)
    View dialog_sayhi_onekey_ll_notic;
    @BindView(R.id.dialog_sayhi_onekey_ll_choose)
    View dialog_sayhi_onekey_ll_choose;
    @BindView(R.id.dialog_sayhi_onekey_ll_content)
    View dialog_sayhi_onekey_ll_content;
    /**
     * Shown only when the chosen type's list is empty.
     */
    @BindView(R.id.dialog_sayhi_onekey_tv_nodata)
    View dialog_sayhi_onekey_tv_nodata;

    /**
     * Panel index: 0 notice, 1 choose type, 2 content list.
     */
    private int status = 0;
    /**
     * Payload from the constructor; if it is null, initView dismisses the dialog.
     */
    private SayhiOnekeyBean mSayhiOnekeyBean;
    /**
     * Player handed to the voice adapter and released in onDestroy.
     */
    private VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    private SayHelloOneKeyAdapter mSayHelloOneKeyAdapter;
    private StrikeConverVoiceOneKeyAdapter mStrikeConverVoiceOneKeyAdapter;
    /**
     * Greeting the user has picked; null means nothing may be sent.
     */
    private SayHelloBean mSayHelloBean;
    /**
     * True for the text list, false for voice; it decides the send path and which add screen
     * opens.
     */
    private boolean selectText;

    /**
     * A fragment built through this constructor has no payload, so initView dismisses it at once.
     */
    public SayHiOneKeyDialogFragment() {
    }

    /**
     * Not cancelable, so only the dismiss button or the add link closes the dialog.
     */
    public SayHiOneKeyDialogFragment(FragmentActivity activity, SayhiOnekeyBean mSayhiOnekeyBean) {
        super(Gravity.CENTER, activity);
        setCancelable(false);
        this.mSayhiOnekeyBean = mSayhiOnekeyBean;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String str) {

    }

    /**
     * Reports which greeting went to which comma-joined recipients; both callbacks are empty, so
     * the outcome never reaches the UI. It runs after the IM sends have started, without waiting
     * for them to finish.
     */
    final void sendComplete(final SayHelloBean sayHelloBean, String touids) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", sayHelloBean.getId());
        params.putExtraParams("touids", touids);
        OkHttp3.getInstance(activity).postAsyncHttp("dazhaohu/send", params.generateParamsJson(), new ResultCallback() {

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * Shows a wait dialog, asks the server for the recipients of this greeting, then sends the
     * text returned in the response, not the local bean's text. For example, touids a, b and c
     * give three sendTextMsg calls and the id string "a,b,c".
     */
    private void sendText(final SayHelloBean sayHelloBean) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", sayHelloBean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String e) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(e);
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                // The wait dialog is already gone; on an empty body nothing is sent and no screen
                // opens.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                StringBuffer ids = new StringBuffer();
                SayhelloSendBean sayhelloSend = HttpUtils.getGson().fromJson(response, SayhelloSendBean.class);
                for (int i = 0; i < sayhelloSend.touids.size(); i++) {
                    sendTextMsg(sayhelloSend.touids.get(i).uid, sayhelloSend.content.getContent());
                    ids.append(sayhelloSend.touids.get(i).uid);
                    // Adds a comma after every id except the last, so the string has no trailing
                    // separator.
                    if (i != sayhelloSend.touids.size() - 1) {
                        ids.append(",");
                    }
                }
                sendComplete(sayHelloBean,ids.toString());
                // Opens the message list straight away, while the IM sends may still be in
                // progress.
                Intent intent = new Intent(activity, MessageActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Builds and sends one text message; a failure shows a toast for that recipient, so several
     * failures show several toasts.
     */
    private void sendTextMsg(String mToUid, String content) {
        ImMessageBean message = ImMessageUtil.getInstance().createTextMessage(mToUid, content);
        if (message == null) {
            ToastUtil.show(R.string.im_msg_send_failed);
            return;
        }

        ImMessageUtil.getInstance().sendMessage(mToUid, message, new SendMsgResultCallback() {
            @Override
            public void onSendFinish(boolean success) {
                if(!success){
                    ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                }
            }
        });
    }

    /**
     * Same check request as sendText, but no message goes out until loadVoice has supplied a local
     * audio file.
     */
    private void sendVoice(final SayHelloBean sayHelloBean) {
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("messid", sayHelloBean.getId());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/check", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String e) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(e);
            }

            @Override
            public void onResponse(String response) {
                WaitDialogUtils.dismissDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                // Parsed before the download starts so the download callback can loop over the
                // recipients.
                final SayhelloSendBean sayhelloSend = HttpUtils.getGson().fromJson(response, SayhelloSendBean.class);
                loadVoice(sayHelloBean, new DownloadFileResultCallback() {

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // On a download failure no message is sent, sendComplete is not called and
                        // no screen opens.
                        ToastUtil.show(LanguageUtil.getString(R.string.voice_send_error));
                    }

                    @Override
                    public void onResponse(File response) {
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < sayhelloSend.touids.size(); i++) {
                            // Every recipient gets the same local file and the duration from the
                            // bean.
                            sendVoiceMsg(sayhelloSend.touids.get(i).uid, response, sayHelloBean.getAudio_length());
                            ids.append(sayhelloSend.touids.get(i).uid);
                            if (i != sayhelloSend.touids.size() - 1) {
                                ids.append(",");
                            }
                        }
                        sendComplete(sayHelloBean,ids.toString());
                        Intent intent = new Intent(activity, MessageActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }

    final void sendVoiceMsg(String mToUid, File localPath, long times) {
        // Returns null when the message cannot be built; that case shows a toast and skips the
        // send.
        ImMessageBean message = ImMessageUtil.getInstance().createVoiceMessage(mToUid, localPath, times);//发文件数据
        if (message == null) {
            ToastUtil.show(R.string.im_msg_send_failed);
            return;
        }

        ImMessageUtil.getInstance().sendMessage(mToUid, message, new SendMsgResultCallback() {
            @Override
            public void onSendFinish(boolean success) {
                if(!success){
                    ToastUtil.show(LanguageUtil.getString(R.string.im_msg_send_failed));
                }
            }
        });
    }

    /**
     * Gives the callback a local copy of the greeting's audio, using getContent() as the download
     * URL and a cache file named from its MD5 plus ".m4a". A cached file is returned at once on
     * the caller's thread; otherwise the file is downloaded and the result is posted to the UI
     * thread.
     */
    final void loadVoice(final SayHelloBean sayHelloBean, final DownloadFileResultCallback callback) {
        File directory = new File(FileManager.getmusic());
        // Creates the cache directory first so the download has somewhere to write.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The same URL always maps to the same file name, so repeat sends of one greeting reuse
        // the download.
        String filename = UserUtils.MD5(sayHelloBean.getContent()) + ".m4a";
        String absolutePath = FileManager.getmusic();
        final File targetFile = new File(directory, filename);
        // A cached file skips the network entirely.
        if (targetFile.exists()) {
            callback.onResponse(targetFile);
        } else {
            OkHttp3.getInstance(activity).downloadFile(sayHelloBean.getContent(), absolutePath, filename, new DownloadFileResultCallback() {

                @Override
                public void onFailure(final Request request, final Exception e) {
                    // Runs the caller's callback on the main thread, whatever thread downloadFile
                    // reports on, because the callers show toasts and start activities.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e);
                            // Deletes anything left at the target path, so the exists() check does
                            // not later treat it as a finished download.
                            targetFile.delete();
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

    @Override
    public int initContentView() {
        return R.layout.dialog_sayhi_onekey;
    }

    /**
     * All three branches clear mSayHelloBean and disable the send button, so a pick never survives
     * a panel change. Only status 2 switches the label to "back" and swaps the indicators. Any
     * other value changes nothing.
     */
    private void setStatus(int status) {
        switch (status) {
            case 0:
                dialog_sayhi_onekey_ll_notic.setVisibility(View.VISIBLE);
                dialog_sayhi_onekey_ll_choose.setVisibility(View.GONE);
                dialog_sayhi_onekey_ll_content.setVisibility(View.GONE);
                sign_reward_dialog_select.setText(LanguageUtil.getString(R.string.sayhi_select));
                sign_reward_dialog_select_iv1.setVisibility(View.INVISIBLE);
                sign_reward_dialog_select_iv2.setVisibility(View.VISIBLE);
                mSayHelloBean = null;
                signWatchTv.setEnabled(false);
                break;
            case 1:
                dialog_sayhi_onekey_ll_notic.setVisibility(View.GONE);
                dialog_sayhi_onekey_ll_choose.setVisibility(View.VISIBLE);
                dialog_sayhi_onekey_ll_content.setVisibility(View.GONE);
                sign_reward_dialog_select.setText(LanguageUtil.getString(R.string.sayhi_select));
                sign_reward_dialog_select_iv1.setVisibility(View.INVISIBLE);
                sign_reward_dialog_select_iv2.setVisibility(View.VISIBLE);
                mSayHelloBean = null;
                signWatchTv.setEnabled(false);
                break;
            case 2:

                dialog_sayhi_onekey_ll_notic.setVisibility(View.GONE);
                dialog_sayhi_onekey_ll_choose.setVisibility(View.GONE);
                dialog_sayhi_onekey_ll_content.setVisibility(View.VISIBLE);
                sign_reward_dialog_select.setText(LanguageUtil.getString(R.string.back_select));
                sign_reward_dialog_select_iv1.setVisibility(View.VISIBLE);
                sign_reward_dialog_select_iv2.setVisibility(View.INVISIBLE);
                mSayHelloBean = null;
                signWatchTv.setEnabled(false);
                break;
        }
    }

    @Override
    public void initView() {
        if (mSayhiOnekeyBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Width is the screen width minus 70dp and height is 7/6 of that width. For example, a
        // 1080px screen at density 3 gives 1080 - 210 = 870 wide and 870 * 7 / 6 = 1015 high.
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 70.0F);
        int screenheight = screenWidth * 7 / 6;
        ViewGroup.LayoutParams layoutParams = signLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenheight;
        signLayout.setLayoutParams(layoutParams);

        // Html.fromHtml shows the count in the font colour and the rest as plain text.
        String html = "批量给<font color=\"#E7554F\">" + mSayhiOnekeyBean.getNum() + "</font>位打招呼!";
        dialog_sayhi_onekey_tv_online.setText(Html.fromHtml(html));

        mVoiceMediaPlayerUtil = new VoiceMediaPlayerUtil(activity);
        mSayHelloOneKeyAdapter = new SayHelloOneKeyAdapter(activity, mSayhiOnekeyBean.getText());
        // Both adapters report a click the same way: they store the greeting and enable sending.
        mSayHelloOneKeyAdapter.setOnClickCallback(new SayHelloOneKeyAdapter.OnClickCallback() {

            @Override
            public void onClick(SayHelloBean data) {
                mSayHelloBean = data;
                signWatchTv.setEnabled(true);
            }
        });
        mStrikeConverVoiceOneKeyAdapter = new StrikeConverVoiceOneKeyAdapter(activity, mSayhiOnekeyBean.getYuyin(), mVoiceMediaPlayerUtil);
        mStrikeConverVoiceOneKeyAdapter.setOnClickCallback(new StrikeConverVoiceOneKeyAdapter.OnClickCallback() {

            @Override
            public void onClick(SayHelloBean data) {
                mSayHelloBean = data;
                signWatchTv.setEnabled(true);
            }
        });
        // The layout manager is set once here; the adapter is attached later, when the user picks
        // a type.
        dialog_sayhi_onekey_recyclerview.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.stopPlay();
            mVoiceMediaPlayerUtil.destroy();
            mVoiceMediaPlayerUtil = null;
        }
    }

    @OnClick({R.id.sign_reward_dialog_dismiss, R.id.sign_reward_dialog_watchTv,
            R.id.dialog_sayhi_onekey_ll_back, R.id.dialog_sayhi_onekey_tv_sayhi,
            R.id.dialog_sayhi_onekey_tv_voice, R.id.dialog_sayhi_onekey_tv_inter})
    public void signRewardClick(View view) {
        switch (view.getId()) {
            case R.id.sign_reward_dialog_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.sign_reward_dialog_watchTv:
                // The two checks cannot both pass because they test opposite selectText values;
                // both need a picked greeting.
                if (selectText && mSayHelloBean!=null) {
                    sendText(mSayHelloBean);
                }
                if (!selectText && mSayHelloBean!=null) {
                    sendVoice(mSayHelloBean);
                }
                break;
            case R.id.dialog_sayhi_onekey_ll_back:
                // From the notice panel this moves forward to the choose panel; anywhere else it
                // steps back one, so 2 goes to 1 and 1 goes to 0.
                if (status == 0) {
                    setStatus(++status);
                } else {
                    setStatus(--status);
                }
                break;
            case R.id.dialog_sayhi_onekey_tv_sayhi:
                // The flag is set before the status moves from choose (1) to content (2), so the
                // send button knows which path to take.
                selectText = true;
                setStatus(++status);
                // Clears old row selections to match mSayHelloBean, which setStatus has just
                // cleared.
                for (SayHelloBean sayHelloBean : mSayhiOnekeyBean.getText()) {
                    sayHelloBean.select = false;
                }
                dialog_sayhi_onekey_recyclerview.setAdapter(mSayHelloOneKeyAdapter);
                mSayHelloOneKeyAdapter.notifyDataSetChanged();
                dialog_sayhi_onekey_tv_inter.setText(LanguageUtil.getString(R.string.add_say_hello));
                // An empty list shows the no-data notice instead of blank space.
                if (mSayhiOnekeyBean.getText().isEmpty()) {
                    dialog_sayhi_onekey_tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    dialog_sayhi_onekey_tv_nodata.setVisibility(View.GONE);
                }
                break;
            case R.id.dialog_sayhi_onekey_tv_voice:
                selectText = false;
                setStatus(++status);
                // Same reset for the voice list before its adapter is attached.
                for (SayHelloBean yuyin : mSayhiOnekeyBean.getYuyin()) {
                    yuyin.select = false;
                }
                dialog_sayhi_onekey_recyclerview.setAdapter(mStrikeConverVoiceOneKeyAdapter);
                mSayHelloOneKeyAdapter.notifyDataSetChanged();
                dialog_sayhi_onekey_tv_inter.setText(LanguageUtil.getString(R.string.strike_conver_voice_add));
                if (mSayhiOnekeyBean.getYuyin().isEmpty()) {
                    dialog_sayhi_onekey_tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    dialog_sayhi_onekey_tv_nodata.setVisibility(View.GONE);
                }
                break;
            case R.id.dialog_sayhi_onekey_tv_inter:
                // Opens the add screen for whichever type was last chosen, then closes this
                // dialog.
                if (selectText) {
                    activity.startActivity(new Intent(activity, SayHelloAddActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, StrikeConverVoiceActivity.class));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}
