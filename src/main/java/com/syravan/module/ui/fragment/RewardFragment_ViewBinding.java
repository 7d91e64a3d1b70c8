/*
 * Binds the views of a RewardFragment's layout into its fields, sends clicks on the ticket button
 * to the fragment's onClick, and later clears all of it. The constructor looks up each view by id
 * under the given source view and keeps the button view so unbind can detach its listener. Unbind
 * can run only once after construction.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.MarqueeTextView;

public class RewardFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; setting it to null marks the bindings as
   * cleared.
   */
  private RewardFragment target;

  /**
   * Kept here because unbind nulls the fragment's button field before it removes the listener.
   */
  private View dialogMonthTicketBtnView;

  @UiThread
  public RewardFragment_ViewBinding(final RewardFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted text names the field in
    // that error.
    target.dialogTotalMonthTicket = Utils.findRequiredViewAsType(source, R.id.dialog_total_month_ticket, "field 'dialogTotalMonthTicket'", TextView.class);
    target.dialogDirectionsImg = Utils.findRequiredViewAsType(source, R.id.dialog_directions_img, "field 'dialogDirectionsImg'", ImageView.class);
    target.dialogMonthTicketContent = Utils.findRequiredViewAsType(source, R.id.dialog_month_ticket_content, "field 'dialogMonthTicketContent'", TextView.class);
    target.fragmentRewardMqTV = Utils.findRequiredViewAsType(source, R.id.fragment_reward_mqTV, "field 'fragmentRewardMqTV'", MarqueeTextView.class);
    target.fragmentRewardIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_reward_Indicator, "field 'fragmentRewardIndicator'", LinearLayout.class);
    target.fragmentRewardViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_reward_viewpager, "field 'fragmentRewardViewpager'", ViewPager.class);
    target.dialog_month_foot_layout = Utils.findRequiredViewAsType(source, R.id.dialog_month_foot_layout, "field 'dialog_month_foot_layout'", LinearLayout.class);
    target.dialog_month_yue_money = Utils.findRequiredViewAsType(source, R.id.dialog_month_yue_money, "field 'dialog_month_yue_money'", TextView.class);
    target.dialog_month_yue_money_layout = Utils.findRequiredViewAsType(source, R.id.dialog_month_yue_money_layout, "field 'dialog_month_yue_money_layout'", LinearLayout.class);
    target.fragment_reward_mqlayout = Utils.findRequiredViewAsType(source, R.id.fragment_reward_mqlayout, "field 'fragment_reward_mqlayout'", RelativeLayout.class);
    // Fetched as a plain View so the same reference fills the field through castView and also
    // receives the listener.
    View view = Utils.findRequiredView(source, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn' and method 'onClick'");
    target.dialog_month_ticket_btn = Utils.castView(view, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn'", TextView.class);
    dialogMonthTicketBtnView = view;
    // Rapid repeat clicks are dropped, so a burst of taps reaches doClick only once.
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
    RewardFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTotalMonthTicket = null;
    target.dialogDirectionsImg = null;
    target.dialogMonthTicketContent = null;
    target.fragmentRewardMqTV = null;
    target.fragmentRewardIndicator = null;
    target.fragmentRewardViewpager = null;
    target.dialog_month_foot_layout = null;
    target.dialog_month_yue_money = null;
    target.dialog_month_yue_money_layout = null;
    target.fragment_reward_mqlayout = null;
    target.dialog_month_ticket_btn = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    dialogMonthTicketBtnView.setOnClickListener(null);
    dialogMonthTicketBtnView = null;
  }
}
