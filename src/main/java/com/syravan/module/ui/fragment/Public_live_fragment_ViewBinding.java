/*
 * Connects a Public_live_fragment to the views in its layout using ButterKnife's Utils helpers,
 * then undoes that wiring. The constructor looks up each required view by id under the source
 * view, casts it where a specific type is needed, and stores it in a field of the fragment. Five
 * clickable views get debouncing listeners that all forward to the fragment's single onClick. This
 * object also keeps those five views so unbind can detach the listeners, and unbind can succeed
 * only once after construction.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.ui.view.CustomScrollViewPager;

public class Public_live_fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private Public_live_fragment target;

  /**
   * The five view fields keep the clickable views only so unbind can remove their listeners.
   */
  private View view3261;

  private View view3251;

  private View view3264;

  private View view325a;

  private View view3259;

  /**
   * Every lookup below is required, so the source layout must contain all these ids. The quoted
   * strings serve only to name the field or method in the error raised when an id is absent.
   */
  @UiThread
  public Public_live_fragment_ViewBinding(final Public_live_fragment target, View source) {
    this.target = target;

    // Reused as the holder for each clickable view before that view is cast or stored.
    View view;
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    target.sign_reward_dialog_watchTv = Utils.findRequiredView(source, R.id.sign_reward_dialog_watchTv, "field 'sign_reward_dialog_watchTv'");
    target.mRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'mRadioGroupGender'", RadioGroup.class);
    target.fragment_public_live_rl_dialog =
            Utils.findRequiredView(source, R.id.fragment_public_live_rl_dialog, "field 'fragment_public_live_rl_dialog'");
    // Looked up once as a plain View and cast separately, so the same instance can go into both
    // the fragment field and view3261.
    view = Utils.findRequiredView(source, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight' and method 'onClick'");
    target.mFragmentStoreViRight = Utils.castView(view, R.id.fragment_store_iv_right, "field 'mFragmentStoreViRight'", ImageView.class);
    view3261 = view;
    // Ignores rapid repeat taps, then passes the tapped view to onClick, which must tell the views
    // apart, since all five share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'mTvRedPoint'", TextView.class);
    target.mFragmentStoreLlRight = Utils.findRequiredView(source, R.id.fragment_store_ll_right, "field 'mFragmentStoreLlRight'");
    view = Utils.findRequiredView(source, R.id.fragment_store_iv_camera, "field 'mFragmentStoreIvCamera' and method 'onClick'");
    target.mFragmentStoreIvCamera = Utils.castView(view, R.id.fragment_store_iv_camera, "field 'mFragmentStoreIvCamera'", ImageView.class);
    view3251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_layout, "field 'frameLayout'", FrameLayout.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", CustomScrollViewPager.class);
    target.mHeadFragmentBookStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_top_search_bar_layout, "field 'mHeadFragmentBookStoreLayout'", LinearLayout.class);
    target.mFragmentStoreSearchBookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_Bookname, "field 'mFragmentStoreSearchBookname'", TextView.class);
    target.mFragmentStoreSearchImg = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_img, "field 'mFragmentStoreSearchImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'mFragmentStoreSearch' and method 'onClick'");
    target.mFragmentStoreSearch = Utils.castView(view, R.id.fragment_store_search, "field 'mFragmentStoreSearch'", RelativeLayout.class);
    view3264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View because the fragment field needs no cast.
    view = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
    target.fragment_store_top = view;
    view3259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks, with no fragment field, so view325a is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.fragment_store_iv_chat, "method 'onClick'");
    view325a = view;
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
    Public_live_fragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code must not use these fields until the view is bound again.
    target.signLayout = null;
    target.sign_reward_dialog_watchTv = null;
    target.mRadioGroupGender = null;
    target.fragment_public_live_rl_dialog = null;
    target.mFragmentStoreViRight = null;
    target.mTvRedPoint = null;
    target.mFragmentStoreLlRight = null;
    target.mFragmentStoreIvCamera = null;
    target.frameLayout = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.mHeadFragmentBookStoreLayout = null;
    target.mFragmentStoreSearchBookname = null;
    target.mFragmentStoreSearchImg = null;
    target.mFragmentStoreSearch = null;
    target.fragment_store_top = null;

    // Each listener captures target, so removing it leaves the views with no reference back to the
    // fragment through this binding.
    view3261.setOnClickListener(null);
    view3261 = null;
    view3251.setOnClickListener(null);
    view3251 = null;
    view3264.setOnClickListener(null);
    view3264 = null;
    view3259.setOnClickListener(null);
    view3259 = null;
    view325a.setOnClickListener(null);
    view325a = null;
  }
}
