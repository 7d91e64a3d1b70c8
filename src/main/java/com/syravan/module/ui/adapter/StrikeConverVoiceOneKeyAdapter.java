/*
 * Shows a list of recorded voice greetings and lets the user play them and pick one as the active
 * greeting. Each row has a bar sized by clip length, a duration label and a status label. Tapping
 * a bar calls loadVoice, which returns a cached audio file or downloads one, and its callback then
 * drives the shared VoiceMediaPlayerUtil and the row's play animation. mAnimationDrawable holds
 * the animation of the clip last started, so starting another row stops it and tapping the same
 * row again stops playback. Tapping a status label moves the single selection kept in selectBean
 * and reports it through OnClickCallback.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.net.DownloadFileResultCallback;
import com.syravan.module.net.OkHttp3;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.ToastUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.utils.FileManager;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.UserUtils;

import java.io.File;
import java.util.List;

import okhttp3.Request;

public class StrikeConverVoiceOneKeyAdapter extends BaseRecAdapter<SayHelloBean,StrikeConverVoiceOneKeyAdapter.ViewHolder> {

    /**
     * The bean currently marked select, kept so its flag can be cleared when another row is
     * picked.
     */
    private SayHelloBean selectBean;

    VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;

    /**
     * setPlayListener runs here and dereferences the player, so voiceMediaPlayerUtil must not be
     * null.
     */
    public StrikeConverVoiceOneKeyAdapter(Activity activity, List<SayHelloBean> list, VoiceMediaPlayerUtil voiceMediaPlayerUtil){
        super(list,activity);
        mVoiceMediaPlayerUtil = voiceMediaPlayerUtil;
        setPlayListener();
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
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
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_strike_cinver_voice_onekey));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, SayHelloBean sayHelloBean, int position) {
        ViewGroup.LayoutParams lp0 = viewHolder.item_strike_conver_voice_ll.getLayoutParams();
        // Width grows with clip length: the screen width minus 218dp, scaled by
        // audio_length/12000, with a floor of 60dp. For example, a 1080px screen at density 3
        // leaves about 426px. A 6000 clip then gives 213px, which is above the 180px floor, while
        // a 1000 clip gives 35px and is raised to 180px.
        int minwd = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth()-ImageUtil.dp2px(activity,218f));
        int wd = (int) (minwd * sayHelloBean.getAudio_length()/12000);
        minwd = ImageUtil.dp2px(activity,60f);
        lp0.width = wd < minwd ? minwd : wd;
        viewHolder.item_strike_conver_voice_ll.setLayoutParams(lp0);


        // The length is divided by 1000 and followed by a double-quote mark, so 6000 shows as 6".
        viewHolder.item_voice_record_tv_time.setText((sayHelloBean.getAudio_length()/1000)+"\"");
        // The cast requires the play icon's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException during binding.
        AnimationDrawable drawable = (AnimationDrawable) viewHolder.dialog_voice_record_iv_play.getDrawable();

        // Status 1 rows show in-use or used depending on select; any other status shows the
        // verifying text.
        if (sayHelloBean.getStatus() == 1) {
            if (sayHelloBean.select)
                viewHolder.item_sayhello_tv_send.setText(LanguageUtil.getString(R.string.useing));
            else
                viewHolder.item_sayhello_tv_send.setText(LanguageUtil.getString(R.string.used));

        }else{
            viewHolder.item_sayhello_tv_send.setText(LanguageUtil.getString(R.string.video_status_verify));
        }

        viewHolder.item_strike_conver_voice_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The spinner is hidden again in both callbacks, so it stays visible only while the
               // file is being fetched.
               viewHolder.loading.setVisibility(View.VISIBLE);

                loadVoice(sayHelloBean, new DownloadFileResultCallback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        if(mAnimationDrawable != null)
                            mAnimationDrawable.stop();
                        drawable.stop();
                        viewHolder.loading.setVisibility(View.INVISIBLE);
                        ToastUtil.show(LanguageUtil.getString(R.string.voice_play_error));
                    }

                    @Override
                    public void onResponse(File response) {
                        viewHolder.loading.setVisibility(View.INVISIBLE);
                        // The same animation plus a running player means this row is already
                        // playing, so the tap stops it.
                        if(
                                mAnimationDrawable == drawable
                                &&
                                mVoiceMediaPlayerUtil.isStarted()
                        ){
                            mVoiceMediaPlayerUtil.stopPlay();
                            mAnimationDrawable.stop();
                        }
                        else{
                            // Otherwise the previous row's animation and audio are stopped before
                            // this file starts, so only one clip plays.
                            if(mAnimationDrawable != null)
                                mAnimationDrawable.stop();

                            mVoiceMediaPlayerUtil.stopPlay();
                            mVoiceMediaPlayerUtil.startPlay(response.getPath());
                            drawable.start();
                            mAnimationDrawable = drawable;
                        }

                    }
                });

            }
        });

        viewHolder.item_sayhello_tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 rows can be selected; taps on other rows are ignored.
                if(sayHelloBean.getStatus() != 1)return;

                if(selectBean != null)
                    selectBean.select = false;
                sayHelloBean.select = true;
                selectBean = sayHelloBean;
                // Rebinds every row, so both the old row and the new row refresh their labels.
                notifyDataSetChanged();
                if(mOnClickCallback != null)
                    mOnClickCallback.onClick(sayHelloBean);
            }
        });
    }


    //播放的语音
    AnimationDrawable mAnimationDrawable;

    /**
     * Looks up the clip in the music folder under the MD5 of its content plus .m4a. A hit calls
     * back at once on the caller's thread. A miss downloads to that same path and posts both
     * outcomes to the UI thread, because the callbacks change views.
     */
    final void loadVoice(SayHelloBean sayHelloBean, DownloadFileResultCallback callbackl){
        File file1 = new File(FileManager.getmusic());
        if(!file1.exists())
            file1.mkdirs();

        String cn = UserUtils.MD5(sayHelloBean.getContent());
        String realName = cn + ".m4a";
        File playFile = new File(file1,realName);
        if(playFile.exists()){
            callbackl.onResponse(playFile);
        }else{
            String fileName = realName;
            String filePath = FileManager.getmusic();
            OkHttp3.getInstance(activity).downloadFile(sayHelloBean.getContent(), filePath, fileName, new DownloadFileResultCallback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackl.onFailure(request,e);
                            // Deleting the file on failure keeps a leftover at the cached path
                            // from being treated as a hit on the next tap.
                            playFile.delete();
                        }
                    });
                }

                @Override
                public void onResponse(File response) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackl.onResponse(response);
                        }
                    });
                }
            });
        }
    }

    private OnClickCallback mOnClickCallback;
    public void setOnClickCallback(OnClickCallback onClickCallback) {
        mOnClickCallback = onClickCallback;
    }
    public interface OnClickCallback{
        void onClick(SayHelloBean sayHelloBean);
    }

    public void setPlayListener(){
        // When playback ends on its own, only the animation stops. mAnimationDrawable keeps its
        // value, so the toggle test in onResponse depends on isStarted to see that nothing is
        // playing.
        mVoiceMediaPlayerUtil.setActionListener(new VoiceMediaPlayerUtil.ActionListener() {
            @Override
            public void onPlayEnd() {
                if(mAnimationDrawable != null)
                    mAnimationDrawable.stop();
            }
        });
    }

    /**
     * Stops the audio and the current row animation together.
     */
    public void stopPlay(){
        mVoiceMediaPlayerUtil.stopPlay();
        if(mAnimationDrawable != null)
            mAnimationDrawable.stop();
    }

}
