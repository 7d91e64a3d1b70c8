/*
 * Binds the FAQ title and description views of an AnswerFaqAdapter.ViewHolder into a single list,
 * and clears that list in unbind. unbind can succeed only once.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerFaqAdapter.ViewHolder target;

  @UiThread
  public AnswerFaqAdapter$ViewHolder_ViewBinding(AnswerFaqAdapter.ViewHolder target, View source) {
    this.target = target;

    // The list order follows the arguments, so index 0 is the title and index 1 is the
    // description; AnswerFaqAdapter reads them by these indices.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_answer_faq_title, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_answer_faq_desc, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here once target has been cleared.
    AnswerFaqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViews = null;
  }
}
