/*
 * Fills ShortVideoFragment's four view fields from its layout by id, with no click handlers.
 * unbind nulls the fields and throws if the binding was already cleared.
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

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  @UiThread
  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, and the message
    // names the field.
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.shortvideo_banner_male, "field 'liveBanner'", ConvenientBanner.class);
    target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_shortvideo_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
    target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shortvideo_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.liveBanner = null;
    target.mStoreBannerFrameLayout = null;
    target.mFragmentLiveViewPager = null;
    target.publicSelectionXTabLayout = null;
  }
}
