/*
 * Butter Knife binding for BindPhoneActivity. The constructor resolves the activity's view fields
 * by id under a root view. It gives the clear, get-message, bind and back views debounced click
 * listeners that all call target.onClick. It also gathers three divider views into the line list.
 * The clickable views are held in private fields so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * This and the next three views are kept only so unbind can remove their click listeners.
   */
  private View clearView;

  private View getMessageView;

  private View bindButtonView;

  private View backView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.mActivityBindPhoneText = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_text, "field 'mActivityBindPhoneText'", EditText.class);
    // findRequiredView plus castView lets one lookup serve both the field and the click binding.
    // The description string only feeds the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_clear, "field 'mActivityBindPhoneClear' and method 'onClick'");
    target.mActivityBindPhoneClear = Utils.castView(view, R.id.activity_bind_phone_clear, "field 'mActivityBindPhoneClear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every binding here forwards the same
    // view to target.onClick, so the activity must tell clicks apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActivityBindPhoneMessage = Utils.findRequiredViewAsType(source, R.id.activity_bind_phone_message, "field 'mActivityBindPhoneMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_get_message_btn, "field 'mActivityBindPhoneGetMessageBtn' and method 'onClick'");
    target.mActivityBindPhoneGetMessageBtn = Utils.castView(view, R.id.activity_bind_phone_get_message_btn, "field 'mActivityBindPhoneGetMessageBtn'", TextView.class);
    getMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'mActivityBindPhoneBtn' and method 'onClick'");
    target.mActivityBindPhoneBtn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'mActivityBindPhoneBtn'", Button.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view has a click binding but no activity field, so it is stored only in backView.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is required and throws if its id is missing, so the list holds all three
    // dividers in this order: phone, send-message, message.
    target.line = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.activity_bind_phone_line, "field 'line'"), 
        Utils.findRequiredView(source, R.id.activity_bind_phone_send_message_line, "field 'line'"), 
        Utils.findRequiredView(source, R.id.activity_bind_phone_message_line, "field 'line'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.mActivityBindPhoneText = null;
    target.mActivityBindPhoneClear = null;
    target.mActivityBindPhoneMessage = null;
    target.mActivityBindPhoneGetMessageBtn = null;
    target.mActivityBindPhoneBtn = null;
    target.line = null;

    // Removing the listeners drops the handlers' references to the activity; nulling the fields
    // then releases the views themselves.
    clearView.setOnClickListener(null);
    clearView = null;
    getMessageView.setOnClickListener(null);
    getMessageView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
