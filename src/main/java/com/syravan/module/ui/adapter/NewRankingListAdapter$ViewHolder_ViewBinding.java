/*
 * Binds the eight views of a ranking list row into a NewRankingListAdapter.ViewHolder and releases
 * them again through butterknife's Unbinder. The constructor looks up each view by id inside the
 * row view and stores it in the holder's package-private fields, and unbind clears those same
 * fields. Construction has to happen first, and unbind works once per binding: a second call finds
 * no target and throws.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class NewRankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NewRankingListAdapter.ViewHolder target;

  @UiThread
  public NewRankingListAdapter$ViewHolder_ViewBinding(NewRankingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not the
    // given class; the quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_img, "field 'imageView'", ImageView.class);
    target.rankingMark = Utils.findRequiredViewAsType(source, R.id.item_new_ranking_mark, "field 'rankingMark'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_name, "field 'name'", TextView.class);
    target.item_fenleipaihang_tag = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_tag, "field 'item_fenleipaihang_tag'", TextView.class);
    target.item_fenleipaihang_righttop_paihang = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_righttop_paihang, "field 'item_fenleipaihang_righttop_paihang'", TextView.class);
    target.item_fenleipaihang_hot = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_hot, "field 'item_fenleipaihang_hot'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    target.listAdLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'listAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means any later unbind stops at the check
    // above.
    this.target = null;

    target.imageView = null;
    target.rankingMark = null;
    target.name = null;
    target.item_fenleipaihang_tag = null;
    target.item_fenleipaihang_righttop_paihang = null;
    target.item_fenleipaihang_hot = null;
    target.item_layout = null;
    target.listAdLayout = null;
  }
}
