/*
 * Binds the views of the contact header holder: the constructor looks up each view by resource id
 * in a source view and stores it in the holder's fields, and unbind clears those fields. The
 * constructor has to run before unbind, and unbind works once per instance.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class UserHomeContactFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private UserHomeContactFragment.HeadViewHolder target;

  @UiThread
  public UserHomeContactFragment$HeadViewHolder_ViewBinding(UserHomeContactFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the source view has no view with this id. The quoted field
    // name goes into that error message.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.user_home_detial_head_fl, "field 'mFrameLayout'", FrameLayout.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'mTvIntro'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mTvSign'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.user_home_constact_head_tv_vip, "field 'mTvVip'", TextView.class);
    target.mTvGlod = Utils.findRequiredViewAsType(source, R.id.user_home_constact_head_tv_glod, "field 'mTvGlod'", TextView.class);
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.user_home_contact_head_tv_qq, "field 'mTvQQ'", TextView.class);
    // These three are stored as plain View, so no type check is made on them.
    target.mContent1 = Utils.findRequiredView(source, R.id.user_home_constact_head_ll1, "field 'mContent1'");
    target.mContent2 = Utils.findRequiredView(source, R.id.user_home_constact_head_ll2, "field 'mContent2'");
    target.IvNoData = Utils.findRequiredView(source, R.id.user_home_constact_head_iv_no_data, "field 'IvNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeContactFragment.HeadViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second call fails here instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mTvIntro = null;
    target.mTvSign = null;
    target.mTvVip = null;
    target.mTvGlod = null;
    target.mTvQQ = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.IvNoData = null;
  }
}
