/*
 * Finds each view that FragmentVideoAdapter.ViewHolder needs in a row's root view by resource id
 * and stores it on the holder's fields. unbind later clears those same fields. The constructor
 * does every lookup up front, so a missing id or a view of the wrong class fails when the row is
 * bound, not when the field is first used. unbind works once; a second call throws because the
 * stored target has already been cleared.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class FragmentVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it, so a null here also
   * marks the bindings as already cleared.
   */
  private FragmentVideoAdapter.ViewHolder target;

  /**
   * Each required lookup throws if source has no view with that id or if the view is not of the
   * requested class. The quoted text names the holder field in that error message, so a broken
   * layout is easy to trace to its field.
   */
  @UiThread
  public FragmentVideoAdapter$ViewHolder_ViewBinding(FragmentVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemBookStoareLableTitle = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_title, "field 'mItemBookStoareLableTitle'", TextView.class);
    target.mItemBookStoareRcy = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy, "field 'mItemBookStoareRcy'", RecyclerView.class);
    target.mItemBookStoareMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_more_layout, "field 'mItemBookStoareMoreLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_layout, "field 'mItemBookStoareHuanYiHuanLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanImageView = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_imageView, "field 'mItemBookStoareHuanYiHuanImageView'", ImageView.class);
    target.itemBook_stoare_lable_image = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_image, "field 'itemBook_stoare_lable_image'", ImageView.class);
    target.mItemBookStoareRcyBottom = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy_bottom, "field 'mItemBookStoareRcyBottom'", RecyclerView.class);
    target.itemBook_stoare_lable_layout = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_layout, "field 'itemBook_stoare_lable_layout'", LinearLayout.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.item_book_stoare_more_huanyihuan_layout = Utils.findRequiredViewAsType(source, R.id.item_book_stoare_more_huanyihuan_layout, "field 'item_book_stoare_more_huanyihuan_layout'", LinearLayout.class);
    // Looked up as a plain View with no type check, matching the holder field's View type, so any
    // view class in the layout may carry this id.
    target.item_Book_stoare_more_layoutright = Utils.findRequiredView(source, R.id.item_Book_stoare_more_layoutright, "field 'item_Book_stoare_more_layoutright'");
  }

  /**
   * Copies target to a local before clearing this.target, so the field list below still has a
   * holder to null out. CallSuper makes any overriding subclass call this version as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. It fails loudly instead of doing nothing a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the holder no longer keeps references to the row's views
    // after unbinding.
    target.mItemBookStoareLableTitle = null;
    target.mItemBookStoareRcy = null;
    target.mItemBookStoareMoreLayout = null;
    target.mItemBookStoareHuanYiHuanLayout = null;
    target.mItemBookStoareHuanYiHuanImageView = null;
    target.itemBook_stoare_lable_image = null;
    target.mItemBookStoareRcyBottom = null;
    target.itemBook_stoare_lable_layout = null;
    target.list_ad_view_layout = null;
    target.item_book_stoare_more_huanyihuan_layout = null;
    target.item_Book_stoare_more_layoutright = null;
  }
}
