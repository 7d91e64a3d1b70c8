/*
 * Connects the views of a NewRankingFragment's inflated layout to its fields and later releases
 * them. The constructor looks up each id in the source view and assigns the result to the matching
 * field, and unbind clears those same fields. The two lists must stay in step, so a field added to
 * one needs a matching line in the other.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class NewRankingFragment_ViewBinding implements Unbinder {
  private NewRankingFragment target;

  @UiThread
  public NewRankingFragment_ViewBinding(NewRankingFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_layout, "field 'layout'", RelativeLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right, "field 'recyclerView'", SCRecyclerView.class);
    target.fragment_fenglei_left = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_left, "field 'fragment_fenglei_left'", ListView.class);
    target.headLine = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'headLine'");
    target.fragment_fenglei_right_head = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head, "field 'fragment_fenglei_right_head'", RelativeLayout.class);
    target.fragment_fenglei_right_head_tips = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_tips, "field 'fragment_fenglei_right_head_tips'", TextView.class);
    target.fragment_fenglei_right_head_time = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_time, "field 'fragment_fenglei_right_head_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRankingFragment target = this.target;
    // A second call to unbind fails here instead of doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.noResult = null;
    target.recyclerView = null;
    target.fragment_fenglei_left = null;
    target.headLine = null;
    target.fragment_fenglei_right_head = null;
    target.fragment_fenglei_right_head_tips = null;
    target.fragment_fenglei_right_head_time = null;
  }
}
