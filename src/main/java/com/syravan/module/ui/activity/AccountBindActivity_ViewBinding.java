/*
 * Binds the view fields of AccountBindActivity by looking up each id in a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity's window decor view as that
 * source. Every lookup is required, so a missing or wrongly typed view fails at bind time with a
 * message that names the field.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.activity_buyglod_layout, "field 'layout'");
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.activity_about_top_layout, "field 'topLayout'", LinearLayout.class);
    target.activity_account_bind_rcy = Utils.findRequiredViewAsType(source, R.id.activity_account_bind_rcy, "field 'activity_account_bind_rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to these views after unbinding.
    target.layout = null;
    target.backImg = null;
    target.topLayout = null;
    target.activity_account_bind_rcy = null;
  }
}
