/*
 * Binds the three header views of MoreAppActivity.ViewHolder (the head layout, the banner's frame
 * and the banner itself) from a given view into the holder's fields. unbind nulls them and can run
 * only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.banner.ConvenientBanner;

public class MoreAppActivity$ViewHolder_ViewBinding implements Unbinder {
  private MoreAppActivity.ViewHolder target;

  @UiThread
  public MoreAppActivity$ViewHolder_ViewBinding(MoreAppActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class, so a layout change surfaces at bind time.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.store_head_layout, "field 'headLayout'", LinearLayout.class);
    target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_male_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
    target.mStoreBannerMale = Utils.findRequiredViewAsType(source, R.id.store_banner_male, "field 'mStoreBannerMale'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.mStoreBannerFrameLayout = null;
    target.mStoreBannerMale = null;
  }
}
