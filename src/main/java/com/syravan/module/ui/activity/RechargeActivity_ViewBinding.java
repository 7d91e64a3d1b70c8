/*
 * Connects RechargeActivity's annotated fields to views found under a root view and routes clicks
 * from four views to RechargeActivity.onClick. Each clickable view is kept so that unbind can
 * detach its listener. The one-argument constructor uses the window decor view as its root, and
 * unbind nulls every field and listener and may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private RechargeActivity target;

  /**
   * The clickable views are held apart from the target's fields because the back layout has no
   * field of its own.
   */
  private View rightLayoutClick;
  private View activityPayClick;
  private View bottomLayoutClick;

  private View backLayoutClick;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view only holds these ids after the activity's content view is set; the
    // findRequired lookups fail if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'viewPager'", ViewPager.class);
    target.pay_recharge_tv = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv, "field 'pay_recharge_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_recharge_title, "field 'title'", TextView.class);
    // A single lookup serves both the field and the click listener. The cast checks the view
    // class, so a layout that swaps in a different class fails here.
    View view = Utils.findRequiredView(source, R.id.activity_recharge_right_layout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = Utils.castView(view, R.id.activity_recharge_right_layout, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutClick = view;
    // This listener's own debounce runs before the 700 ms check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.activity_recharge_right_tv, "field 'rightTv'", TextView.class);

    // The bottom layout is both bound to a field and wired to onClick.
    view = Utils.findRequiredView(source, R.id.pay_recharge_tv_layout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.pay_recharge_tv_layout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.pay_recharge_tv_layout_tv, "field 'bottomTitle'", TextView.class);

    view = Utils.findRequiredView(source, R.id.activity_pay_tv, "field 'activity_pay_tv' and method 'onClick'");
    target.activity_pay_tv = Utils.castView(view, R.id.activity_pay_tv, "field 'activity_pay_tv'", TextView.class);
    activityPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The back layout has no field, so its view is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_recharge_back_layout, "method 'onClick'");
    backLayoutClick = view;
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
    RechargeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pay_recharge_tv = null;
    target.title = null;
    target.rightLayout = null;
    target.rightTv = null;

    target.bottomLayout = null;
    target.bottomTitle = null;
    target.activity_pay_tv = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    rightLayoutClick.setOnClickListener(null);
    rightLayoutClick = null;

    bottomLayoutClick.setOnClickListener(null);
    bottomLayoutClick = null;

    activityPayClick.setOnClickListener(null);
    activityPayClick = null;

    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
  }
}
