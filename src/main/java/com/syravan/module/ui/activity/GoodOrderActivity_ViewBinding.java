/*
 * Binds GoodOrderActivity's views from a source view into its fields. It also routes taps on the
 * gold row, address, pay, reduce and add views to the activity's onClick through debouncing
 * listeners. Each clickable view is also kept in its own field, so unbind can detach the listener
 * after nulling the activity's fields. Every lookup is required, so a missing id fails during
 * construction. unbind may run once: target is cleared first, so a second call throws.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class GoodOrderActivity_ViewBinding implements Unbinder {
  private GoodOrderActivity target;

  private View view7f09014f;

  private View view7f090145;

  private View view7f09014b;

  private View view7f09014e;

  private View view7f090144;

  @UiThread
  public GoodOrderActivity_ViewBinding(GoodOrderActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodOrderActivity_ViewBinding(final GoodOrderActivity target, View source) {
    this.target = target;

    View view;
    // The gold row is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.activity_good_order_rl_glod, "field 'activity_good_order_rl_glod' and method 'onClick'");
    target.activity_good_order_rl_glod = view;
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_good_order_address, "field 'mTvAddress' and method 'onClick'");
    // The address is found as a plain view, then cast to TextView for the field, while the same
    // view receives the listener.
    target.mTvAddress = Utils.castView(view, R.id.activity_good_order_address, "field 'mTvAddress'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_good_order_price, "field 'mTvPrice'", TextView.class);
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.activity_good_order_iv, "field 'mIvGood'", RoundImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.activity_good_order_tv_name, "field 'mTvGoodName'", TextView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.mTvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_good_order_goods_price, "field 'mTvGoodsTotalPrice'", TextView.class);
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.activity_good_order_num, "field 'mTvGoodNum'", TextView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.activity_good_order_postage, "field 'mTvPostage'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_good_order_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.activity_good_order_vip, "field 'mTvVip'", TextView.class);
    target.mTvGlod = Utils.findRequiredViewAsType(source, R.id.activity_good_order_glod, "field 'mTvGlod'", TextView.class);
    // Pay, reduce and add have no field on the activity; the view is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_good_order_pay, "method 'onClick'");
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_good_order_reduce, "method 'onClick'");
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_good_order_add, "method 'onClick'");
    view7f090144 = view;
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
    GoodOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_good_order_rl_glod = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.mIvGood = null;
    target.mTvGoodName = null;
    target.activityPayChannelRcy = null;
    target.mTvGoodsTotalPrice = null;
    target.mTvGoodNum = null;
    target.mTvPostage = null;
    target.mTvTotalPrice = null;
    target.mTvVip = null;
    target.mTvGlod = null;

    // Detaching each listener drops its reference to the activity; the saved view is then nulled.
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
