/*
 * Binds the nine views of a video history row into the fields of a
 * BaseOptionAdapter.VideoHistoryDateHolder, then clears them again. The constructor looks up each
 * view by id inside the row's root view and stores it, cast to the field's type. Later, unbind
 * nulls the same fields so the holder no longer refers to the views. The constructor must run
 * first, and unbind may run only once per binding.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BaseOptionAdapter$VideoHistoryDateHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private BaseOptionAdapter.VideoHistoryDateHolder target;

  @UiThread
  public BaseOptionAdapter$VideoHistoryDateHolder_ViewBinding(
      BaseOptionAdapter.VideoHistoryDateHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with a matching view type and throws
    // otherwise; the quoted string names the field in that error.
    target.item_video_list_bottom = Utils.findRequiredViewAsType(source, R.id.item_video_list_bottom, "field 'item_video_list_bottom'", FrameLayout.class);
    target.itemPlayerRecordImg = Utils.findRequiredViewAsType(source, R.id.item_player_record_img, "field 'itemPlayerRecordImg'", ImageView.class);
    target.itemPlayerRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_player_record_title, "field 'itemPlayerRecordTitle'", TextView.class);
    target.itemPlayerRecordTime = Utils.findRequiredViewAsType(source, R.id.item_player_record_time, "field 'itemPlayerRecordTime'", TextView.class);
    target.item_player_record_flag = Utils.findRequiredViewAsType(source, R.id.item_player_record_flag, "field 'item_player_record_flag'", TextView.class);
    target.item_bianji_checkBox = Utils.findRequiredViewAsType(source, R.id.item_bianji_checkBox, "field 'item_bianji_checkBox'", CheckBox.class);
    // The id item_history_layout feeds the field item_record_layout, so the id and the field name
    // differ here.
    target.item_record_layout = Utils.findRequiredViewAsType(source, R.id.item_history_layout, "field 'item_record_layout'", LinearLayout.class);
    target.item_player_score = Utils.findRequiredViewAsType(source, R.id.item_player_score, "field 'item_player_score'", TextView.class);
    // The divider is kept as a plain View, so no type cast is applied.
    target.view_03 = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'view_03'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOptionAdapter.VideoHistoryDateHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_video_list_bottom = null;
    target.itemPlayerRecordImg = null;
    target.itemPlayerRecordTitle = null;
    target.itemPlayerRecordTime = null;
    target.item_player_record_flag = null;
    target.item_bianji_checkBox = null;
    target.item_record_layout = null;
    target.item_player_score = null;
    target.view_03 = null;
  }
}
