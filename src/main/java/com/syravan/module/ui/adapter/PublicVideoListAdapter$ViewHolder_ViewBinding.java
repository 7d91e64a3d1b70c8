/*
 * Fills the view fields of a PublicVideoListAdapter.ViewHolder from an inflated item view, and
 * later clears them, following the Butter Knife Unbinder contract. The constructor looks up each
 * field's view by resource id under the given source view. unbind reverses that by nulling the
 * same fourteen fields. The two must stay in step: a field added to the holder needs both a lookup
 * here and a null assignment in unbind.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class PublicVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being bound; it stays set from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private PublicVideoListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup searches source for the id and casts it to the given class.
   * If the view is absent or of another type, the lookup throws with a message built from the
   * field string, so an item layout missing any of these ids cannot be bound.
   */
  @UiThread
  public PublicVideoListAdapter$ViewHolder_ViewBinding(PublicVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPublicvideolistadapterImg = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_img, "field 'itemPublicvideolistadapterImg'", ImageView.class);
    target.itemPublicvideolistadapterVip = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_vip, "field 'itemPublicvideolistadapterVip'", TextView.class);
    target.itemPublicvideolistadapterScore = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_score, "field 'itemPublicvideolistadapterScore'", TextView.class);
    target.itemPublicvideolistadapterShadowLayout = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_ShadowLayout, "field 'itemPublicvideolistadapterShadowLayout'", FrameLayout.class);
    target.itemPublicvideolistadapterName = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_name, "field 'itemPublicvideolistadapterName'", TextView.class);
    target.item_publicvideolistadapter_layout = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_layout, "field 'item_publicvideolistadapter_layout'", LinearLayout.class);
    target.item_video_list_bottom = Utils.findRequiredViewAsType(source, R.id.item_video_list_bottom, "field 'item_video_list_bottom'", FrameLayout.class);
    target.itemPublicVideoListAdapterAuthor = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_author, "field 'itemPublicVideoListAdapterAuthor'", TextView.class);
    target.itemPublicVideoListAdapterActors = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_actors, "field 'itemPublicVideoListAdapterActors'", TextView.class);
    target.itemPublicVideoListAdapterArea = Utils.findRequiredViewAsType(source, R.id.item_public_video_list_adapter_area, "field 'itemPublicVideoListAdapterArea'", TextView.class);
    target.item_publicvideolistadapter_rank = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_rank, "field 'item_publicvideolistadapter_rank'", TextView.class);
    // These two fields are declared as plain View, so the untyped lookup is used and no cast check
    // applies.
    target.view_03 = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'view_03'");
    target.item_publicvideolistadapter_video = Utils.findRequiredView(source, R.id.item_publicvideolistadapter_video, "field 'item_publicvideolistadapter_video'");
    target.item_publicvideolistadapter_watchnum = Utils.findRequiredViewAsType(source, R.id.item_publicvideolistadapter_watchnum, "field 'item_publicvideolistadapter_watchnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before clearing, so a second unbind
    // hits the null check and throws instead of repeating the work.
    PublicVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the holder drop its inflated views once bindings are
    // cleared.
    target.itemPublicvideolistadapterImg = null;
    target.itemPublicvideolistadapterVip = null;
    target.itemPublicvideolistadapterScore = null;
    target.itemPublicvideolistadapterShadowLayout = null;
    target.itemPublicvideolistadapterName = null;
    target.item_publicvideolistadapter_layout = null;
    target.item_video_list_bottom = null;
    target.itemPublicVideoListAdapterAuthor = null;
    target.itemPublicVideoListAdapterActors = null;
    target.itemPublicVideoListAdapterArea = null;
    target.item_publicvideolistadapter_rank = null;
    target.view_03 = null;
    target.item_publicvideolistadapter_video = null;
    target.item_publicvideolistadapter_watchnum = null;
  }
}
