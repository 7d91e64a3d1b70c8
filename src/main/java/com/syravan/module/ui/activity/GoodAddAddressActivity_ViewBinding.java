/*
 * Connects GoodAddAddressActivity's form views to its fields. It sends clicks on the top-bar right
 * button, the save button and the city button to onClick, which switches on the view id. The
 * top-bar button is both a field and a click target; the save and city buttons have listeners
 * only. unbind nulls the eight fields, then detaches the three listeners, and throws if it runs a
 * second time.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class GoodAddAddressActivity_ViewBinding implements Unbinder {
  private GoodAddAddressActivity target;

  /**
   * Saved so unbind can detach the listener on the top-bar right button; the two fields below do
   * the same for save and city.
   */
  private View view7f090a36;

  private View view7f09013b;

  private View view7f090377;

  @UiThread
  public GoodAddAddressActivity_ViewBinding(GoodAddAddressActivity target) {
    // Uses the decor view as the root, so every id bound below must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAddAddressActivity_ViewBinding(final GoodAddAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other' and method 'onClick'");
    target.public_sns_topbar_right_other = view;
    view7f090a36 = view;
    // The debounce drops a second click that arrives before it re-enables, so a quick double tap
    // calls onClick once. This matters here because that call can start a delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRigth = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'mTvRigth'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mTvCity'", TextView.class);
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'mEtIntro'", EditText.class);
    target.mEtGoodConstacts = Utils.findRequiredViewAsType(source, R.id.good_contacts, "field 'mEtGoodConstacts'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mEtMobile'", EditText.class);
    target.mIntroNum = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'mIntroNum'", TextView.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.activity_add_address_box, "field 'mCb'", CheckBox.class);
    // The activity has no field for this button; only its click is bound.
    view = Utils.findRequiredView(source, R.id.activity_good_add_address_save, "method 'onClick'");
    view7f09013b = view;
    // Because of the debounce, a quick double tap on save sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'onClick'");
    view7f090377 = view;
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
    GoodAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_right_other = null;
    target.mTvRigth = null;
    target.mTvCity = null;
    target.mEtIntro = null;
    target.mEtGoodConstacts = null;
    target.mEtMobile = null;
    target.mIntroNum = null;
    target.mCb = null;

    // Each saved view is still non-null here because unbind gets past its null check only once.
    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
  }
}
