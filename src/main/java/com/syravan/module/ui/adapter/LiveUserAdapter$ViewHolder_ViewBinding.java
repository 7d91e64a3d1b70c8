/*
 * Fills each view field of LiveUserAdapter.ViewHolder from the item view by resource id, and sets
 * the fields to null on unbind. A second unbind throws, because target is cleared before the
 * fields are.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class LiveUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveUserAdapter.ViewHolder target;

  @UiThread
  public LiveUserAdapter$ViewHolder_ViewBinding(LiveUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, makes the lookup throw
    // IllegalStateException with a message naming the quoted field.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", ImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", ImageView.class);
    target.mHaveAuth = Utils.findRequiredViewAsType(source, R.id.have_auth, "field 'mHaveAuth'", ImageView.class);
    target.mNotAuth = Utils.findRequiredViewAsType(source, R.id.not_auth, "field 'mNotAuth'", ImageView.class);
    target.mOnLine = Utils.findRequiredViewAsType(source, R.id.on_line, "field 'mOnLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at once instead of nulling the
    // holder twice.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mSex = null;
    target.mLevel = null;
    target.mHaveAuth = null;
    target.mNotAuth = null;
    target.mOnLine = null;
  }
}
