/*
 * Binds the avatar, name, delete control and follow button of a suggested-user row to the holder's
 * fields, and clears them in unbind. Each lookup is required, so a missing id throws when the
 * holder is created.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syravan.module.R;

public class VideoEmptyAapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoEmptyAapter.ViewHolder target;

  @UiThread
  public VideoEmptyAapter$ViewHolder_ViewBinding(VideoEmptyAapter.ViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    // The delete control is kept as a plain View, so no type check is made.
    target.mBtnDelete = Utils.findRequiredView(source, R.id.item_video_empty_iv_delete, "field 'mBtnDelete'");
    target.btnAttentTo = Utils.findRequiredViewAsType(source, R.id.btn_subcribe_to, "field 'btnAttentTo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEmptyAapter.ViewHolder target = this.target;
    // Guards against a second unbind: the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTvName = null;
    target.mBtnDelete = null;
    target.btnAttentTo = null;
  }
}
