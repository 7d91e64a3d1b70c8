/*
 * Fills each view field of LiveRecommentAdapter.ViewHolder from the item view by resource id, and
 * sets the fields back to null on unbind. The constructor must run before the holder reads any of
 * those fields. unbind may run only once, because a second call finds target already null and
 * throws.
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

public class LiveRecommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveRecommentAdapter.ViewHolder target;

  @UiThread
  public LiveRecommentAdapter$ViewHolder_ViewBinding(LiveRecommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // from source; the typed lookups also throw when the view is of another class.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mPriceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'mPriceIcon'", ImageView.class);
    // The video and voice markers are looked up as plain View, so the layout may use any view type
    // for them.
    target.mVideoIcon = Utils.findRequiredView(source, R.id.video, "field 'mVideoIcon'");
    target.mVoiceIcon = Utils.findRequiredView(source, R.id.voice, "field 'mVoiceIcon'");
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mOnLine = Utils.findRequiredViewAsType(source, R.id.on_line, "field 'mOnLine'", ImageView.class);
    target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'mBtnChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mPriceIcon = null;
    target.mVideoIcon = null;
    target.mVoiceIcon = null;
    target.mPrice = null;
    target.mName = null;
    target.mOnLine = null;
    target.mBtnChat = null;
  }
}
