/*
 * Attaches BaseOptionFragment's views from its layout to the fragment's fields and routes clicks
 * on the retry view to onClick; unbind reverses both. The retry view is kept here as well, so its
 * listener can still be removed after the fragment's field is cleared.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class BaseOptionFragment_ViewBinding implements Unbinder {
  private BaseOptionFragment target;

  private View noResultTryView;

  @UiThread
  public BaseOptionFragment_ViewBinding(final BaseOptionFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try' and method 'onClick'");
    target.fragment_option_noresult_try = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try'", TextView.class);
    noResultTryView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, before onClick's
    // own 700 ms check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentOptionNoresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragmentOptionNoresultText = null;
    target.fragment_option_noresult_try = null;
    target.fragmentOptionNoresult = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    noResultTryView.setOnClickListener(null);
    noResultTryView = null;
  }
}
