/*
 * Wires a LocalNotesFragment to its inflated layout. The constructor finds the required
 * SCRecyclerView by id and stores it in the fragment's public_recycleview field, and unbind clears
 * that field again.
 */
package com.syravan.module.ui.localshell.localapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class LocalNotesFragment_ViewBinding implements Unbinder {
  private LocalNotesFragment target;

  @UiThread
  public LocalNotesFragment_ViewBinding(LocalNotesFragment target, View source) {
    this.target = target;

    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalNotesFragment target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_recycleview = null;
  }
}
