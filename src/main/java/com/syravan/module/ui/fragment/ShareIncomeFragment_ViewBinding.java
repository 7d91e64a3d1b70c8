/*
 * Ties ShareIncomeFragment's @BindView fields and its @OnClick method to views in the inflated
 * layout. The constructor fills eight fields by id and attaches debouncing listeners to two views.
 * Both listeners call the fragment's single onClick, which tells the views apart by id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class ShareIncomeFragment_ViewBinding implements Unbinder {
  private ShareIncomeFragment target;

  /**
   * Holds the detail text view, which is both a fragment field and a click target, so unbind can
   * detach its listener.
   */
  private View view7f09062c;

  /**
   * The retry view is bound only for its click, so it is kept here and not in any fragment field.
   */
  private View view7f090628;

  @UiThread
  public ShareIncomeFragment_ViewBinding(final ShareIncomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a changed layout fails at bind time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
    target.fragment_glodrecord_totalglod_tv = Utils.findRequiredViewAsType(source, R.id.fragment_glodrecord_totalglod_tv, "field 'fragment_glodrecord_totalglod_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv' and method 'onClick'");
    target.fragment_readhhistory_detial_tv = Utils.castView(view, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv'", TextView.class);
    view7f09062c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_share_income_tip_tv = Utils.findRequiredViewAsType(source, R.id.fragment_share_income_tip_tv, "field 'fragment_share_income_tip_tv'", TextView.class);
    // Bound without a cast because the fragment declares this field as a plain View.
    target.fargment_share_income_ll_tip = Utils.findRequiredView(source, R.id.fargment_share_income_ll_tip, "field 'fargment_share_income_ll_tip'");
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "method 'onClick'");
    view7f090628 = view;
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
    ShareIncomeFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResult = null;
    target.fragment_glodrecord_totalglod_tv = null;
    target.fragment_readhhistory_detial_tv = null;
    target.fragment_share_income_tip_tv = null;
    target.fargment_share_income_ll_tip = null;

    view7f09062c.setOnClickListener(null);
    view7f09062c = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
  }
}
