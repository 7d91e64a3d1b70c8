/*
 * Connects an AccountChannelAdapter.ViewHolder to the views of its item layout. The constructor
 * looks up five views by id inside the source view and stores them in the holder's fields. unbind
 * clears those fields and drops the holder reference. The constructor must run before any of the
 * holder's view fields are read, and each binding can be cleared only once.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AccountChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by the first unbind, which marks this binding as
   * cleared.
   */
  private AccountChannelAdapter.ViewHolder target;

  @UiThread
  public AccountChannelAdapter$ViewHolder_ViewBinding(AccountChannelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only under source and casts the view to the given class; the quoted
    // field name identifies the field if a lookup fails.
    target.weixinPayIcon = Utils.findRequiredViewAsType(source, R.id.weixin_pay_icon, "field 'weixinPayIcon'", ImageView.class);
    target.weixinPaytypeTextview = Utils.findRequiredViewAsType(source, R.id.weixin_paytype_textview, "field 'weixinPaytypeTextview'", TextView.class);
    target.weixinPaytypeTextview2 = Utils.findRequiredViewAsType(source, R.id.weixin_paytype_textview2, "field 'weixinPaytypeTextview2'", TextView.class);
    target.weixinPaytypeImg = Utils.findRequiredViewAsType(source, R.id.weixin_paytype_img, "field 'weixinPaytypeImg'", ImageView.class);
    target.weixinPayLayout = Utils.findRequiredViewAsType(source, R.id.weixin_pay_layout, "field 'weixinPayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChannelAdapter.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinPayIcon = null;
    target.weixinPaytypeTextview = null;
    target.weixinPaytypeTextview2 = null;
    target.weixinPaytypeImg = null;
    target.weixinPayLayout = null;
  }
}
