/*
 * Offers to unlock chapters by watching a rewarded video. The label shows the chapter count from
 * RewardConf. A tap on the panel requires login, shows a wait dialog and loads a reward ad; on
 * success the dialog closes and RewardBuyRefresh is posted for the given chapter. The dismiss
 * button either notifies the listener or closes the dialog itself.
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
public class AnnouncementDialogFragment extends BaseDialogFragment {

    @BindView(R.id.sign_reward_dialog_watchTv)
    TextView signWatchTv;
    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;

    private ReadAd.RewardConf rewardConf;
    private BookChapter bookChapter;
    public BackOnClickListener listener; // 回调接口

    /**
     * When a listener is set, tapping the dismiss button only calls it, so the implementation must
     * close the dialog itself.
     */
    public abstract static class BackOnClickListener {
        public abstract void dismiss();
    }

    /**
     * After the no-argument constructor, rewardConf, bookChapter and listener are null: the label
     * keeps its layout text and a successful reward posts no event.
     */
    public AnnouncementDialogFragment() {
    }

    public AnnouncementDialogFragment(FragmentActivity context, ReadAd.RewardConf rewardConf, BookChapter bookChapter, BackOnClickListener listener) {
        super(Gravity.CENTER, context);
        this.rewardConf = rewardConf;
        this.listener = listener;
        this.bookChapter = bookChapter;
        setCancelable (false);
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
        if (null != rewardConf) {
            // For example, a chapter_num of 3 gives "观看视频解锁3章节". %d requires chapter_num to be an
            // integer type.
            signWatchTv.setText(String.format("观看视频解锁%d章节", rewardConf.chapter_num));
        }

    }

    @Override
    public void initView() {

        // Same sizing as the ad dialog: screen width minus 20dp by half the screen height.
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        int height =  ScreenSizeUtils.getInstance(activity).getScreenHeight() / 2;
        ViewGroup.LayoutParams lp = signLayout.getLayoutParams();
        lp.width = width;
        lp.height = height;
        signLayout.setLayoutParams(lp);
    }


    @OnClick({R.id.sign_reward_dialog_dismiss, R.id.sign_reward_dialog_layout})
    public void signRewardClick(View view) {
        switch (view.getId()) {
            case R.id.sign_reward_dialog_dismiss:
                if (null != listener) {
                    listener.dismiss();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.sign_reward_dialog_layout:
                // If goToLogin returns false, the method stops before the wait dialog, so nothing
                // needs to be closed.
                if (!LoginUtils.goToLogin(activity)) {
                    return;
                }

                // The wait dialog is closed at the start of the ad callback whatever the result,
                // so a failed load still removes it.
                WaitDialogUtils.showDialog (activity,1);

                TTAdShow.loadRewardAd(activity, 13, (type, msg) -> {
                    WaitDialogUtils.dismissDialog ();
                    // Only a successful reward closes the dialog and posts RewardBuyRefresh.
                    // The event needs bookChapter to be set. On failure the dialog stays open.
                    if (type) {
                        // Here the dialog is dismissed before the listener runs, unlike the
                        // dismiss button, so it closes whether or not a listener is set.
                        dismissAllowingStateLoss();
                        if (null != listener) {
                            listener.dismiss();
                        } else {
                            dismissAllowingStateLoss();
                        }
                        if (null != bookChapter) {
                            RewardBuyRefresh rewardBuyRefresh = new RewardBuyRefresh();
                            rewardBuyRefresh.book_id = bookChapter.book_id;
                            rewardBuyRefresh.chapter_id = bookChapter.chapter_id;
                            EventBus.getDefault().post(rewardBuyRefresh);
                        }
                    }
                });
                break;
        }
    }


}
