/*
 * Binds the fragment's recycler view, looked up by id in the source view, into mRcv, and nulls it
 * on unbind. Clearing the target first makes a second unbind throw.
 */
package com.syravan.module.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class UserHomeContactFragment_ViewBinding implements Unbinder {
  private UserHomeContactFragment target;

  @UiThread
  public UserHomeContactFragment_ViewBinding(UserHomeContactFragment target, View source) {
    this.target = target;

    // Throws if the source view has no view with this id.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
  }
}
