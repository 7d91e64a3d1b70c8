/*
 * Binding helper that fills VIPActivity's many view fields from its layout and sends clicks on
 * five views to the activity's onClick method. The constructor looks up each id under a root view,
 * casts where the field has a concrete type, and builds four ordered lists of related views. Views
 * that receive listeners are also kept in private fields, so unbind can null the activity's
 * fields, detach every listener and then refuse a second call.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;
import com.syravan.module.ui.view.CustomTextSwitcher;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * These five fields each keep a view that received a click listener; unbind uses them to remove
   * those listeners again.
   */
  private View openClickView;

  private View payClickView;

  private View authorityImageClickView;

  private View backLayoutClickView;

  private View authorityInfoClickView;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView without a type returns a plain View, so this field and the other plain-View
    // ones get no cast check.
    target.fragment_mine_vip_fl = Utils.findRequiredView(source, R.id.activity_vip_nsv, "field 'fragment_mine_vip_fl'");
    target.activity_vip_dis_money_ll = Utils.findRequiredView(source, R.id.activity_vip_dis_money_ll, "field 'activity_vip_dis_money_ll'");
    // findRequiredViewAsType throws if the id is missing or the view is not the given class, and
    // the quoted text names the field in that message.
    target.activity_vip_dis_money = Utils.findRequiredViewAsType(source, R.id.activity_vip_dis_money, "field 'activity_vip_dis_money'", TextView.class);
    target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
    target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
    target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img, "field 'acitivityVipImg'", ImageView.class);
    target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
    // The view is fetched once, stored in the field after a cast, and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_vip_tv_open, "field 'activity_vip_tv_open' and method 'onClick'");
    target.activity_vip_tv_open = Utils.castView(view, R.id.activity_vip_tv_open, "field 'activity_vip_tv_open'", TextView.class);
    openClickView = view;
    // Each of the five listeners forwards to the single onClick method, which has to tell them
    // apart by the view's id. The debouncing listener drops a click that arrives while an earlier
    // one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acitivity_vip_img2 = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img2, "field 'acitivity_vip_img2'", ImageView.class);
    target.activityRechargeHeadLayout = Utils.findRequiredViewAsType(source, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout'", LinearLayout.class);
    target.activityHeadBarRcy = Utils.findRequiredViewAsType(source, R.id.activity_head_bar_rcy, "field 'activityHeadBarRcy'", RecyclerView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.framgentTequanRcy = Utils.findRequiredViewAsType(source, R.id.framgent_tequan_rcy, "field 'framgentTequanRcy'", RecyclerView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.id.MineNewFragment_app_install_desc, "field 'appInstallDesc'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.activity_vip_head_bg = Utils.findRequiredViewAsType(source, R.id.activity_vip_head_bg, "field 'activity_vip_head_bg'", ImageView.class);
    // These two views use the module's own view classes, so the cast checks against those classes
    // and not a framework widget.
    target.mAdaptionGridViewNoMargin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rcy_powrer, "field 'mAdaptionGridViewNoMargin'", AdaptionGridViewNoMargin.class);
    target.mCustomTextSwitcher = Utils.findRequiredViewAsType(source, R.id.activity_vip_textswitcher, "field 'mCustomTextSwitcher'", CustomTextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay' and method 'onClick'");
    target.activity_vip_tv_pay = Utils.castView(view, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar container is bound as a plain View with no listener.
    target.activity_vip_toolbar_rl = Utils.findRequiredView(source, R.id.activity_vip_toolbar_rl, "field 'activity_vip_toolbar_rl'");
    // The image is both a typed field and a click source, like the open and pay texts.
    view = Utils.findRequiredView(source, R.id.activity_buyglod_authority_image, "field 'activity_buyglod_authority_image' and method 'onClick'");
    target.activity_buyglod_authority_image = Utils.castView(view, R.id.activity_buyglod_authority_image, "field 'activity_buyglod_authority_image'", ImageView.class);
    authorityImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another plain-View field, bound without a type check or a click listener.
    target.activity_vip_ll_hyxx = Utils.findRequiredView(source, R.id.activity_vip_ll_hyxx, "field 'activity_vip_ll_hyxx'");
    // The back layout only gets a listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_recharge_back_layout, "method 'onClick'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The authority info text is likewise a click source only, with no field of its own.
    view = Utils.findRequiredView(source, R.id.activity_login_authority_info_text, "method 'onClick'");
    authorityInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull keeps argument order, so index 0 is the pay title, 1 the privilege title
    // and 2 the info title.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_pay_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_privilege_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_info_title, "field 'textViews'", TextView.class));
    // Five divider views in this order: male line, the shared list line, pay channel line,
    // privilege line and info line.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_male_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.public_list_line_id, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.activity_pay_channel_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_privilege_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_info_line, "field 'lines'"));
    // The buttons follow rb1 to rb3, so rb1 is at index 0.
    target.mRadioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb1, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb2, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb3, "field 'mRadioButtons'", RadioButton.class));
    // The images follow iv1 to iv3, so iv1 is at index 0.
    target.mImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv1, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv2, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv3, "field 'mImageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an exception later in this method still leaves the
    // binding marked as used.
    this.target = null;

    target.fragment_mine_vip_fl = null;
    target.activity_vip_dis_money_ll = null;
    target.activity_vip_dis_money = null;
    target.activityUserImg = null;
    target.activityUserName = null;
    target.acitivityVipImg = null;
    target.activityVipTime = null;
    target.activity_vip_tv_open = null;
    target.acitivity_vip_img2 = null;
    target.activityRechargeHeadLayout = null;
    target.activityHeadBarRcy = null;
    target.activityPayChannelRcy = null;
    target.framgentTequanRcy = null;
    target.activity_recharge_instructions = null;
    target.appInstallDesc = null;
    target.mRadioGroup = null;
    target.activity_vip_head_bg = null;
    target.mAdaptionGridViewNoMargin = null;
    target.mCustomTextSwitcher = null;
    target.activity_vip_tv_pay = null;
    target.activity_vip_toolbar_rl = null;
    target.activity_buyglod_authority_image = null;
    target.activity_vip_ll_hyxx = null;
    target.textViews = null;
    target.lines = null;
    target.mRadioButtons = null;
    target.mImageViews = null;

    // Removing the listeners drops their captured reference to the activity; the stored views are
    // then nulled as well.
    openClickView.setOnClickListener(null);
    openClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    authorityImageClickView.setOnClickListener(null);
    authorityImageClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    authorityInfoClickView.setOnClickListener(null);
    authorityInfoClickView = null;
  }
}
