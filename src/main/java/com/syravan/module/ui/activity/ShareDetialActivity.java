/*
 * Shows a user's invite earnings. initData posts to the distribution/getInviteInfo endpoint, and
 * initInfo parses a JSON string into an InviteInfo that fills the level badges, invite progress,
 * balances and a video player. That stored bean is read later by onClick to decide whether the
 * rules page and the unlock screen may open. Scrolling the content fades the transparent top bar
 * toward the theme's background color, and the player is released on pause and handles the back
 * key first.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.InviteInfo;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.LanguageUtil;

/**
 * des:邀请好友赚钱
 */
@SuppressLint("NonConstantResourceId")
public class ShareDetialActivity extends BaseActivity implements View.OnScrollChangeListener {
  @BindView(R.id.activity_share_num_tv)
  TextView activity_share_num_tv;
  @BindView(R.id.activity_buyglod_ns)
  View activity_buyglod_ns;
  @BindView(R.id.jz_video)
  JzvdStd jzVideo;

  @BindView(R.id.activity_share_detial_tv_money)
  TextView activity_share_detial_tv_money;

  @BindView(R.id.activity_my_income_tv_invilv2)
  TextView activity_my_income_tv_invilv2;
  @BindView(R.id.activity_share_detial_new_lv_tv)
  TextView activity_share_detial_new_lv_tv;
  @BindView(R.id.activity_share_detial_need_sharenum_tv)
  TextView activity_share_detial_need_sharenum_tv;
  @BindView(R.id.activity_share_detial_sharenum_tv)
  TextView activity_share_detial_sharenum_tv;
  @BindView(R.id.activity_share_detial_progress)
  ProgressBar activity_share_detial_progress;
  @BindView(R.id.activity_share_lock_tv_money)
  TextView activity_share_lock_tv_money;
  @BindView(R.id.activity_share_unlock_tv_money)
  TextView activity_share_unlock_tv_money;
  private InviteInfo bean;

