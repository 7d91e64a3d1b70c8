/*
 * Binds WithDrawManageActivity's views from its layout into the activity's fields and wires four
 * clickable views to the activity's onClick. Construction performs every lookup at once and fails
 * if any required id is absent. unbind() later reverses this by nulling each bound field and
 * detaching the four listeners. The four View fields here exist so that unbind() can still reach
 * those listeners after the activity's own fields have been cleared.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WithDrawManageActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. It becomes null after unbind(), which is how a second unbind()
   * call is detected.
   */
  private WithDrawManageActivity target;

  /**
   * This view is kept apart from the activity field so its click listener can still be removed in
   * unbind() after target.withdrawPhoneNumClear is nulled.
   */
  private View withdrawPhoneNumClearView;

  private View withdrawVerificationGetMessageView;

  private View withdrawSubmitView;

  private View withdrawBindPayIvPicView;

  @UiThread
  public WithDrawManageActivity_ViewBinding(WithDrawManageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawManageActivity_ViewBinding(final WithDrawManageActivity target, View source) {
    this.target = target;

    // This holder is reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredView throws if the id is missing; the quoted text only names the field in that
    // error message.
    target.activity_with_draw_manage_upimg = Utils.findRequiredView(source, R.id.activity_with_draw_manage_upimg, "field 'activity_with_draw_manage_upimg'");
    target.activity_with_draw_manage_alipay = Utils.findRequiredView(source, R.id.activity_with_draw_manage_alipay, "field 'activity_with_draw_manage_alipay'");
    // findRequiredViewAsType also checks that the found view is a LinearLayout, and fails with the
    // same field description otherwise.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_manage_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.withdrawPhoneLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_layout, "field 'withdrawPhoneLayout'", LinearLayout.class);
    target.withdrawPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_num_edit, "field 'withdrawPhoneNumEdit'", EditText.class);
    // The view is looked up untyped first, so the same View instance can be cast into the field
    // and also keep a listener.
    view = Utils.findRequiredView(source, R.id.withdraw_phone_num_edit_clear, "field 'withdrawPhoneNumClear' and method 'onClick'");
    target.withdrawPhoneNumClear = Utils.castView(view, R.id.withdraw_phone_num_edit_clear, "field 'withdrawPhoneNumClear'", ImageView.class);
    withdrawPhoneNumClearView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on the
    // main thread, so a burst of taps calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four bound clicks go to the same target.onClick, and the tapped view passed in is
        // the only thing telling the sources apart.
        target.onClick(p0);
      }
    });
    target.withdrawVerificationLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_layout, "field 'withdrawVerificationLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage' and method 'onClick'");
    target.withdrawVerificationGetMessage = Utils.castView(view, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage'", TextView.class);
    withdrawVerificationGetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawVerificationMessage = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_message, "field 'withdrawVerificationMessage'", EditText.class);
    target.withdrawBindPayNumName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num_name, "field 'withdrawBindPayNumName'", TextView.class);
    target.withdrawBindPayNum = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num, "field 'withdrawBindPayNum'", EditText.class);
    target.withdrawBindPayNameName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name_name, "field 'withdrawBindPayNameName'", TextView.class);
    target.withdrawBindPayName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name, "field 'withdrawBindPayName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
    target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
    withdrawSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_bind_pay_iv_pic, "field 'withdraw_bind_pay_iv_pic' and method 'onClick'");
    target.withdraw_bind_pay_iv_pic = Utils.castView(view, R.id.withdraw_bind_pay_iv_pic, "field 'withdraw_bind_pay_iv_pic'", ImageView.class);
    withdrawBindPayIvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdraw_bind_pay_num2 = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num2, "field 'withdraw_bind_pay_num2'", EditText.class);
    target.withdraw_bind_pay_num_name2 = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num_name2, "field 'withdraw_bind_pay_num_name2'", TextView.class);
    // phoneTexts gets both labels in this order. listFilteringNull would drop nulls, but the
    // required lookups throw rather than return null, so the list always holds two.
    target.phoneTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.withdraw_phone_name, "field 'phoneTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.withdraw_verification_title, "field 'phoneTexts'", TextView.class));
    // lines holds withdraw_phone_line, withdraw_bind_pay_num_line and withdraw_bind_pay_line, in
    // that order, each as a plain View.
    target.lines = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.withdraw_phone_line, "field 'lines'"), Utils.findRequiredView(source, R.id.withdraw_bind_pay_num_line, "field 'lines'"), Utils.findRequiredView(source, R.id.withdraw_bind_pay_line, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawManageActivity target = this.target;
    // A second unbind() fails fast here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field wipe, so this binding no longer references the activity
    // even if a later step throws.
    this.target = null;

    // Nulling the activity's fields releases its view references; any activity code that reads
    // them after unbind() gets null.
    target.activity_with_draw_manage_upimg = null;
    target.activity_with_draw_manage_alipay = null;
    target.layout = null;
    target.backImg = null;
    target.withdrawPhoneLayout = null;
    target.withdrawPhoneNumEdit = null;
    target.withdrawPhoneNumClear = null;
    target.withdrawVerificationLayout = null;
    target.withdrawVerificationGetMessage = null;
    target.withdrawVerificationMessage = null;
    target.withdrawBindPayNumName = null;
    target.withdrawBindPayNum = null;
    target.withdrawBindPayNameName = null;
    target.withdrawBindPayName = null;
    target.withdrawSubmit = null;
    target.withdraw_bind_pay_iv_pic = null;
    target.withdraw_bind_pay_num2 = null;
    target.withdraw_bind_pay_num_name2 = null;
    target.phoneTexts = null;
    target.lines = null;

    // This detaches the anonymous listeners, which capture target, from their views; these four
    // fields are the only remaining handles to those views.
    withdrawPhoneNumClearView.setOnClickListener(null);
    withdrawPhoneNumClearView = null;
    withdrawVerificationGetMessageView.setOnClickListener(null);
    withdrawVerificationGetMessageView = null;
    withdrawSubmitView.setOnClickListener(null);
    withdrawSubmitView = null;
    withdrawBindPayIvPicView.setOnClickListener(null);
    withdrawBindPayIvPicView = null;
  }
}
