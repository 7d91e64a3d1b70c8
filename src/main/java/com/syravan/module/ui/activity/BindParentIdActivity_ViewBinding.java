/*
 * Butter Knife binding for BindParentIdActivity. The constructor looks up the code field and the
 * submit view by id under the given root and assigns them to the activity's fields. unbind nulls
 * both fields.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BindParentIdActivity_ViewBinding implements Unbinder {
  private BindParentIdActivity target;

  @UiThread
  public BindParentIdActivity_ViewBinding(BindParentIdActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindParentIdActivity_ViewBinding(BindParentIdActivity target, View source) {
    this.target = target;

    target.mEtParentId = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_et_num, "field 'mEtParentId'", EditText.class);
    target.activity_after_sales_select_tv_submit = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_tv_submit, "field 'activity_after_sales_select_tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindParentIdActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtParentId = null;
    target.activity_after_sales_select_tv_submit = null;
  }
}
