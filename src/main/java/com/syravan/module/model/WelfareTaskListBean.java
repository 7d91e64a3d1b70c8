/*
 * Represents one welfare task and launches it. The public fields carry its texts, completion flag
 * and action code, and goTask maps that action code to a screen, a share flow, a store event or a
 * reward ad. Most actions first pass through LoginUtils.goToLogin and do nothing when it returns
 * false, while recharge and vip are gated only by Constant feature switches. Actions not listed in
 * the switch have no effect.
 */
package com.syravan.module.model;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syravan.module.R;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.ToStore;
import com.syravan.module.ui.activity.AccountSafeActivity;
import com.syravan.module.ui.activity.AnswerFaqActivity;
import com.syravan.module.ui.activity.BaseOptionActivity;
import com.syravan.module.ui.activity.BuyGlodActivity;
import com.syravan.module.ui.activity.VIPActivity;
import com.syravan.module.ui.activity.WebViewActivity;
import com.syravan.module.ui.activity.WelfareInputCodeActivity;
import com.syravan.module.ui.activity.WelfareInviteActivity;
import com.syravan.module.ui.bwad.TTAdShow;
import com.syravan.module.ui.dialog.WaitDialogUtils;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.MyShare;
import com.syravan.module.utils.MyShareImageUtils;

import org.greenrobot.eventbus.EventBus;

public class WelfareTaskListBean {
    /**
     * For the url and wheel_index actions, title becomes the web page title and content the
     * address to load; the other actions ignore both.
     */
    public String title,content,award_color,award_icon,button,desc,award_desc,action;
    public int completed;//0:没完成  1:完成;

    /**
     * action must not be null, because a switch on a null String throws NullPointerException.
     * mActivity must be a FragmentActivity whenever the share_app image path runs.
     */
    public void goTask(Activity mActivity) { //根据action跳转对应任务
        // One Intent is shared by the branches that launch a screen; finish_info builds its own
        // instead.
        Intent intent = new Intent();
        switch (action){
            case "add_book": //添加一本书
            case "goHome": //浏览商店
            case "read_book": //阅读一本书
            case "comment_book": //评论一本书
                if (LoginUtils.goToLogin(mActivity)){
                    // The first product type string is parsed as a 1-based number and shifted to a
                    // 0-based index, so "1" becomes position 0 and "3" becomes 2. A non-numeric
                    // entry makes Integer.parseInt throw NumberFormatException, and with an empty
                    // list nothing is posted.
                    if (!Constant.getProductTypeList(mActivity).isEmpty() ){ //取第一个产品
                        int position = Integer.parseInt(Constant.getProductTypeList(mActivity).get(0)) - 1;
                        EventBus.getDefault().post(new ToStore(position));
                    }
                }
                break;
            case "share_app"://分享app
                if (LoginUtils.goToLogin(mActivity)){
                    // USE_WithDraw() chooses the share style: false uses the plain MyShare app
                    // share, and true builds a share image through MyShareImageUtils.
                    if (!Constant.USE_WithDraw()){
                        new MyShare(mActivity).ShareAPP();
                    }else {
                        MyShareImageUtils.getInstance().httpShareImgView((FragmentActivity) mActivity);
                    }
                }
                break;
            case "invite_user"://邀请用户
                if (LoginUtils.goToLogin(mActivity)){
                    // Uses the same switch as share_app: false shares the app, and true opens
                    // WelfareInviteActivity instead.
                    if (!Constant.USE_WithDraw()){
                        new MyShare(mActivity).ShareAPP();
                    }else {
                        intent.setClass(mActivity, WelfareInviteActivity.class);
                        mActivity.startActivity(intent);
                    }


                }
                break;
            case "answer"://答疑
                if (LoginUtils.goToLogin(mActivity)){
                    intent.setClass(mActivity, AnswerFaqActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case "bind_code"://绑定邀请码
                if (LoginUtils.goToLogin(mActivity)){
                    intent.setClass(mActivity, WelfareInputCodeActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case "wheel_index"://大转盘
            case "url"://跳转内部页面
                if (LoginUtils.goToLogin(mActivity)){
                    intent.setClass(mActivity, WebViewActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("url",content);
                    mActivity.startActivity(intent);
                }
                break;
            case "withdraw"://提现
                if (LoginUtils.goToLogin(mActivity)){
                    // Passes OPTION 15 and the localized cash-out title to BaseOptionActivity.
                    intent.setClass(mActivity, BaseOptionActivity.class).putExtra("OPTION", 15) //提现
                            .putExtra("title", LanguageUtil.getString(mActivity,R.string.CashOut_title));
                    mActivity.startActivity(intent);
                }
                break;
            case "recharge":
                // Unlike the login-gated tasks, recharge skips goToLogin and depends only on
                // USE_Recharge(). Its title joins the currency unit with the recharge label.
                if (!Constant.USE_Recharge()) break;
                intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(mActivity)+LanguageUtil.getString(mActivity,R.string.MineNewFragment_chongzhi));
                intent.putExtra("RechargeRightTitle", LanguageUtil.getString(mActivity,R.string.BaoyueActivity_chongzhijilu));
                intent.putExtra("RechargeType","gold");
                intent.setClass(mActivity, BuyGlodActivity.class);
                mActivity.startActivity(intent);
                break;
            case "vip":
                // Also bypasses goToLogin and needs only USE_VIP() to be true.
                if (!Constant.USE_VIP()) break;
                intent.putExtra("RechargeTitle", LanguageUtil.getString(mActivity,R.string.BaoyueActivity_title));
                intent.putExtra("RechargeType","vip");
                intent.setClass(mActivity, VIPActivity.class);
                mActivity.startActivity(intent);
                break;
            case "watch_ad"://看广告
                if (LoginUtils.goToLogin(mActivity)) {
                    // The wait dialog stays until the ad callback fires, and it is dismissed
                    // whether or not isSuccess is true.
                    WaitDialogUtils.showDialog(mActivity, 1);
                    TTAdShow.loadRewardAd(mActivity, 16, (isSuccess, msg) -> WaitDialogUtils.dismissDialog());
                }
                break;
            case "finish_info"://完善资料
                if (LoginUtils.goToLogin(mActivity)){
                    mActivity.startActivity(new Intent(mActivity, AccountSafeActivity.class));
                }
                break;
        }
    }
}
