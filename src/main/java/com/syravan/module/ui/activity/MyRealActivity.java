/*
 * Shows the user's verification screen, where real-person, anchor, blind-date and pagent
 * verification each have a button whose text and enabled state come from status integers stored
 * through ShareUitls. initUI reads those values and applies them as a chain: each later step is
 * offered only once the step before it is approved. It runs again on every onResume, so statuses
 * saved while another screen was in front show up on return. The pagent step is different: after
 * the user confirms a dialog, pagentAuth sends the request itself and stores a pending status of
 * 0.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ShareUitls;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的认证
 */
public class MyRealActivity extends BaseActivity {
    @BindView(R.id.activity_my_real_man_btn)
    TextView mTvManBtn;
    @BindView(R.id.activity_my_real_anchor_btn)
    TextView mTvAnchorBtn;
    @BindView(R.id.activity_my_real_blinddate_btn)
    TextView mTvBlindDateBtn;
    @BindView(R.id.activity_my_real_pagent_btn)
    TextView mTvPagentBtn;
    @BindView(R.id.author_realname_tv)
    TextView mTvAuthorRealName;
    @BindView(R.id.author_showvideo_tv)
    TextView mTvAuthorShowVideo;
    @BindView(R.id.blind_date_tv)
    TextView blind_date_tv;
    @BindView(R.id.pagent_date_tv)
    TextView pagent_date_tv;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;

