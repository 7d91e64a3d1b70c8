/*
 * Connects ShareIncomeActivity's fields to views looked up by id under a root view, and routes
 * taps on the count text and the action button to the activity's onClick through debouncing
 * listeners. The two listener views are kept so unbind can detach them. Unbinding is allowed once;
 * it nulls the activity's fields and drops the listeners.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class ShareIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses a null value to detect that it has already run.
   */
  private ShareIncomeActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the count text.
   */
  private View view7f09022e;

  private View view7f090229;

  @UiThread
  public ShareIncomeActivity_ViewBinding(ShareIncomeActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareIncomeActivity_ViewBinding(final ShareIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when this id has no
    // view under the root.
    view = Utils.findRequiredView(source, R.id.activity_share_num_tv, "field 'activity_share_num_tv' and method 'onClick'");
    target.activity_share_num_tv = Utils.castView(view, R.id.activity_share_num_tv, "field 'activity_share_num_tv'", TextView.class);
    view7f09022e = view;
    // Taps pass the library's debounce and then the activity's own 700 ms check before any
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_income_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.activity_share_detial_tv_money = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_tv_money, "field 'activity_share_detial_tv_money'", TextView.class);
    target.activity_share_detial_tv_current_earn = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_tv_current_earn, "field 'activity_share_detial_tv_current_earn'", TextView.class);
    target.activity_my_income_tv_invilv2 = Utils.findRequiredViewAsType(source, R.id.activity_my_income_tv_invilv2, "field 'activity_my_income_tv_invilv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_share_detial_tx, "field 'activity_share_detial_tx' and method 'onClick'");
    target.activity_share_detial_tx = Utils.castView(view, R.id.activity_share_detial_tx, "field 'activity_share_detial_tx'", TextView.class);
    view7f090229 = view;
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
    ShareIncomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_share_num_tv = null;
    target.fragmentPubicMainViewPager = null;
    target.publicSelectionXTabLayout = null;
    target.activity_share_detial_tv_money = null;
    target.activity_share_detial_tv_current_earn = null;
    target.activity_my_income_tv_invilv2 = null;
    target.activity_share_detial_tx = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbinding.
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
