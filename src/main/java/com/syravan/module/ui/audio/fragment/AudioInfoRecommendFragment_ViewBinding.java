/*
 * Binds three required views of the recommend fragment's layout into its fields and nulls them on
 * unbind; no click handlers are wired, so unbind only clears fields.
 */
package com.syravan.module.ui.audio.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class AudioInfoRecommendFragment_ViewBinding implements Unbinder {
  private AudioInfoRecommendFragment target;

  @UiThread
  public AudioInfoRecommendFragment_ViewBinding(AudioInfoRecommendFragment target, View source) {
    this.target = target;

    // The first two ids carry a public prefix rather than a fragment one, and binding fails if any
    // of the three is absent from the layout.
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioInfoRecommendFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLayout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
  }
}
