/*
 * Wires WithDrawRecordFragment's annotated fields to views found in a layout and routes taps on
 * the try button to its onClick. The constructor does the binding, and unbind clears each field
 * and the click listener. unbind can run only once per binding.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class WithDrawRecordFragment_ViewBinding implements Unbinder {
  private WithDrawRecordFragment target;

  /**
   * Holds the clickable view so that unbind can remove its listener.
   */
  private View view2131297832;

  @UiThread
  public WithDrawRecordFragment_ViewBinding(final WithDrawRecordFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has another type, so
    // a layout change breaks binding at once.
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
    // This view is bound both as the goLogin field and as the click source.
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'goLogin' and method 'onClick'");
    target.goLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'goLogin'", TextView.class);
    view2131297832 = view;
    // The debouncing listener drops taps that follow too closely after the previous one.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_glodrecord_totalglod_tv = Utils.findRequiredViewAsType(source, R.id.fragment_glodrecord_totalglod_tv, "field 'fragment_glodrecord_totalglod_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResult = null;
    target.goLogin = null;
    target.fragment_glodrecord_totalglod_tv = null;

    // Detaching the listener stops the view from holding the fragment through the click lambda
    // after unbind.
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
  }
}
