/*
 * Connects views in a source layout to fields of a RechargeGoldFragment and routes clicks on one
 * view to the fragment's onClick. The constructor looks up each view by id, assigns it, groups
 * some views into lists and keeps the clicked view so unbind can detach its listener. unbind then
 * clears every field the constructor set, and it may run only once per binding.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class RechargeGoldFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a later unbind call detects the
   * bindings are already cleared.
   */
  private RechargeGoldFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f09062e;

  @UiThread
  public RechargeGoldFragment_ViewBinding(final RechargeGoldFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_pay_recyclerView, "field 'payRecyclerView'", RecyclerView.class);
    target.fragmentMovieticketRcy = Utils.findRequiredViewAsType(source, R.id.fragment_movieticket_rcy, "field 'fragmentMovieticketRcy'", RecyclerView.class);
    target.activity_recharge_instructions = Utils.findRequiredViewAsType(source, R.id.activity_recharge_instructions, "field 'activity_recharge_instructions'", LinearLayout.class);
    target.fragment_recharge_gold = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'fragment_recharge_gold'", TextView.class);
    target.appInstallDesc = Utils.findRequiredViewAsType(source, R.id.MineNewFragment_app_install_desc, "field 'appInstallDesc'", TextView.class);
    target.llNotic = Utils.findRequiredView(source, R.id.fragment_recharge_gold_ll_notic, "field 'llNotic'");
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_recharge_gold_buy_vip, "method 'onClick'");
    view7f09062e = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull keeps argument order; since each element comes from a required lookup, all
    // three views end up in the list.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_male_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_pay_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_info_title, "field 'textViews'", TextView.class));
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fragment_recharge_gold_male_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.public_list_line_id, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_gold_pay_line, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.fragment_recharge_gold_info_line, "field 'lines'"));
    // The first entry is looked up by the same id as fragment_recharge_gold above, so both names
    // point at one view.
    target.rechargeTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold, "field 'rechargeTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_recharge_gold_name, "field 'rechargeTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeGoldFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecyclerView = null;
    target.fragmentMovieticketRcy = null;
    target.activity_recharge_instructions = null;
    target.fragment_recharge_gold = null;
    target.appInstallDesc = null;
    target.llNotic = null;
    target.tvCoin = null;
    target.textViews = null;
    target.lines = null;
    target.rechargeTexts = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
  }
}
