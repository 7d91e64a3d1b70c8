/*
 * Connects an AnswerPagerAdapter.ViewHolder to its row views. The constructor finds the option
 * grid and the two text views in the row layout and assigns them to the holder's fields, and
 * unbind sets those fields back to null.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerPagerAdapter.ViewHolder target;

  @UiThread
  public AnswerPagerAdapter$ViewHolder_ViewBinding(AnswerPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The order fixes the indexes the adapter relies on: 0 is the question title and 1 is the
    // explanation line it shows or hides.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_answer_pager_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_answer_pager_remind, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViews = null;
  }
}