        titleResId = R.string.my_real_man;
        return R.layout.activity_my_real;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        initUI();
    }

    private void initUI() {
        // Leaves the screen untouched while any of these bound views is still null.
        if (mTvManBtn == null || mTvAnchorBtn == null || mTvBlindDateBtn == null || mTvAuthorRealName == null || mTvAuthorShowVideo == null)
            return;
        {
            // A missing key yields -1, which falls into each else branch below. An unknown status
            // is therefore shown the same way as "not yet verified".
            int isauth = ShareUitls.getInt(activity, "isauth", -1);
            if (isauth == 1) {
                mTvAuthorRealName.setEnabled(true);
                mTvManBtn.setEnabled(false);
                mTvManBtn.setText(LanguageUtil.getString(R.string.real_complete));
            } else {
                mTvAuthorRealName.setEnabled(false);
                mTvManBtn.setEnabled(true);
                mTvManBtn.setText(LanguageUtil.getString(R.string.current_real_man));
            }

            int isauthor_auth = ShareUitls.getInt(activity, "isauthor_auth", -1);
            // The anchor status counts only once real-person status is 1. For example, isauth 1
            // with isauthor_auth 2 enables the anchor button again with the real_fail text, so the
            // user can retry.
            if (isauth == 1) {
                if (isauthor_auth == 0) {
                    mTvAnchorBtn.setEnabled(false);
                    mTvAnchorBtn.setText(LanguageUtil.getString(R.string.video_status_verify));
                } else if (isauthor_auth == 1) {
                    mTvAuthorShowVideo.setEnabled(true);
                    mTvAnchorBtn.setEnabled(false);
                    mTvAnchorBtn.setText(LanguageUtil.getString(R.string.real_complete));
                } else if (isauthor_auth == 2) {//真人主播认证不通过可以重新认证
                    mTvAnchorBtn.setEnabled(true);
                    mTvAnchorBtn.setText(LanguageUtil.getString(R.string.real_fail));
                } else {
                    mTvAnchorBtn.setEnabled(true);
                    mTvAnchorBtn.setText(LanguageUtil.getString(R.string.current_real_man));
                }
            } else {
                //未进行真人认证则禁用主播认证入口
                mTvAnchorBtn.setEnabled(false);
                mTvAnchorBtn.setText(LanguageUtil.getString(R.string.current_real_man));
            }

            int xiangqin_auth_status = ShareUitls.getInt(activity, "xiangqin_auth", -1);

            // The blind-date step depends on anchor status 1, not on isauth directly. With
            // isauthor_auth 0 (under review), the blind-date button stays disabled.
            if (isauthor_auth == 1) {
                if (xiangqin_auth_status == 1) {
                    mTvBlindDateBtn.setEnabled(false);
                    mTvBlindDateBtn.setText(LanguageUtil.getString(R.string.real_complete));
                    blind_date_tv.setEnabled(true);
                } else {
                    mTvBlindDateBtn.setEnabled(true);
                    mTvBlindDateBtn.setText(LanguageUtil.getString(R.string.current_real_man));
                    blind_date_tv.setEnabled(false);
                }
            } else {
                //未进行主播认证则禁用相亲认证入口
                mTvBlindDateBtn.setEnabled(false);
                mTvBlindDateBtn.setText(LanguageUtil.getString(R.string.current_real_man));
            }

            // When the blind-date status is not 1, the pagent button is not touched here, so it
            // keeps whatever state and text it already had.
            if (xiangqin_auth_status == 1) {
                // Status 0 means under review, which matches what pagentAuth stores once the
                // server responds.
                int pagent_auth = ShareUitls.getInt(activity, "pagent_auth", -1);
                if (pagent_auth == 1) {
                    mTvPagentBtn.setEnabled(false);
                    mTvPagentBtn.setText(LanguageUtil.getString(R.string.real_complete));
                    pagent_date_tv.setEnabled(true);
                } else if (pagent_auth == 0) {
                    mTvPagentBtn.setEnabled(false);
                    mTvPagentBtn.setText(LanguageUtil.getString(R.string.video_status_verify));
                } else if (pagent_auth == 2) {//中介认证不通过可以重新认证
                    mTvPagentBtn.setEnabled(true);
                    mTvPagentBtn.setText(LanguageUtil.getString(R.string.real_fail));
                } else {
                    mTvPagentBtn.setEnabled(true);
                    mTvPagentBtn.setText(LanguageUtil.getString(R.string.current_real_man));
                }
            }
        }
    }

    @Override
    public void initInfo(String json) {
        TextUtils.isEmpty(json);
    }

    @OnClick({R.id.activity_my_real_man_btn, R.id.activity_my_real_anchor_btn, R.id.activity_my_real_blinddate_btn, R.id.activity_my_real_pagent_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_real_anchor_btn:
                // Rechecks the stored status at click time with 0 as the default, so a missing
                // value also blocks opening RealAnchorActivity.
                if (ShareUitls.getInt(activity, "isauth", 0) != 1) //未通过真人认证不能进入主播认证
                    return;
                startActivity(new Intent(this, RealAnchorActivity.class));
                break;
            case R.id.activity_my_real_man_btn:
                startActivity(new Intent(this, RealManActivity.class));
                break;
            case R.id.activity_my_real_blinddate_btn:
                startActivity(new Intent(this, EditUserInfoActivity.class));
                break;
            case R.id.activity_my_real_pagent_btn:
                // The pagent request goes through a confirmation dialog first. Only a confirm with
                // isClick true calls pagentAuth; closing the dialog does nothing.
                PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.Pagent),
                        LanguageUtil.getString(R.string.Pagent_content), new PublicDialog.OnPublicListener() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onClickConfirm(boolean isClick) {
                                if (isClick)
                                    pagentAuth();
                            }
                        });
                break;
        }
    }

    private void pagentAuth() {
        // The wait dialog is dismissed in both callbacks, so it stays up only while the request is
        // in flight.
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,
                "agent/add",
                params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        WaitDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        // Any response is treated as accepted. Status 0 is stored so initUI shows
                        // the same pending state on the next resume, and the button is disabled at
                        // once to block a second request. An error only removes the dialog and
                        // leaves the stored status as it was.
                        ShareUitls.putInt(activity, "pagent_auth", 0);
                        mTvPagentBtn.setEnabled(false);
                        mTvPagentBtn.setText(LanguageUtil.getString(R.string.video_status_verify));
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the current theme and lets content fit system windows only when the app is not
        // in dark mode, then redraws through refreshTheme.
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        refreshTheme(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads all stored statuses each time the screen returns to the foreground, picking up
        // values that changed while another screen was in front.
        initUI();
    }
}
