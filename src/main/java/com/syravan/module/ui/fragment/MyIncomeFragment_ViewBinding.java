/*
 * The constructor takes the required views from the given root and assigns them to the target. The
 * empty-state view is bound as a plain View with no type check, while the list and the refresh
 * layout are cast to their types, and a missing id makes the constructor throw. unbind nulls all
 * three fields so the fragment no longer holds the views.
 */
package com.syravan.module.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syravan.module.R;

/**
 * Binds the empty-state view, the list and the refresh layout of fragment_my_income to
 * MyIncomeFragment's fields.
 */
public class MyIncomeFragment_ViewBinding implements Unbinder {
  private MyIncomeFragment target;

  @UiThread
  public MyIncomeFragment_ViewBinding(final MyIncomeFragment target, View source) {
    this.target = target;

    target.fragment_option_noresult = Utils.findRequiredView(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
