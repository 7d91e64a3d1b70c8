/*
 * Connects a Public_video_fragment to its inflated layout by finding each required view, assigning
 * it to the fragment's field and routing taps on the two header icons to the fragment's onClick.
 * It must run before the fragment touches those fields. unbind reverses every assignment and
 * detaches both click listeners, and it may be called only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;

public class Public_video_fragment_ViewBinding implements Unbinder {
  private Public_video_fragment target;

  private View view7f090665;

  private View view7f090666;

  @UiThread
  public Public_video_fragment_ViewBinding(final Public_video_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight' and method 'onClick'");
    target.mFragmentStoreViRight = Utils.castView(view, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight'", ImageView.class);
    // Kept so unbind can later detach this view's click listener.
    view7f090665 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_iv_search, "field 'mFragmentStoreViSearch' and method 'onClick'");
    target.mFragmentStoreViSearch = Utils.castView(view, R.id.fragment_store_iv_search, "field 'mFragmentStoreViSearch'", ImageView.class);
    view7f090666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is checked, so a layout view of the wrong type fails here rather than later in
    // initView.
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.fragment_store_top_layout = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top_layout'");
    target.fragment_main_head_heigth = Utils.findRequiredView(source, R.id.fragment_main_head_heigth, "field 'fragment_main_head_heigth'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Public_video_fragment target = this.target;
    // A second call fails fast instead of clearing fields on a fragment that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat call hits the check above.
    this.target = null;

    target.mFragmentStoreViRight = null;
    target.mFragmentStoreViSearch = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.fragment_store_top_layout = null;
    target.fragment_main_head_heigth = null;

    // Removing the listeners drops the references the views hold back to the fragment.
    view7f090665.setOnClickListener(null);
    view7f090665 = null;
    view7f090666.setOnClickListener(null);
    view7f090666 = null;
  }
}
