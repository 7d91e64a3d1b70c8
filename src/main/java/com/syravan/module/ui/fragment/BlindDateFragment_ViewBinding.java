/*
 * Connects BlindDateFragment's layout views to its fields and sends clicks on the retry, question
 * and pagent views to the fragment's single onClick, which tells them apart by id. unbind clears
 * the fields, removes the three listeners and then forgets the views, and may run only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.cardstack.cardstack.CardStack;

public class BlindDateFragment_ViewBinding implements Unbinder {
  private BlindDateFragment target;

  private View noResultTryView;

  /**
   * The question and pagent views have no field in the fragment; these references exist only so
   * that unbind can detach their listeners.
   */
  private View questionView;

  private View pagentView;

  @UiThread
  public BlindDateFragment_ViewBinding(final BlindDateFragment target, View source) {
    this.target = target;

    // The no-result view and the counter container are bound as plain View, so no type check is
    // made for them.
    target.fragment_option_noresult = Utils.findRequiredView(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'");
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try' and method 'onClick'");
    target.fragment_option_noresult_try = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'fragment_option_noresult_try'", TextView.class);
    noResultTryView = view;
    // Each listener is a DebouncingOnClickListener, so a rapid second tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardStack = Utils.findRequiredViewAsType(source, R.id.container, "field 'mCardStack'", CardStack.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.fragment_blind_date_num, "field 'mTvCardNum'", TextView.class);
    target.mLLViewNum = Utils.findRequiredView(source, R.id.fragment_blind_date_ll_num, "field 'mLLViewNum'");
    view = Utils.findRequiredView(source, R.id.fragment_bind_date_question, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_blind_date_pagent, "method 'onClick'");
    pagentView = view;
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
    BlindDateFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_option_noresult_try = null;
    target.mCardStack = null;
    target.mTvCardNum = null;
    target.mLLViewNum = null;

    noResultTryView.setOnClickListener(null);
    noResultTryView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    pagentView.setOnClickListener(null);
    pagentView = null;
  }
}
