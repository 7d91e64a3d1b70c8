/*
 * Connects the top bar, the title and the child container of a Public_market_fragment layout to
 * the fields that the fragment marks with @BindView, and nulls them on unbind. A missing id or a
 * wrong view type makes the constructor throw.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class Public_market_fragment_ViewBinding implements Unbinder {
  private Public_market_fragment target;

  @UiThread
  public Public_market_fragment_ViewBinding(final Public_market_fragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.fragment_public_market_top, "field 'topBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_public_market_title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_public_market_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Public_market_fragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target. That is why target
    // is nulled before the view fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.title = null;
    target.container = null;
  }
}
