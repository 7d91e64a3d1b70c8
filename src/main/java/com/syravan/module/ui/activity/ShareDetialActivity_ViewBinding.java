/*
 * Connects ShareDetialActivity to its layout through Butterknife helpers. Eleven views are stored
 * into the activity's fields, and seven views get debounced click listeners that all call the
 * activity's single onClick, which chooses the action by view id. Only activity_share_num_tv is
 * both a field and a click source. The binding keeps its own reference to each clicked view so
 * unbind can detach the listeners after setting the activity's fields to null, and a repeated
 * unbind throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.syravan.module.R;

public class ShareDetialActivity_ViewBinding implements Unbinder {
  private ShareDetialActivity target;

  /**
   * These seven View fields let unbind clear the listeners; six of the views have no field on the
   * activity at all.
   */
  private View activityShareNumTvView;

  private View activityShareDetialTxView;

  private View activityShareDetialLlView;

  private View publicSnsTopbarRightOtherView;

  private View activityShareLlUnlickView;

  private View activityShareDetialIvShareView;

  private View activityVipTvPayView;

  @UiThread
  public ShareDetialActivity_ViewBinding(ShareDetialActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetialActivity_ViewBinding(final ShareDetialActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast to TextView for the field, while the same object
    // gets the listener; a different widget type under this id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.activity_share_num_tv, "field 'activity_share_num_tv' and method 'onClick'");
    target.activity_share_num_tv = Utils.castView(view, R.id.activity_share_num_tv, "field 'activity_share_num_tv'", TextView.class);
    activityShareNumTvView = view;
    // Butterknife's debouncing listener drops taps that arrive before it re-enables itself. This
    // guard is separate from the 700 ms check inside the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_buyglod_ns = Utils.findRequiredView(source, R.id.activity_buyglod_ns, "field 'activity_buyglod_ns'");
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.activity_share_detial_tv_money = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_tv_money, "field 'activity_share_detial_tv_money'", TextView.class);
    target.activity_my_income_tv_invilv2 = Utils.findRequiredViewAsType(source, R.id.activity_my_income_tv_invilv2, "field 'activity_my_income_tv_invilv2'", TextView.class);
    target.activity_share_detial_new_lv_tv = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_new_lv_tv, "field 'activity_share_detial_new_lv_tv'", TextView.class);
    target.activity_share_detial_need_sharenum_tv = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_need_sharenum_tv, "field 'activity_share_detial_need_sharenum_tv'", TextView.class);
    target.activity_share_detial_sharenum_tv = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_sharenum_tv, "field 'activity_share_detial_sharenum_tv'", TextView.class);
    target.activity_share_detial_progress = Utils.findRequiredViewAsType(source, R.id.activity_share_detial_progress, "field 'activity_share_detial_progress'", ProgressBar.class);
    target.activity_share_lock_tv_money = Utils.findRequiredViewAsType(source, R.id.activity_share_lock_tv_money, "field 'activity_share_lock_tv_money'", TextView.class);
    target.activity_share_unlock_tv_money = Utils.findRequiredViewAsType(source, R.id.activity_share_unlock_tv_money, "field 'activity_share_unlock_tv_money'", TextView.class);
    // Click-only lookups are still required, so construction throws if the layout lacks any of
    // these ids.
    view = Utils.findRequiredView(source, R.id.activity_share_detial_tx, "method 'onClick'");
    activityShareDetialTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_detial_ll, "method 'onClick'");
    activityShareDetialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "method 'onClick'");
    publicSnsTopbarRightOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_ll_unlick, "method 'onClick'");
    activityShareLlUnlickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_detial_iv_share, "method 'onClick'");
    activityShareDetialIvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's switch has no branch for this id, so a tap here only updates the click time
    // in onClick.
    view = Utils.findRequiredView(source, R.id.activity_vip_tv_pay, "method 'onClick'");
    activityVipTvPayView = view;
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
    ShareDetialActivity target = this.target;
    // A null target marks a released binding, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_share_num_tv = null;
    target.activity_buyglod_ns = null;
    target.jzVideo = null;
    target.activity_share_detial_tv_money = null;
    target.activity_my_income_tv_invilv2 = null;
    target.activity_share_detial_new_lv_tv = null;
    target.activity_share_detial_need_sharenum_tv = null;
    target.activity_share_detial_sharenum_tv = null;
    target.activity_share_detial_progress = null;
    target.activity_share_lock_tv_money = null;
    target.activity_share_unlock_tv_money = null;

    // Listeners are removed through the binding's own references, because the activity's fields,
    // including activity_share_num_tv, were already set to null above.
    activityShareNumTvView.setOnClickListener(null);
    activityShareNumTvView = null;
    activityShareDetialTxView.setOnClickListener(null);
    activityShareDetialTxView = null;
    activityShareDetialLlView.setOnClickListener(null);
    activityShareDetialLlView = null;
    publicSnsTopbarRightOtherView.setOnClickListener(null);
    publicSnsTopbarRightOtherView = null;
    activityShareLlUnlickView.setOnClickListener(null);
    activityShareLlUnlickView = null;
    activityShareDetialIvShareView.setOnClickListener(null);
    activityShareDetialIvShareView = null;
    activityVipTvPayView.setOnClickListener(null);
    activityVipTvPayView = null;
  }
}
