/*
 * Connects MyIncomeLevelFragment's annotated view fields to its inflated layout. The constructor
 * looks up each required view in source by id, checks its type and assigns it to the matching
 * field on the target. unbind sets those same fields back to null and releases the target. After
 * unbind, the instance cannot be unbound again.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class MyIncomeLevelFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks that the bindings were already cleared.
   */
  private MyIncomeLevelFragment target;

  @UiThread
  public MyIncomeLevelFragment_ViewBinding(MyIncomeLevelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field description appears in that error.
    target.fragment_myincome_level_rl_head = Utils.findRequiredViewAsType(source, R.id.fragment_myincome_level_rl_head, "field 'fragment_myincome_level_rl_head'", RelativeLayout.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
    target.fragment_myincome_level_rv = Utils.findRequiredViewAsType(source, R.id.fragment_myincome_level_rv, "field 'fragment_myincome_level_rv'", RecyclerView.class);
    target.fragment_myincome_level_pb = Utils.findRequiredViewAsType(source, R.id.fragment_myincome_level_pb, "field 'fragment_myincome_level_pb'", ProgressBar.class);
    target.fragment_myincome_level_nextnum = Utils.findRequiredViewAsType(source, R.id.fragment_myincome_level_nextnum, "field 'fragment_myincome_level_nextnum'", TextView.class);
    target.fragment_myincome_level_current_earn = Utils.findRequiredViewAsType(source, R.id.fragment_myincome_level_current_earn, "field 'fragment_myincome_level_current_earn'", TextView.class);
    // This field is declared as a plain View, so no type check or cast is needed.
    target.fragment_myincome_level_ns = Utils.findRequiredView(source, R.id.fragment_myincome_level_ns, "field 'fragment_myincome_level_ns'");
    target.item_pay_gold_detail_month_tv = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_month_tv, "field 'item_pay_gold_detail_month_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the fields can still be cleared after the instance
    // field is set to null.
    MyIncomeLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call fails with the exception
    // above.
    this.target = null;

    target.fragment_myincome_level_rl_head = null;
    target.noResultLayout = null;
    target.noResult = null;
    target.fragment_myincome_level_rv = null;
    target.fragment_myincome_level_pb = null;
    target.fragment_myincome_level_nextnum = null;
    target.fragment_myincome_level_current_earn = null;
    target.fragment_myincome_level_ns = null;
    target.item_pay_gold_detail_month_tv = null;
  }
}
