/*
 * Binds BeautyPreviewActivity's root, wrap and container views to its fields and sends taps on the
 * beauty, save and back buttons to its onClick, in Butterknife's generated form. unbind, allowed
 * only once, removes those listeners and nulls the fields.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BeautyPreviewActivity_ViewBinding implements Unbinder {
  private BeautyPreviewActivity target;

  private View viewBeauty;

  private View viewSave;

  private View viewBack;

  @UiThread
  public BeautyPreviewActivity_ViewBinding(BeautyPreviewActivity target) {
    // Searches the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyPreviewActivity_ViewBinding(final BeautyPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    // mWrap is typed View, so no cast check is needed, unlike the two ViewGroup fields.
    target.mWrap = Utils.findRequiredView(source, R.id.wrap, "field 'mWrap'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_beauty, "method 'onClick'");
    viewBeauty = view;
    // All three buttons share onClick, which switches on the view id; debouncing drops rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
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
    BeautyPreviewActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mWrap = null;
    target.mContainer = null;

    // The listeners are removed first; the stored button views are kept only for this step.
    viewBeauty.setOnClickListener(null);
    viewBeauty = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
