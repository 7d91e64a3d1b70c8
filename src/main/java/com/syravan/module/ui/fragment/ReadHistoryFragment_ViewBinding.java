/*
 * Connects a ReadHistoryFragment to its layout: the constructor finds each required view by id,
 * stores it in the fragment's fields and sends clicks on the no-result button to the fragment's
 * onClick. unbind undoes this once, clearing the fields and the listener.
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

public class ReadHistoryFragment_ViewBinding implements Unbinder {
  private ReadHistoryFragment target;

  /**
   * Held separately so unbind can still detach the click listener after clearing the fragment's
   * fields.
   */
  private View goLoginView;

  @UiThread
  public ReadHistoryFragment_ViewBinding(final ReadHistoryFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.mFragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'mFragmentReadhistoryPop'", LinearLayout.class);
    target.mFragmentHistoryText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'mFragmentHistoryText'", TextView.class);
    // Found once, then used both as the fragment's button field and as the click source.
    View view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'mFragmentHistoryGoLogin' and method 'onClick'");
    target.mFragmentHistoryGoLogin = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'mFragmentHistoryGoLogin'", TextView.class);
    goLoginView = view;
    // Butterknife's debouncing listener drops a tap that arrives before the previous click's reset
    // runs.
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
    ReadHistoryFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recyclerView = null;
    target.mFragmentReadhistoryPop = null;
    target.mFragmentHistoryText = null;
    target.mFragmentHistoryGoLogin = null;

    // Removing the listener releases its captured reference to the fragment.
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
