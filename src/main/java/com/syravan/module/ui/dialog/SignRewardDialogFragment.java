/*
 * Shows a centered sign-in reward dialog filled from a SignPopBean: a title, an award text and an
 * optional watch button labelled by ad_button. ButterKnife binds the views, initView sizes the
 * root layout to the screen, and initData writes the bean's text into it. Clicks arrive in
 * signRewardClick, which closes the dialog. When the bean's action is "video", it also shows a
 * waiting dialog while TTAdShow loads a reward ad and closes that waiting dialog from the reward
 * callback. The bean comes only through the two-argument constructor.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseDialogFragment;
import com.syravan.module.model.SignPopBean;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.utils.ScreenSizeUtils;

/**
 * 签到领取奖励
 */
@SuppressLint("NonConstantResourceId")
public class SignRewardDialogFragment extends BaseDialogFragment {

    /**
     * Leaves signPopBean null, so initData leaves the layout's default text and a watch click
     * returns without doing anything.
     */
    public SignRewardDialogFragment() {
    }

    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_reward_dialog_layout_title)
    TextView signTitle;
    @BindView(R.id.sign_reward_dialog_layout_gold)
    TextView signGold;
    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;
    @BindView(R.id.sign_reward_dialog_btn_layout)
    LinearLayout signBtnLayout;
    /**
     * Null disables both the text filling and the watch action; nothing in this class reassigns it
     * after construction.
     */
    private SignPopBean signPopBean;

    @SuppressLint("ValidFragment")
    public SignRewardDialogFragment(FragmentActivity activity, SignPopBean signPopBean) {
        // The base class receives Gravity.CENTER and the host activity; the activity field used
        // below comes from there.
        super(Gravity.CENTER, activity);
        this.signPopBean = signPopBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_center_sign;
    }

    @Override
    public void initData() {
        if (signPopBean != null) {
            signTitle.setText(signPopBean.title);
            signGold.setText(signPopBean.award);
            // A null or empty ad_button makes the button row INVISIBLE rather than GONE, so the
            // row keeps its space in the layout.
            if (!TextUtils.isEmpty(signPopBean.ad_button)) {
                signBtnLayout.setVisibility(View.VISIBLE);
                signWatchTv.setText(signPopBean.ad_button);
            } else {
                signBtnLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // Width is screen width minus 100dp and height is screen height divided by 2.6, truncated
        // to int; e.g. a 1080x2340 px screen at density 3 gives 1080-300=780 px wide and 900 px
        // high.
        int layoutWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100);
        int layoutHeight = (int) (ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2.6);
        ViewGroup.LayoutParams params = signLayout.getLayoutParams();
        params.width = layoutWidth;
        params.height = layoutHeight;
        signLayout.setLayoutParams(params);
    }

    @OnClick({R.id.sign_reward_dialog_dismiss, R.id.sign_reward_dialog_watchTv})
    public void signRewardClick(View view) {
        switch (view.getId()) {
            case R.id.sign_reward_dialog_dismiss:
                dismissAllowingStateLoss();
                break;
            case R.id.sign_reward_dialog_watchTv:
                // The check comes before the dismiss, so a bean or action that is null leaves the
                // dialog open.
                if (signPopBean == null || signPopBean.action == null) {
                    return;
                }
                // Any non-null action closes the dialog, even one other than "video", which then
                // does nothing further.
                dismissAllowingStateLoss();

                // Case-sensitive exact match; other action strings only dismiss.
                if (signPopBean.action.equals("video")) {
                    /** 奖励Ad */
                    WaitDialogUtils.showDialog(activity, 1);
                    // The callback ignores rewardVerify and advertId and only hides the waiting
                    // dialog shown just before.
                    TTAdShow.loadRewardAd(activity, 16, new TTAdShow.OnRewardVerify() {
                        @Override
                        public void onReward(boolean rewardVerify, String advertId) {
                            WaitDialogUtils.dismissDialog();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void initInfo(String requestCode) {

    }

}
