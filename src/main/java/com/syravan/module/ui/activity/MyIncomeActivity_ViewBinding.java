/*
 * Connects MyIncomeActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it in the activity. It also puts a debouncing click
 * listener on four views, each forwarding to the activity's onClick. Those four clickable views
 * are kept here so unbind can remove their listeners after it nulls the activity's view fields.
 * Constructing binds, and unbind reverses it once; a second call throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syravan.module.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * Clickable views kept by this binding so unbind can detach their listeners. Only the invitation
   * view is also stored in the activity.
   */
  private View view7f0901a8;

  private View view7f0901cd;

  private View view7f0901b1;

  private View view7f0901a6;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup and the registration of its listener.
    View view;
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_income_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.activity_my_income_rl_toolbar = Utils.findRequiredView(source, R.id.activity_my_income_rl_toolbar, "field 'activity_my_income_rl_toolbar'");
    target.activity_my_income_iv_back = Utils.findRequiredViewAsType(source, R.id.activity_my_income_iv_back, "field 'activity_my_income_iv_back'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_recharge_title, "field 'mTvTitle'", TextView.class);
    target.activity_my_all_income_num_tv = Utils.findRequiredViewAsType(source, R.id.activity_my_all_income_num_tv, "field 'activity_my_all_income_num_tv'", TextView.class);
    // The invitation view is both a field and a click target, so it is found once and then cast,
    // with a failure message naming both uses.
    view = Utils.findRequiredView(source, R.id.activity_my_income_tv_invi, "field 'activity_my_income_tv_invi' and method 'onClick'");
    target.activity_my_income_tv_invi = Utils.castView(view, R.id.activity_my_income_tv_invi, "field 'activity_my_income_tv_invi'", TextView.class);
    view7f0901a8 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, on top of the
    // 700 ms check in onClick. The clicked view is passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_my_income_tv_invilv2 = Utils.findRequiredViewAsType(source, R.id.activity_my_income_tv_invilv2, "field 'activity_my_income_tv_invilv2'", TextView.class);
    target.activity_my_income_tv_lv = Utils.findRequiredViewAsType(source, R.id.activity_my_income_tv_lv, "field 'activity_my_income_tv_lv'", TextView.class);
    // A method-only binding: the view is needed just for its listener, so no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.activity_recharge_back_layout, "method 'onClick'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_tv_withdraw, "method 'onClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_income_ll_lv, "method 'onClick'");
    view7f0901a6 = view;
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
    MyIncomeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPubicMainViewPager = null;
    target.publicSelectionXTabLayout = null;
    target.mRefreshLayout = null;
    target.mIvHeader = null;
    target.mAppbarLayout = null;
    target.activity_my_income_rl_toolbar = null;
    target.activity_my_income_iv_back = null;
    target.mTvTitle = null;
    target.activity_my_all_income_num_tv = null;
    target.activity_my_income_tv_invi = null;
    target.activity_my_income_tv_invilv2 = null;
    target.activity_my_income_tv_lv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
