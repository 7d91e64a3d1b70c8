/*
 * Fills each view field of MatchmakerAdapter.ViewHolder from the item view by resource id, and
 * sets them to null on unbind. The ViewHolder constructor changes several of these views right
 * after super(itemView). Every id listed here must therefore exist in the layout, or building the
 * holder fails.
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

public class MatchmakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchmakerAdapter.ViewHolder target;

  @UiThread
  public MatchmakerAdapter$ViewHolder_ViewBinding(MatchmakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // An id absent from source, or a view of another class for the typed lookups, throws
    // IllegalStateException naming the quoted field.
    target.mPagent = Utils.findRequiredViewAsType(source, R.id.pagent, "field 'mPagent'", ImageView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mPriceIcon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'mPriceIcon'", ImageView.class);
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
    MatchmakerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagent = null;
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
