/*
 * Binds WelfareInviteActivity's annotated fields to views found under a root view and routes taps
 * on five views to its onClick. The constructors look up each view, cast it to the field's type
 * and attach a debouncing listener wherever a click is bound. unbind reverses all of it and may
 * run only once per binding.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can drop every view reference and listener in
 * one call.
 */
public class WelfareInviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private WelfareInviteActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; face, rule and friends
   * layout have no field in the activity.
   */
  private View viewActivityWelfareInviteShare;

  private View viewActivityWelfareInviteFace;

  private View viewActivityWelfareInviteRule;

  private View viewActivityWelfareInviteFriendsLayout;

  private View viewActivityWelfareInviteCodeTitle;

  @UiThread
  public WelfareInviteActivity_ViewBinding(WelfareInviteActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareInviteActivity_ViewBinding(final WelfareInviteActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw with the field named in the
    // message, so the layout and the fields must agree.
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_first_title, "field 'firstTitle'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_second_title, "field 'secondTitle'", TextView.class);
    target.announce = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_announce, "field 'announce'", TextView.class);
    target.packTitle = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_pack_title, "field 'packTitle'", TextView.class);
    target.packDesc = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_pack_desc, "field 'packDesc'", TextView.class);
    target.packRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_pack_rcy, "field 'packRecyclerView'", RecyclerView.class);
    target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_flow_rcy, "field 'flowRecyclerView'", RecyclerView.class);
    target.myCode = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_my_code, "field 'myCode'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_explain, "field 'explain'", TextView.class);
    target.cash = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_cash, "field 'cash'", TextView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_friends, "field 'friends'", TextView.class);
    // codeTitle and share are both fields and click targets, so each is found once, cast for its
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.activity_welfare_invite_code_title, "field 'codeTitle' and method 'onClick'");
    target.codeTitle = Utils.castView(view, R.id.activity_welfare_invite_code_title, "field 'codeTitle'", TextView.class);
    viewActivityWelfareInviteCodeTitle = view;
    // The debouncing listener drops further taps until the main thread has moved past the first
    // one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_welfare_invite_share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.activity_welfare_invite_share, "field 'share'", TextView.class);
    viewActivityWelfareInviteShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_content_layout, "field 'contentLayout'", LinearLayout.class);
    // Face, rule and friends layout are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.activity_welfare_invite_face, "method 'onClick'");
    viewActivityWelfareInviteFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_welfare_invite_rule, "method 'onClick'");
    viewActivityWelfareInviteRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_welfare_invite_friends_layout, "method 'onClick'");
    viewActivityWelfareInviteFriendsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareInviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.firstTitle = null;
    target.secondTitle = null;
    target.announce = null;
    target.packTitle = null;
    target.packDesc = null;
    target.packRecyclerView = null;
    target.flowRecyclerView = null;
    target.myCode = null;
    target.explain = null;
    target.cash = null;
    target.friends = null;
    target.codeTitle = null;
    target.share = null;
    target.contentLayout = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    viewActivityWelfareInviteShare.setOnClickListener(null);
    viewActivityWelfareInviteShare = null;
    viewActivityWelfareInviteFace.setOnClickListener(null);
    viewActivityWelfareInviteFace = null;
    viewActivityWelfareInviteRule.setOnClickListener(null);
    viewActivityWelfareInviteRule = null;
    viewActivityWelfareInviteFriendsLayout.setOnClickListener(null);
    viewActivityWelfareInviteFriendsLayout = null;
    viewActivityWelfareInviteCodeTitle.setOnClickListener(null);
    viewActivityWelfareInviteCodeTitle = null;
  }
}
