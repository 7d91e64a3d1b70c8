/*
 * Connects a MonthTicketFragment to its inflated view tree. The constructor looks up ten views by
 * id in source, casts each one to its field's type and stores it on the fragment. It also attaches
 * click handlers to two of those views, and both handlers call the fragment's onClick. unbind
 * reverses this by nulling the same fields and detaching both listeners. The object keeps the
 * target and the two clickable views between these calls, so unbind works once after the
 * constructor and fails on any later call.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.SizeAnmotionTextview;

public class MonthTicketFragment_ViewBinding implements Unbinder {
  private MonthTicketFragment target;

  /**
   * Kept, with monthTicketBtnView, only so unbind can remove the click listener set on this view;
   * the fragment field holds the same view cast to ImageView.
   */
  private View dialogDirectionsImgView;

  private View monthTicketBtnView;

  @UiThread
  public MonthTicketFragment_ViewBinding(final MonthTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.fragmentDialogBaseHeadCover = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_cover, "field 'fragmentDialogBaseHeadCover'", ImageView.class);
    target.fragmentDialogBaseHeadTitle = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_title, "field 'fragmentDialogBaseHeadTitle'", TextView.class);
    target.fragmentDialogBaseHeadMonthTv = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_month_tv, "field 'fragmentDialogBaseHeadMonthTv'", SizeAnmotionTextview.class);
    target.fragmentDialogBaseHeadRankTv = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_rank_tv, "field 'fragmentDialogBaseHeadRankTv'", SizeAnmotionTextview.class);
    target.fragmentDialogBaseHeadRanking = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_base_head_ranking, "field 'fragmentDialogBaseHeadRanking'", SizeAnmotionTextview.class);
    target.fragmentMonthTicketGrv = Utils.findRequiredViewAsType(source, R.id.fragment_month_ticket_grv, "field 'fragmentMonthTicketGrv'", GridView.class);
    target.dialogTotalMonthTicket = Utils.findRequiredViewAsType(source, R.id.dialog_total_month_ticket, "field 'dialogTotalMonthTicket'", SizeAnmotionTextview.class);
    // Looked up as a plain View first so the same object can be both cast into the fragment field
    // and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_directions_img, "field 'dialogDirectionsImg' and method 'onClick'");
    target.dialogDirectionsImg = Utils.castView(view, R.id.dialog_directions_img, "field 'dialogDirectionsImg'", ImageView.class);
    dialogDirectionsImgView = view;
    // A debouncing listener drops a click that comes right after another one, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialogMonthTicketContent = Utils.findRequiredViewAsType(source, R.id.dialog_month_ticket_content, "field 'dialogMonthTicketContent'", SizeAnmotionTextview.class);
    view = Utils.findRequiredView(source, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn' and method 'onClick'");
    target.dialog_month_ticket_btn = Utils.castView(view, R.id.dialog_month_ticket_btn, "field 'dialog_month_ticket_btn'", TextView.class);
    monthTicketBtnView = view;
    // Both clickable views share the fragment's single onClick, which receives the tapped view and
    // must tell the two apart itself.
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
    MonthTicketFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDialogBaseHeadCover = null;
    target.fragmentDialogBaseHeadTitle = null;
    target.fragmentDialogBaseHeadMonthTv = null;
    target.fragmentDialogBaseHeadRankTv = null;
    target.fragmentDialogBaseHeadRanking = null;
    target.fragmentMonthTicketGrv = null;
    target.dialogTotalMonthTicket = null;
    target.dialogDirectionsImg = null;
    target.dialogMonthTicketContent = null;
    target.dialog_month_ticket_btn = null;

    // Each listener captured the fragment, so removing them stops these views from calling back
    // into a fragment that has been unbound.
    dialogDirectionsImgView.setOnClickListener(null);
    dialogDirectionsImgView = null;
    monthTicketBtnView.setOnClickListener(null);
    monthTicketBtnView = null;
  }
}
