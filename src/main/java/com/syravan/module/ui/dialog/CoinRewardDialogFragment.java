/*
 * A centred dialog that offers to unlock chapters by watching a rewarded video ad; back press and
 * outside touches do not close it. The constructor stores the reward config, chapter and listener.
 * initView sizes the main layout and initData writes the chapter count into the label. A tap on
 * the layout starts the ad flow, which, on success, closes the dialog and posts a RewardBuyRefresh
 * for the chapter. The dismiss button hands closing to the listener, or closes the dialog itself
 * when there is none.
 */
package com.syravan.module.ui.dialog;

import android.annotation.SuppressLint;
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
import com.syravan.module.eventbus.RewardBuyRefresh;
import com.syravan.module.model.BookChapter;
import com.syravan.module.ui.bwad.ReadAd;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class CoinRewardDialogFragment extends BaseDialogFragment {


    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;


    /**
     * When set, this takes over closing on the dismiss button; the ad-success path closes the
     * dialog itself before calling it.
     */
    public BackOnClickListener listener;

    private ReadAd.RewardConf rewardConf;

    private BookChapter bookChapter;

    public CoinRewardDialogFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_coin;
    }

    @Override
    public void initInfo(String ids) {
    }

    @Override
    public void initData() {
        if (rewardConf != null) {
            // The count comes from rewardConf.chapter_num, so a value of 3 puts 3 into the label;
            // with no config the layout's own text stays.
            signWatchTv.setText(String.format("观看视频解锁%d章节", rewardConf.chapter_num));
        }
    }

    @Override
    public void initView() {
        // The width leaves a 20 dp margin and the height is half the screen: on a 1080×2340 px
        // screen where 20 dp is 60 px, this gives 1020×1170.
        int mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        int mHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2;
        ViewGroup.LayoutParams layoutParams = signLayout.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        signLayout.setLayoutParams(layoutParams);
    }


    @OnClick({R.id.sign_reward_dialog_layout, R.id.sign_reward_dialog_dismiss})
    public void signRewardClick(View view) {
        switch (view.getId()) {
            // 看视频
            case R.id.sign_reward_dialog_layout:
                // The ad flow runs only when LoginUtils.goToLogin returns true; otherwise the tap
                // does nothing here.
                if (LoginUtils.goToLogin(activity)) {
                    WaitDialogUtils.showDialog(activity, 1);
                    TTAdShow.loadRewardAd(activity, 13, (isOk, message) -> {
                        // The wait dialog shown above is closed whatever the outcome; on failure
                        // nothing else happens and the reward dialog stays open.
                        WaitDialogUtils.dismissDialog();
                        if (isOk) {
                            // The dialog is closed before the listener runs, so it closes even
                            // when a listener is set.
                            dismissAllowingStateLoss();
                            if (listener != null) {
                                listener.dismiss();
                            } else {
                                dismissAllowingStateLoss();
                            }
                            // Subscribers use the book and chapter ids to refresh the unlocked
                            // chapter. No event is posted when bookChapter is null.
                            if (bookChapter != null) {
                                RewardBuyRefresh rewardBuyRefresh = new RewardBuyRefresh();
                                rewardBuyRefresh.book_id = bookChapter.book_id;
                                rewardBuyRefresh.chapter_id = bookChapter.chapter_id;
                                EventBus.getDefault().post(rewardBuyRefresh);
                            }
                        }
                    });
                }

                break;
            case R.id.sign_reward_dialog_dismiss:
                if (listener != null) {
                    listener.dismiss();
                } else {
                    dismissAllowingStateLoss();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Only the two click targets can close the dialog, because of setCancelable(false).
     */
    public CoinRewardDialogFragment(FragmentActivity activity, ReadAd.RewardConf rewardConf, BookChapter bookChapter, BackOnClickListener listener) {
        super(Gravity.CENTER, activity);
        this.rewardConf = rewardConf;
        this.listener = listener;
        this.bookChapter = bookChapter;
        setCancelable(false);
    }

    /**
     * This is an abstract class rather than an interface, so callers must subclass it and cannot
     * pass a lambda.
     */
    public static abstract class BackOnClickListener {
        public abstract void dismiss();
    }
}
