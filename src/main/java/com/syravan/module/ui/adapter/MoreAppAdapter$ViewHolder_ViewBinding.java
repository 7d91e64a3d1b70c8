/*
 * Attaches the five views of a MoreAppAdapter.ViewHolder and detaches them again. The constructor
 * looks up, by id under the row view, the image, the name, description and download-count texts,
 * and the download trigger. A missing id or a view of the wrong class raises an exception naming
 * the field. unbind clears all five fields and throws if called twice.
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

public class MoreAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreAppAdapter.ViewHolder target;

  @UiThread
  public MoreAppAdapter$ViewHolder_ViewBinding(MoreAppAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.item_pagentlist_tv_name = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_name, "field 'item_pagentlist_tv_name'", TextView.class);
    target.item_pagentlist_tv_des = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_des, "field 'item_pagentlist_tv_des'", TextView.class);
    target.item_pagentlist_tv_down = Utils.findRequiredViewAsType(source, R.id.item_pagentlist_tv_down, "field 'item_pagentlist_tv_down'", TextView.class);
    // The download trigger is taken as a plain View, since only its click is used.
    target.item_moreapp_down = Utils.findRequiredView(source, R.id.item_moreapp_down, "field 'item_moreapp_down'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.item_pagentlist_tv_name = null;
    target.item_pagentlist_tv_des = null;
    target.item_pagentlist_tv_down = null;
    target.item_moreapp_down = null;
  }
}
