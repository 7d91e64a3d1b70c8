/*
 * Binds the row views of PagentListAdapter.ViewHolder to their layout ids and clears them again.
 * The constructor looks up each view in source by id and writes it straight into the holder's
 * fields, and unbind sets every field back to null. A binding can be unbound only once, since the
 * stored target reference is dropped on the first call.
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

public class PagentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PagentListAdapter.ViewHolder target;

  @UiThread
  public PagentListAdapter$ViewHolder_ViewBinding(PagentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the given class and, as a required binding, fails with
    // the field name in its message when source has no view with that id.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.item_pagentlist_tv_name = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_name, "field 'item_pagentlist_tv_name'", TextView.class);
    target.item_pagentlist_tv_edit = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_edit, "field 'item_pagentlist_tv_edit'", TextView.class);
    target.item_pagentlist_tv_delete = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_delete, "field 'item_pagentlist_tv_delete'", TextView.class);
    target.item_pagentlist_tv_changestatus = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_changestatus, "field 'item_pagentlist_tv_changestatus'", TextView.class);
    target.item_pagentlist_tv_video = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_video, "field 'item_pagentlist_tv_video'", TextView.class);
    target.item_pagentlist_tv_photo = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_photo, "field 'item_pagentlist_tv_photo'", TextView.class);
    target.item_pagentlist_tv_wall = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_wall, "field 'item_pagentlist_tv_wall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call hits the check above instead of
    // touching an already released holder.
    this.target = null;

    target.img = null;
    target.item_pagentlist_tv_name = null;
    target.item_pagentlist_tv_edit = null;
    target.item_pagentlist_tv_delete = null;
    target.item_pagentlist_tv_changestatus = null;
    target.item_pagentlist_tv_video = null;
    target.item_pagentlist_tv_photo = null;
    target.item_pagentlist_tv_wall = null;
  }
}