  private void initListener() {
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public int initContentView() {
    showTopBar = true;
    showBack = true;
    // transparentTopBar works with initView and onScrollChange, which start the bar clear and then
    // fade it in.
    transparentTopBar = true;
    titleResId = R.string.share_detial_title;
    return R.layout.activity_share_detial;

  }

  @Override
  public void initData() {
    HttpUtils httpio = HttpUtils.getInstance();
    httpio.sendRequestRequestParams(activity, "distribution/getInviteInfo",
            readerParams.generateParamsJson(), responseListener);

  }

  @Override
  public void initInfo(String str) {
    bean = gson.fromJson(str, InviteInfo.class);
    // On a null parse result every view keeps its layout state, and bean stays null for the click
    // checks.
    if (bean == null) {
      return;
    }
    activity_share_num_tv.setText(String.format(LanguageUtil.getString(activity,R.string.invi_record),bean.getInvite_num_ig_cz()));
    activity_my_income_tv_invilv2.setText("Lv"+bean.getLevel());

    setLvBg(activity_my_income_tv_invilv2,bean.getLevel());
    // With no next level (next_level 0), the target badge repeats the current level, and setLvBg
    // gets 0, which falls to lv5. For example, level 3 with next 0 shows "Lv3" on the lv5 badge.
    activity_share_detial_new_lv_tv.setText("Lv"+(bean.getNext_level()==0?bean.getLevel():bean.getNext_level()));
    setLvBg(activity_share_detial_new_lv_tv,bean.getNext_level());

    activity_share_detial_need_sharenum_tv.setText("收益还需分享"+bean.getNext_need_invite_num()+"人");
    // The total is invites so far plus those still needed. For example, 3 invited with 2 needed
    // shows "3 / 5", and the bar below fills 3 of 5.
    activity_share_detial_sharenum_tv.setText(bean.getInvite_num()+" / "+(bean.getNext_need_invite_num()+bean.getInvite_num())+"人");
    activity_share_detial_progress.setMax(bean.getNext_need_invite_num()+bean.getInvite_num());
    activity_share_detial_progress.setProgress(bean.getInvite_num());

    activity_share_detial_tv_money.setText(""+bean.getDis_balance());
    activity_share_lock_tv_money.setText(""+bean.getTotal());

    // The trailing ">" appears only when a next level exists, which matches onClick ignoring the
    // unlock row when next_level is 0.
    if (bean.getNext_level() == 0){
      activity_share_unlock_tv_money.setText(""+bean.getLockTotalMoney());
    }else {
      activity_share_unlock_tv_money.setText(bean.getLockTotalMoney()+">");
    }

    // Sets the player library's static flag so its network tip counts as already shown; being
    // static, it applies to every player in the process.
    Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    jzVideo.setUp(Constant.getBaseUrl()+bean.getId_v_url(),"");
  }

  /**
   * Levels 1 to 4 get their own badge, and any other value, including 0 and negatives, gets lv5.
   */
  private void setLvBg(View view,int lv){
    switch (lv){
      case 1:
        view.setBackgroundResource(R.mipmap.lv1);
        break;
      case 2:
        view.setBackgroundResource(R.mipmap.lv2);
        break;
      case 3:
        view.setBackgroundResource(R.mipmap.lv3);
        break;
      case 4:
        view.setBackgroundResource(R.mipmap.lv4);
        break;
      default:
        view.setBackgroundResource(R.mipmap.lv5);
        break;
    }
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void initView() {
    // This activity receives the content view's scroll changes; the bar starts transparent so that
    // onScrollChange can fade it in.
    activity_buyglod_ns.setOnScrollChangeListener(this);
    topBarLayout.setBackgroundResource(R.color.transparent);

    initListener();
  }

  @Override
  public void onBackPressed() {
    // The player gets the back key first, for example to leave full screen, and the activity
    // handles back only when the player declines it.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @OnClick({R.id.activity_share_detial_iv_share, R.id.activity_share_detial_ll,
          R.id.activity_share_detial_tx,R.id.activity_share_ll_unlick,
          R.id.public_sns_topbar_right_other,R.id.activity_share_num_tv,R.id.activity_vip_tv_pay})
  public void onClick(View view) {
    long clickTime = System.currentTimeMillis();
    // Clicks within 700 ms of the last accepted click are dropped, and lastClickTime, which is
    // inherited, is updated only on accepted clicks. For example, with taps at 0, 500 and 800 ms,
    // the tap at 500 is dropped and the tap at 800 passes because 800 - 0 > 700.
    if (clickTime - lastClickTime <= 700) {
      return;
    }
    lastClickTime = clickTime;
    Intent intnet;
    switch (view.getId()) {
      case R.id.public_sns_topbar_right_other:
        // The rules page needs a loaded bean with a jump path, and that path is appended to the
        // base URL.
        if (bean == null || bean.getJump_url() == null){
          return;
        }
        //邀请规则
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Constant.getBaseUrl() + bean.getJump_url());
        intent.putExtra("title", LanguageUtil.getString(activity,R.string.share_title2));
        startActivity(intent);
        break;
      case R.id.activity_share_detial_ll:
        intnet = new Intent(activity, ShareIncomeActivity.class);
        intnet.putExtra("title", LanguageUtil.getString(activity,R.string.share_detial_title2));
        intnet.putExtra("type", 0);
        startActivity(intnet);
        break;
      case R.id.activity_share_ll_unlick:
        // With a loaded bean and no next level, the unlock screen is skipped; if no bean has
        // loaded yet, the screen still opens.
        if (bean != null && bean.getNext_level() == 0){
          return;
        }
        intnet = new Intent(activity, ShareIncomeActivity.class);
        intnet.putExtra("title", LanguageUtil.getString(activity,R.string.share_detial_title3));
        intnet.putExtra("type", 1);
        startActivity(intnet);
        break;
      case R.id.activity_share_detial_tx:
        startActivity(new Intent(activity,WithDrawActivity.class));
        break;
      case R.id.activity_share_num_tv:
        intnet = new Intent(activity, BaseOptionActivity.class);
        intnet.putExtra("title", LanguageUtil.getString(activity,R.string.invi_recore_title));
        intnet.putExtra("OPTION", 41);
        activity.startActivity(intnet);
        break;
      case R.id.activity_share_detial_iv_share:
        ShareActivity.startShareActivity(activity,50,0);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pans the window instead of resizing it for the keyboard, and keeps the keyboard hidden on
    // entry.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override
  public void onThemeChanged() {

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Releases every player when the activity leaves the foreground, so playback does not continue
    // behind other screens.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Alpha follows the scroll offset one to one up to 255 and stays fully opaque beyond that. For
    // example, scrollY 100 gives alpha 100 of 255, about 39 percent, and Math.abs turns a negative
    // offset into a positive alpha.
    if (scrollY <= 255) {
      int scroll = Math.abs(scrollY);
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
      gradientDrawable.setAlpha(scroll);
      topBarLayout.setBackground(gradientDrawable);
    } else {
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
      gradientDrawable.setAlpha(255);
      topBarLayout.setBackground(gradientDrawable);
    }
  }
}
