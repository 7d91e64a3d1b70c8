/*
 * Binds AnswerPagerActivity's five view fields and routes clicks on the confirm button to
 * onPagerClick. The button view is kept in answerConfirmBtnView so that unbind can remove its
 * listener after the target's fields are cleared.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AnswerPagerActivity_ViewBinding implements Unbinder {
  private AnswerPagerActivity target;

  private View answerConfirmBtnView;

  @UiThread
  public AnswerPagerActivity_ViewBinding(AnswerPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerPagerActivity_ViewBinding(final AnswerPagerActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_answer_pager, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.answer_pager_note, "field 'notes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_pager_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched once as a plain View and then cast, so one instance serves both the
    // field and the click listener. The description text names both uses for the lookup's error
    // message.
    View view = Utils.findRequiredView(source, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn' and method 'onPagerClick'");
    target.answerConfirmBtn = Utils.castView(view, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn'", TextView.class);
    answerConfirmBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap counts as a
    // single confirm press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPagerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.notes = null;
    target.recyclerView = null;
    target.answerConfirmBtn = null;

    // Detaching the listener stops this view from calling onPagerClick on a target whose fields
    // are already null.
    answerConfirmBtnView.setOnClickListener(null);
    answerConfirmBtnView = null;
  }
}
