/*
 * Binds SayHelloAddActivity's text box and counter fields and routes save-button clicks to its
 * onClick. unbind nulls the fields, removes the listener and may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class SayHelloAddActivity_ViewBinding implements Unbinder {
  private SayHelloAddActivity target;

  private View saveClick;

  @UiThread
  public SayHelloAddActivity_ViewBinding(SayHelloAddActivity target) {
    // Uses the window decor view as the root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayHelloAddActivity_ViewBinding(final SayHelloAddActivity target, View source) {
    this.target = target;

    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'mEtIntro'", EditText.class);
    target.mIntroNum = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'mIntroNum'", TextView.class);
    // The save button has no field; saveClick is kept only so that unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.activity_say_hello_add_save, "method 'onClick'");
    saveClick = view;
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
    SayHelloAddActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIntro = null;
    target.mIntroNum = null;

    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
