/*
 * Fills AnswerFaqActivity's seven view fields from the window by id and nulls them in unbind. Each
 * lookup both finds the view and checks its class, so a missing id or a mismatched widget type
 * fails in the constructor rather than later, when the field is used. Fields must not be touched
 * after unbind, and a second unbind call is rejected.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerFaqActivity_ViewBinding implements Unbinder {
  private AnswerFaqActivity target;

  @UiThread
  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target) {
    // Uses the activity's decor view as the search root, so this form only works once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_answer_faq_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.answer_faq_banner, "field 'imageView'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_answer_faq_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.answer_faq_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_faq_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.answerFapBtn = Utils.findRequiredViewAsType(source, R.id.answer_faq_btn, "field 'answerFapBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFaqActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.imageView = null;
    target.nestedScrollView = null;
    target.title = null;
    target.recyclerView = null;
    target.answerFapBtn = null;
  }
}
