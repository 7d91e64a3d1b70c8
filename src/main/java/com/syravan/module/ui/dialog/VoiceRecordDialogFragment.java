/*
 * Lets the user record a voice clip in a bottom dialog, replay it and send it. The
 * RecordVideoButton callbacks start and stop the shared MediaRecordUtil, and taps on the clip
 * bubble toggle playback through VoiceMediaPlayerUtil. Confirming uploads the file with OkHttp3
 * and saves the returned url and md5key. It then posts them to "dazhaohu/add" on the UI thread,
 * and on success renames the file after the MD5 of the url and fires the Complete listener.
 * mRecordVoiceFile and mRecordVoiceDuration are the state that the record, playback, cancel and
 * upload steps all share.
 */
package com.syravan.module.ui.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.model.UpFileBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.net.ResultCallback;
import com.syravan.module.ui.activity.StrikeConverVoiceActivity;
import com.syravan.module.ui.utils.MediaRecordUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.ui.view.RecordVideoButton;
import com.syravan.module.utils.DateUtils;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.UserUtils;

import java.io.File;

import okhttp3.Request;

public class VoiceRecordDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private MediaRecordUtil mMediaRecordUtil;
    private VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    /**
     * Optional listener, called only after the dazhaohu/add request succeeds; it may stay null.
     */
    private Complete complete;
    /**
     * Host activity, used as the Context for requests, wait dialogs and screen size; onDestroy
     * also casts it to StrikeConverVoiceActivity.
     */
    FragmentActivity activity;
    /**
     * 录音文件
     */
    private File mRecordVoiceFile;
    /**
     * 录音时长
     */
    private long mRecordVoiceDuration;
    /**
     * Playback bubble: tapping it toggles playback, and stopRecordVoice shows it and sizes its
     * width by clip length.
     */
    private View item_strike_conver_voice_ll;
    private TextView item_voice_record_tv_time;
    private ImageView mIvPlay;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Remote url from a successful upload; submit sends it as content and hashes it to name the
     * stored file.
     */
    String videoUrl;
    /**
     * Key returned with the upload, passed on unchanged as md5key to dazhaohu/add.
     */
    String md5key;

    /**
     * Takes the host activity plus player and recorder helpers supplied by the caller, so playback
     * state is shared with anything else using the same VoiceMediaPlayerUtil.
     */
    public VoiceRecordDialogFragment(FragmentActivity context, VoiceMediaPlayerUtil mVoiceMediaPlayerUtil, MediaRecordUtil mMediaRecordUtil) {
        this.activity = context;
        this.mVoiceMediaPlayerUtil = mVoiceMediaPlayerUtil;
        this.mMediaRecordUtil = mMediaRecordUtil;
    }

    @Override
    protected boolean isDismissible() {
        return true;
    }

    @Override
    protected int getDialogTheme() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_record;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        item_strike_conver_voice_ll = findView(R.id.item_strike_conver_voice_ll);
        item_voice_record_tv_time = (TextView) findView(R.id.item_voice_record_tv_time);
        mIvPlay = (ImageView) findView(R.id.dialog_voice_record_iv_play);
        // The play icon's drawable in the layout must be an AnimationDrawable or this cast fails;
        // it is started and stopped to mirror playback.
        mAnimationDrawable = (AnimationDrawable) mIvPlay.getDrawable();
        RecordVideoButton recordVideoButton = (RecordVideoButton) findView(R.id.recordButton);
        recordVideoButton.setProgressColor(getResources().getColor(R.color.white));
        recordVideoButton.setInnerCircleColor(getResources().getColor(R.color.red));
        recordVideoButton.setAnnulusColor(getResources().getColor(R.color.pink));
        // Pressing the record button starts recording and finishing it stops recording; the result
        // code passed to OnFinish is not examined.
        recordVideoButton.setOnRecordListener(new RecordVideoButton.OnRecordListener() {
            @Override
            public void OnFinish(int resultCode) {
                stopRecordVoice();
            }

            @Override
            public void OnRecordStartClick() {
                startRecordVoice();
            }
        });
        findView(R.id.dialog_voice_record_cancel).setOnClickListener(this);
        findView(R.id.dialog_voice_record_ok).setOnClickListener(this);

        item_strike_conver_voice_ll.setOnClickListener(this);

        // Stops the play animation when a clip ends on its own, so the icon does not keep running.
        mVoiceMediaPlayerUtil.setActionListener(new VoiceMediaPlayerUtil.ActionListener() {
            @Override
            public void onPlayEnd() {
                mAnimationDrawable.stop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_voice_record_cancel:
                // Cancel stops any recording first, then deletes the file and resets the duration,
                // then closes the dialog.
                mMediaRecordUtil.stopRecord();
                deleteVoiceFile();
                dismiss();
                break;
            case R.id.item_strike_conver_voice_ll:
                // With no recorded file the tap does nothing; otherwise it toggles between
                // stopping and starting playback of that file, keeping the animation in step.
                if (mRecordVoiceFile != null) {
                    if (mVoiceMediaPlayerUtil.isStarted()) {
                        mVoiceMediaPlayerUtil.stopPlay();
                        mAnimationDrawable.stop();
                    } else {
                        mVoiceMediaPlayerUtil.startPlay(mRecordVoiceFile.getPath());
                        mAnimationDrawable.start();
                    }
                }
                break;
            case R.id.dialog_voice_record_ok:
                // Confirm needs a recorded file; a clip under two seconds was already deleted in
                // stopRecordVoice, so it also leads to the no-data toast.
                if (mRecordVoiceFile != null) {
                    upVoice(mRecordVoiceFile);
                } else {
                    ToastUtil.show(LanguageUtil.getString(R.string.record_voice_nodata));
                }

                break;
        }
    }

    /**
     * 删除语音文件
     */
    private void deleteVoiceFile() {
        // Deletes the file only if it exists on disk, but always clears the reference and the
        // duration, so later confirm or play taps see no recording.
        if (mRecordVoiceFile != null && mRecordVoiceFile.exists()) {
            mRecordVoiceFile.delete();
        }
        mRecordVoiceFile = null;
        mRecordVoiceDuration = 0;
    }

    /**
     * 停止录音
     */
    private void stopRecordVoice() {
        // The value from stopRecord is handled as milliseconds: it is shown divided by 1000, and
        // anything under 2000 counts as too short.
        mRecordVoiceDuration = mMediaRecordUtil.stopRecord();
        if (mRecordVoiceDuration < 2000) {
            ToastUtil.show(LanguageUtil.getString(R.string.im_record_audio_too_short));
            deleteVoiceFile();
        } else {
            item_strike_conver_voice_ll.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = item_strike_conver_voice_ll.getLayoutParams();
            // Width grows linearly with duration: screen width times 2/3, times duration, divided
            // by 12000; for a 1080 px screen and a 3000 ms clip that is 720 * 3000 / 12000 = 180
            // px.
            lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 2 / 3 * mRecordVoiceDuration / (60 * 200));
            item_strike_conver_voice_ll.setLayoutParams(lp);
            // Shows whole seconds followed by a double quote, so 3500 ms reads as 3".
            item_voice_record_tv_time.setText((mRecordVoiceDuration / 1000) + "\"");
            // Plays the clip back right after recording and starts the matching animation.
            mVoiceMediaPlayerUtil.startPlay(mRecordVoiceFile.getPath());
            mAnimationDrawable.start();
        }

    }

    /**
     * Second step of sending; it needs videoUrl and md5key set by upVoice. It posts type 1, the
     * url, the duration and a localized description. Errors are toasted and only close the wait
     * dialog, leaving this dialog open for another try.
     */
    final void submit(File file) {
        WaitDialogUtils.showDialog(activity,1);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", 1);
        params.putExtraParams("content", videoUrl);
        params.putExtraParams("audio_length", mRecordVoiceDuration);
        params.putExtraParams("des", LanguageUtil.getString(R.string.voice_p));
        params.putExtraParams("md5key", md5key);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/add", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                ToastUtil.show(ex);
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                // On success the local recording is moved into the music folder under the MD5 of
                // the returned url plus .m4a, a name that depends only on the url.
                String name = UserUtils.MD5(videoUrl) + ".m4a";
                File localfile = new File(FileManager.getmusic(), name);
                file.renameTo(localfile);
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(response);
                // The response text is toasted, then the dialog closes before the listener is
                // notified.
                dismiss();
                if (complete != null) {
                    complete.onComplete();
                }
            }
        });
    }

    /**
     * First step of sending: uploads the file under the form field "sayhello" to the api base url
     * read from ShareUitls plus Smsapi/uploadAudio.
     */
    private void upVoice(File file) {
        WaitDialogUtils.showDialog(activity,1);
        String url = ShareUitls.getString(activity, "apiurl", "") + "Smsapi/uploadAudio";
        OkHttp3.getInstance(activity).upFile(url, "sayhello", file, new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception ex) {
                // Upload failure only closes the wait dialog, with no message.
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                UpFileBean upFileBean = HttpUtils.getGson().fromJson(response, UpFileBean.class);
                // Only code 200 continues: url and md5key are saved, then submit runs on the UI
                // thread if the activity is still alive; any other code closes the wait dialog and
                // toasts the server message.
                if (upFileBean.getCode() == 200) {
                    videoUrl = upFileBean.getData().getUrl();
                    md5key = upFileBean.getData().getMd5key();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submit(file);
                            }
                        });
                    }
                } else {
                    WaitDialogUtils.dismissDialog();
                    ToastUtil.show(upFileBean.getMsg());
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mMediaRecordUtil.stopRecord();
            mVoiceMediaPlayerUtil.stopPlay();
            mRecordVoiceFile = null;
            ((StrikeConverVoiceActivity)activity).mStrikeConverVoiceAdapter.setPlayListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setComplete(Complete complete) {
        this.complete = complete;
    }

    public interface Complete{
        void onComplete();
    }

    /**
     * Stops any playback and its animation first, then creates a recorder if none was given. It
     * makes sure the music folder exists and records into a new .m4a file named after the current
     * time string.
     */
    public void startRecordVoice() {

        if (mVoiceMediaPlayerUtil != null) {
            mAnimationDrawable.stop();
            mVoiceMediaPlayerUtil.stopPlay();
        }
        if (mMediaRecordUtil == null) {
            mMediaRecordUtil = new MediaRecordUtil();
        }
        File dir = new File(FileManager.getmusic());
        if (!dir.exists())
            dir.mkdirs();
        mRecordVoiceFile = new File(dir, DateUtils.getCurTimeString() + ".m4a");
        mMediaRecordUtil.startRecord(mRecordVoiceFile.getAbsolutePath());
    }

}
