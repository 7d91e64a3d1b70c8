/*
 * Shows the user's list of recorded greeting voices and lets them record new ones. initView builds
 * the adapter over mLists, and initData requests the list with type 1. initInfo then refills
 * mLists and switches between the empty layout and the list. The add button checks storage and
 * recording permissions before it opens the recording dialog. Finishing a recording or receiving a
 * StrikeConverRefresh event re-runs initData. The player and recorder created in initView are
 * shared with the adapter and the dialog, follow onPause and onResume, and are freed in onDestroy.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.StrikeConverRefresh;
import com.syravan.module.model.SayHelloBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.StrikeConverVoiceAdapter;
import com.syravan.module.ui.dialog.CameraPermission;
import com.syravan.module.ui.dialog.VoiceRecordDialogFragment;
import com.syravan.module.ui.interfaces.CommonCallback;
import com.syravan.module.ui.utils.MediaRecordUtil;
import com.syravan.module.ui.utils.VoiceMediaPlayerUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrikeConverVoiceActivity extends BaseActivity {
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.fragment_option_noresult_try)
    TextView fragment_option_noresult_try;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;

    /**
     * Created in initView, so initInfo must not run before initView or the notify calls fail on
     * null.
     */
    public StrikeConverVoiceAdapter mStrikeConverVoiceAdapter;
    /**
     * The single list the adapter reads; initInfo clears and refills it in place rather than
     * replacing it, so the adapter keeps seeing the same instance.
     */
    private List<SayHelloBean> mLists = new ArrayList<>();
    @BindView(R.id.activity_say_hello_add)
    TextView activity_say_hello_add;
    @BindView(R.id.activity_syhello_setting_tv_tip)
    TextView activity_syhello_setting_tv_tip;
    /**
     * One player instance shared with the adapter and the recording dialog; nulled in onDestroy so
     * the lifecycle checks below skip it.
     */
    private VoiceMediaPlayerUtil mVoiceMediaPlayerUtil;
    private MediaRecordUtil mMediaRecordUtil;


    @Override
    public int initContentView() {
        useTitleBar = true;
        immersive = true;
        titleResId = R.string.strike_conver_voice;
        return R.layout.activity_sayhello_setting;
    }


    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Type 1 selects the list this screen shows; every refresh path calls this method again
        // with the same parameters.
        readerParams.putExtraParams("type", 1);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/lists", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String result) {
        if(!TextUtils.isEmpty(result)){
            // The response is expected to be a JSON object whose "data" field holds the array of
            // SayHelloBean items; an empty result string leaves the screen unchanged.
            JSONObject jSONObject = JSON.parseObject(result);
            List<SayHelloBean> list = JSON.parseArray(jSONObject.getString("data"), SayHelloBean.class);
            // A null or empty "data" array empties mLists and shows the empty layout and the
            // first tip.
            if(list == null || list.isEmpty()){
                mLists.clear();
                mStrikeConverVoiceAdapter.notifyDataSetChanged();
                activity_syhello_setting_tv_tip.setText(LanguageUtil.getString(R.string.strike_conver_voice_tip1));
                setNoResultLayout(true);
            }else {
                // A non-empty list replaces the old contents, hides the empty layout and swaps the
                // tip to the second text.
                mLists.clear();
                mLists.addAll(list);
                setNoResultLayout(false);
                mStrikeConverVoiceAdapter.notifyDataSetChanged();
                activity_syhello_setting_tv_tip.setText(LanguageUtil.getString(R.string.strike_conver_voice_tip2));
            }

        }

    }

    private void setNoResultLayout(boolean isShow) {
        if (isShow) {
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        fragment_option_noresult_text.setText(LanguageUtil.getString(R.string.no_say_hello_data2));
        fragment_option_noresult_try.setText(LanguageUtil.getString(R.string.no_say_hello_data_tip2));
        activity_syhello_setting_tv_tip.setText(LanguageUtil.getString(R.string.strike_conver_voice_tip1));
        mVoiceMediaPlayerUtil = new VoiceMediaPlayerUtil(activity);
        mMediaRecordUtil = new MediaRecordUtil();

        activity_say_hello_add.setText(LanguageUtil.getString(R.string.strike_conver_voice_add));

        // The recycler view is configured before the adapter is attached in the next lines.
        initRecyclerView(recyclerView, 1, 0);

        mStrikeConverVoiceAdapter = new StrikeConverVoiceAdapter(activity, mLists, mVoiceMediaPlayerUtil);
        recyclerView.setAdapter(mStrikeConverVoiceAdapter);
    }



    @OnClick(R.id.activity_say_hello_add)
    public void onClick(View view) {
        checkVoiceRecordPermission(new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean object) {
                if(object){
                    // Created only after permission succeeds; when a recording finishes,
                    // onComplete reloads the list from the server.
                    VoiceRecordDialogFragment voiceRecordDialogFragment = new VoiceRecordDialogFragment(activity, mVoiceMediaPlayerUtil,mMediaRecordUtil);
                    voiceRecordDialogFragment.setComplete(new VoiceRecordDialogFragment.Complete() {
                        @Override
                        public void onComplete() {
                            initData();
                        }
                    });
                    // Stops any item playing in the list before the dialog starts, so list
                    // playback and recording do not overlap.
                    mStrikeConverVoiceAdapter.stopPlay();
                    voiceRecordDialogFragment.show(activity.getSupportFragmentManager(), "VoiceRecordDialogFragment");
                }
            }
        });
    }

    private void checkVoiceRecordPermission(final CommonCallback<Boolean> callback) {
        // All three permissions must already be granted to skip the explanation dialog; if any one
        // is missing, the dialog is shown.
        if (XXPermissions.isGranted(activity, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
            callback.callback(true);
            return;
        }
        // Explain the permissions first, then request them once the user confirms
        CameraPermission camera = new CameraPermission(activity, new StrikeConverVoiceCameraCommit(this, callback), 1);
        camera.show(activity.getSupportFragmentManager(), "ChatRoomActivity");
    }

    /**
     * Calls back with true only when every requested permission is granted. A partial grant or an
     * ordinary denial produces no callback. A permanent denial sends the user to the system
     * permission screen instead.
     */
    public void requestVoicePermission(final CommonCallback callback) {
        XXPermissions.with(activity).permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    callback.callback(true);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(activity);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(StrikeConverRefresh event) {
        initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released and nulled after super.onDestroy, and later lifecycle calls
        // see null and do nothing.
        if (mMediaRecordUtil != null) {
            mMediaRecordUtil.release();
        }
        mMediaRecordUtil = null;

        if (mVoiceMediaPlayerUtil != null) {
            mVoiceMediaPlayerUtil.destroy();
        }
        mVoiceMediaPlayerUtil = null;
    }

    @Override
    public void onThemeChanged() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes playback together with the screen; the null checks cover calls made
        // after onDestroy.
        if (mVoiceMediaPlayerUtil != null) mVoiceMediaPlayerUtil.pausePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVoiceMediaPlayerUtil != null) mVoiceMediaPlayerUtil.resumePlay();
    }
}
