/*
 * Binds PagentActivity's indicator, pager and both top bar right views, and sends taps on the
 * right-side container to onClick. unbind nulls those fields and detaches the listener, and it
 * throws if run a second time.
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

import com.syravan.module.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagentActivity_ViewBinding implements Unbinder {
  private PagentActivity target;

  /**
   * This is held apart from the target's field so the listener can still be removed after that
   * field is cleared.
   */
  private View viewTopbarRightOther;

  @UiThread
  public PagentActivity_ViewBinding(PagentActivity target) {
    // The search starts from the window's decor view, so all four ids must exist in the activity's
    // inflated window or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagentActivity_ViewBinding(final PagentActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    // The container is stored as a plain View, so no castView check is needed here, unlike the
    // typed lookups.
    target.public_sns_topbar_right_other = view;
    viewTopbarRightOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;

    viewTopbarRightOther.setOnClickListener(null);
    viewTopbarRightOther = null;
  }
}
