/*
 * Looks up the views a GoldRecordFragment needs in its inflated layout, assigns them to the
 * fragment's fields, and sends clicks on the retry text and the detail text to the fragment's
 * single onClick through debounced listeners. The constructor must run on the UI thread once the
 * layout exists. unbind undoes this once: it nulls the fields, detaches both listeners, and throws
 * if it is called again.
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

public class GoldRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  private GoldRecordFragment target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View goLoginClickView;

  private View detailClickView;

  @UiThread
  public GoldRecordFragment_ViewBinding(final GoldRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
    // Fetched as a plain View first because the same view both fills a field and gets a listener;
    // castView then does the type check.
    View view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'goLogin' and method 'onClick'");
    target.goLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'goLogin'", TextView.class);
    goLoginClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_glodrecord_totalglod_tv = Utils.findRequiredViewAsType(source, R.id.fragment_glodrecord_totalglod_tv, "field 'fragment_glodrecord_totalglod_tv'", TextView.class);
    // The local view is reused for the second clickable view, while detailClickView keeps its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv' and method 'onClick'");
    target.fragment_readhhistory_detial_tv = Utils.castView(view, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv'", TextView.class);
    detailClickView = view;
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
    GoldRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the guard above.
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResult = null;
    target.goLogin = null;
    target.fragment_glodrecord_totalglod_tv = null;
    target.fragment_readhhistory_detial_tv = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // fragment.
    goLoginClickView.setOnClickListener(null);
    goLoginClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
