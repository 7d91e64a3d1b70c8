/*
 * Connects an AnswerPagerQuestionAdapter.ViewHolder to one option's views. The constructor finds
 * the option's background layout, its label and its right-or-wrong icon in the item layout and
 * stores them on the holder, and unbind clears them again.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerPagerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerPagerQuestionAdapter.ViewHolder target;

  @UiThread
  public AnswerPagerQuestionAdapter$ViewHolder_ViewBinding(
      AnswerPagerQuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a field null.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_name, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_status, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerQuestionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.textView = null;
    target.imageView = null;
  }
}
