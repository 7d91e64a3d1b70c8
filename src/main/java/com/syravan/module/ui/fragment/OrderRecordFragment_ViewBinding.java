/*
 * Connects OrderRecordFragment's fields to views in its layout, and wires the login button and the
 * filter label to the fragment's onClick, which tells them apart by view id. Plain fields are
 * filled by a lookup. The two clickable views are also kept in fields of this class so that unbind
 * can detach their listeners.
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

public class OrderRecordFragment_ViewBinding implements Unbinder {
  private OrderRecordFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on the login button.
   */
  private View goLoginView;

  /**
   * Kept only so that unbind can remove the click listener set on the filter label.
   */
  private View readHistoryView;

  @UiThread
  public OrderRecordFragment_ViewBinding(final OrderRecordFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResult'", TextView.class);
    // The quoted text names both the field and the handler, so a missing view reports everything
    // that depends on it. The view is found once, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'goLogin' and method 'onClick'");
    target.goLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'goLogin'", TextView.class);
    goLoginView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_glodrecord_totalglod_tv = Utils.findRequiredViewAsType(source, R.id.fragment_glodrecord_totalglod_tv, "field 'fragment_glodrecord_totalglod_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv' and method 'onClick'");
    target.fragment_readhhistory_detial_tv = Utils.castView(view, R.id.fragment_readhhistory_detial_tv, "field 'fragment_readhhistory_detial_tv'", TextView.class);
    readHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_glodrecord_totalglod_title_tv = Utils.findRequiredViewAsType(source, R.id.fragment_glodrecord_totalglod_title_tv, "field 'fragment_glodrecord_totalglod_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResult = null;
    target.goLogin = null;
    target.fragment_glodrecord_totalglod_tv = null;
    target.fragment_readhhistory_detial_tv = null;
    target.fragment_glodrecord_totalglod_title_tv = null;

    // Removing the listeners drops their references to the fragment, which each of them captured
    // as target.
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    readHistoryView.setOnClickListener(null);
    readHistoryView = null;
  }
}
