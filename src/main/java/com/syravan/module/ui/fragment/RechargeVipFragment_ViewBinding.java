/*
 * Connects a RechargeVipFragment's view fields to the widgets inside an inflated layout, and later
 * releases them. The constructor looks up each id under the given root view, casting where a type
 * is given, and stores the result on the fragment, including four grouped lists. unbind clears
 * those same fields. The constructor must run before unbind, and unbind works once per instance,
 * because a second call finds the target already cleared and throws.
 */
package com.syravan.module.ui.fragment;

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
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.AdaptionGridViewNoMargin;

public class RechargeVipFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; it is kept until unbind sets it to null, which also marks
   * the binding as released.
   */
  private RechargeVipFragment target;

  @UiThread
  public RechargeVipFragment_ViewBinding(RechargeVipFragment target, View source) {
    this.target = target;

    // Every lookup is a required one: Butter Knife's findRequiredView throws when the id is not
    // found under source, quoting the field description, and the AsType form also fails if the
    // view has a different type, so a layout lacking any of these ids fails here instead of
    // leaving a null field.
    target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
    target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
    target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img, "field 'acitivityVipImg'", ImageView.class);
    target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
    target.activityRechargeHeadLayout = Utils.findRequiredViewAsType(source, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout'", LinearLayout.class);
    target.activityHeadBarRcy = Utils.findRequiredViewAsType(source, R.id.activity_head_bar_rcy, "field 'activityHeadBarRcy'", RecyclerView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.framgentTequanRcy = Utils.findRequiredViewAsType(source, R.id.framgent_tequan_rcy, "field 'framgentTequanRcy'", RecyclerView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.id.MineNewFragment_app_install_desc, "field 'appInstallDesc'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mAdaptionGridViewNoMargin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rcy_powrer, "field 'mAdaptionGridViewNoMargin'", AdaptionGridViewNoMargin.class);
    // listFilteringNull drops null entries, but every entry comes from a required lookup, so the
    // list holds all three titles in the listed order: index 0 pay, 1 privilege, 2 info.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_pay_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_privilege_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_vip_info_title, "field 'textViews'", TextView.class));
    // Five plain Views with no type cast, kept in this order, so index 0 is the male line and
    // index 4 the info line.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_male_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.public_list_line_id, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.activity_pay_channel_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_privilege_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_vip_info_line, "field 'lines'"));
    // List positions follow the numbered ids: index 0 is rb1 here and iv1 in mImageViews below.
    target.mRadioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb1, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb2, "field 'mRadioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_rb3, "field 'mRadioButtons'", RadioButton.class));
    target.mImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv1, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv2, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_mine_vip_iv3, "field 'mImageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is read into a local before the field is nulled, so its view fields can still
    // be cleared afterwards.
    RechargeVipFragment target = this.target;
    // Unbinding twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference assigned in the constructor, the lists included, is nulled here so the
    // fragment stops holding the widgets; any field added to the constructor needs a matching line
    // below.
    target.activityUserImg = null;
    target.activityUserName = null;
    target.acitivityVipImg = null;
    target.activityVipTime = null;
    target.activityRechargeHeadLayout = null;
    target.activityHeadBarRcy = null;
    target.activityPayChannelRcy = null;
    target.framgentTequanRcy = null;
    target.activity_recharge_instructions = null;
    target.appInstallDesc = null;
    target.mRadioGroup = null;
    target.mAdaptionGridViewNoMargin = null;
    target.textViews = null;
    target.lines = null;
    target.mRadioButtons = null;
    target.mImageViews = null;
  }
}
