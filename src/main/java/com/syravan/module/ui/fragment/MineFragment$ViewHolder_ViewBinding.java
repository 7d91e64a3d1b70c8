package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class MineFragment$ViewHolder_ViewBinding implements Unbinder {
  private MineFragment.ViewHolder target;

  private View view7f09094c;

  private View view7f0905f9;

  private View view7f090611;

  private View view7f0905f3;

  private View view7f090609;

  private View view7f09060b;

  private View view7f0905fa;

  private View view7f09060c;

  private View view7f0905f7;

  @UiThread
  public MineFragment$ViewHolder_ViewBinding(final MineFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.fragment_mine_auto, "field 'mSwitchButton'", SwitchButton.class);
    target.mine_avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mine_avatar'", RoundImageView.class);
    target.mine_login_register = Utils.findRequiredViewAsType(source, R.id.mine_login_register, "field 'mine_login_register'", TextView.class);
    target.mine_login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mine_login'", LinearLayout.class);
    target.mine_user_id = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mine_user_id'", TextView.class);
    target.fragment_mine_head_tv_rate = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_rate, "field 'fragment_mine_head_tv_rate'", TextView.class);
    target.fragment_mine_head_tv_coin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coin, "field 'fragment_mine_head_tv_coin'", TextView.class);
    target.fragment_mine_head_tv_coindes = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coindes, "field 'fragment_mine_head_tv_coindes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout' and method 'onClick'");
    target.mine_login_LinearLayout = Utils.castView(view, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout'", RelativeLayout.class);
    view7f09094c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_mine_head_vip_layout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_vip_layout, "field 'fragment_mine_head_vip_layout'", LinearLayout.class);
    target.fragment_mine_head_ll_two = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_ll_two, "field 'fragment_mine_head_ll_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_head_ll_earnmoney, "field 'fragment_mine_head_ll_earnmoney' and method 'onClick'");
    target.fragment_mine_head_ll_earnmoney = Utils.castView(view, R.id.fragment_mine_head_ll_earnmoney, "field 'fragment_mine_head_ll_earnmoney'", LinearLayout.class);
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_vip_layout, "field 'fragment_mine_vip_layout' and method 'onClick'");
    target.fragment_mine_vip_layout = Utils.castView(view, R.id.fragment_mine_vip_layout, "field 'fragment_mine_vip_layout'", LinearLayout.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_mine_head_tv_earnmoney = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_earnmoney, "field 'fragment_mine_head_tv_earnmoney'", TextView.class);
    target.fragment_mine_head_tv_earnmoneydesc = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_earnmoneydesc, "field 'fragment_mine_head_tv_earnmoneydesc'", TextView.class);
    target.mTvAuthorLv = Utils.findRequiredViewAsType(source, R.id.mine_vip_icon2, "field 'mTvAuthorLv'", TextView.class);
    target.fragment_mine_head_tv_vip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_vip, "field 'fragment_mine_head_tv_vip'", TextView.class);
    target.fragment_mine_head_tv_vipdesc = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_vipdesc, "field 'fragment_mine_head_tv_vipdesc'", TextView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.fragment_store_iv_chat, "field 'messageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_setting, "field 'settingImg' and method 'onClick'");
    target.settingImg = Utils.castView(view, R.id.fragment_mine_setting, "field 'settingImg'", ImageView.class);
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mRedPoint'", TextView.class);
    target.fragment_vip_bg = Utils.findRequiredViewAsType(source, R.id.fragment_vip_bg, "field 'fragment_vip_bg'", LinearLayout.class);
    target.mine_vip_icon = Utils.findRequiredViewAsType(source, R.id.mine_vip_icon, "field 'mine_vip_icon'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.fragment_mine_vip_layout_view, "field 'line'");
    target.line2 = Utils.findRequiredView(source, R.id.fragment_mine_vip_layout_view2, "field 'line2'");
    target.headAssetLayout = Utils.findRequiredViewAsType(source, R.id.item_head_asset, "field 'headAssetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_head_ll_realname, "field 'mLlRealname' and method 'onClick'");
    target.mLlRealname = Utils.castView(view, R.id.fragment_mine_head_ll_realname, "field 'mLlRealname'", LinearLayout.class);
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_head_ll_beauty, "field 'mLlBeauty' and method 'onClick'");
    target.mLlBeauty = Utils.castView(view, R.id.fragment_mine_head_ll_beauty, "field 'mLlBeauty'", LinearLayout.class);
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLldisturb = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_ll_disturb, "field 'mLldisturb'", LinearLayout.class);
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_realname, "field 'mTvRealname'", TextView.class);
    target.mTvBeauty = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_beauty, "field 'mTvBeauty'", TextView.class);
    target.mTvDisturb = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_disturb, "field 'mTvDisturb'", TextView.class);
    target.mMineHeadThree = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_ll_three, "field 'mMineHeadThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_message_layout, "method 'onClick'");
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_buyglod, "method 'onClick'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_tv_withdraw, "method 'onClick'");
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.mine_avatar = null;
    target.mine_login_register = null;
    target.mine_login = null;
    target.mine_user_id = null;
    target.fragment_mine_head_tv_rate = null;
    target.fragment_mine_head_tv_coin = null;
    target.fragment_mine_head_tv_coindes = null;
    target.mine_login_LinearLayout = null;
    target.fragment_mine_head_vip_layout = null;
    target.fragment_mine_head_ll_two = null;
    target.fragment_mine_head_ll_earnmoney = null;
    target.fragment_mine_vip_layout = null;
    target.fragment_mine_head_tv_earnmoney = null;
    target.fragment_mine_head_tv_earnmoneydesc = null;
    target.mTvAuthorLv = null;
    target.fragment_mine_head_tv_vip = null;
    target.fragment_mine_head_tv_vipdesc = null;
    target.messageImg = null;
    target.settingImg = null;
    target.mRedPoint = null;
    target.fragment_vip_bg = null;
    target.mine_vip_icon = null;
    target.line = null;
    target.line2 = null;
    target.headAssetLayout = null;
    target.mLlRealname = null;
    target.mLlBeauty = null;
    target.mLldisturb = null;
    target.mTvRealname = null;
    target.mTvBeauty = null;
    target.mTvDisturb = null;
    target.mMineHeadThree = null;

    view7f09094c.setOnClickListener(null);
    view7f09094c = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
