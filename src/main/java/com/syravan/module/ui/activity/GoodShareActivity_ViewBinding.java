/*
 * Connects GoodShareActivity's ViewPager and SmartTabLayout fields to the views with matching ids
 * under a root view, by default the window's decor view. unbind nulls both fields.
 */
package com.syravan.module.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class GoodShareActivity_ViewBinding implements Unbinder {
  private GoodShareActivity target;

  @UiThread
  public GoodShareActivity_ViewBinding(GoodShareActivity target) {
    // The decor view exists only after the content view is set, so this constructor must run after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodShareActivity_ViewBinding(GoodShareActivity target, View source) {
    this.target = target;

    target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodShareActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentLiveViewPager = null;
    target.publicSelectionXTabLayout = null;
  }
}
