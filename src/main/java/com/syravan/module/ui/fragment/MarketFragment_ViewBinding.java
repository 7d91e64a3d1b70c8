/*
 * Connects MarketFragment's banner, banner container, pager and tab layout fields to views found
 * by id in the given root, and clears them again. findRequiredViewAsType throws when a view is
 * missing or has another type. unbind drops the target and nulls the same four fields, so the
 * fragment no longer holds these views.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.ui.view.banner.ConvenientBanner;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.shortvideo_banner_male, "field 'liveBanner'", ConvenientBanner.class);
    target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_shortvideo_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
    target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBanner = null;
    target.mStoreBannerFrameLayout = null;
    target.mFragmentLiveViewPager = null;
    target.publicSelectionXTabLayout = null;
  }
}
