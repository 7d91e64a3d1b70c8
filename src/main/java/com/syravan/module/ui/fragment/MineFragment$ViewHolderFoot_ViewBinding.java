package com.syravan.module.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MineFragment$ViewHolderFoot_ViewBinding implements Unbinder {
  private MineFragment.ViewHolderFoot target;

  @UiThread
  public MineFragment$ViewHolderFoot_ViewBinding(MineFragment.ViewHolderFoot target,
      View source) {
    this.target = target;

    target.mSCRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_foot_recyclerView, "field 'mSCRecyclerView'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment.ViewHolderFoot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSCRecyclerView = null;
  }
}
