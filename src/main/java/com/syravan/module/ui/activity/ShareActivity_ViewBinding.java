/*
 * Binds a ShareActivity's views to its fields with Butterknife's lookup helpers, and sends taps on
 * the share and earn views to the activity's onEvent method. The constructor fills the target's
 * fields and installs the listeners, and unbind undoes both. Unbind may run only once, because the
 * target reference it clears is what marks the binding as live.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.banner.ShareConvenientBanner;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept here, apart from the target's own field, so that unbind can still detach the click
   * listener after the target's fields are set to null.
   */
  private View mTvShareView;

  private View mTvEarnView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, so every id bound here
    // must exist there.
    target.mShareConvenientBanner = Utils.findRequiredViewAsType(source, R.id.activity_share_banner, "field 'mShareConvenientBanner'", ShareConvenientBanner.class);
    target.activity_share_ll = Utils.findRequiredView(source, R.id.activity_share_ll, "field 'activity_share_ll'");
    target.mViewBg = Utils.findRequiredView(source, R.id.activity_share_ll_bg, "field 'mViewBg'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_share_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTVDesc = Utils.findRequiredViewAsType(source, R.id.activity_share_tv_desc, "field 'mTVDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_share_tv_share, "field 'mTvShare' and method 'onEvent'");
    target.mTvShare = view;
    mTvShareView = view;
    // Butterknife's debouncing listener drops repeat taps that arrive before it re-enables itself,
    // so a burst of taps reaches onEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_share_tv_earn, "field 'mTvEarn' and method 'onEvent'");
    target.mTvEarn = view;
    mTvEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareConvenientBanner = null;
    target.activity_share_ll = null;
    target.mViewBg = null;
    target.mTvTitle = null;
    target.mTVDesc = null;
    target.mTvShare = null;
    target.mTvEarn = null;

    mTvShareView.setOnClickListener(null);
    mTvShareView = null;
    mTvEarnView.setOnClickListener(null);
    mTvEarnView = null;
  }
}
