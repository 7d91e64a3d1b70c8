/*
 * Binds the views of the one-key say-hi dialog fragment to its fields and click handler, and
 * clears them again when unbound. The constructor looks up each view by id in the source view and
 * writes it into a field of the target fragment. It also sets debouncing click listeners on six
 * views, all of which forward to target.signRewardClick. The clicked views are kept in private
 * fields only so that unbind can detach their listeners. unbind must run once after construction:
 * it nulls the target's view fields, removes the six listeners, and throws if called a second
 * time.
 */
package com.syravan.module.ui.dialog;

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

public class SayHiOneKeyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as cleared, so a second unbind fails.
   */
  private SayHiOneKeyDialogFragment target;

  /**
   * Each of these six view fields exists only so unbind can remove the listener that was attached
   * to that view.
   */
  private View interView;

  private View backView;

  private View voiceView;

  private View watchView;

  private View dismissView;

  private View sayHiView;

  @UiThread
  public SayHiOneKeyDialogFragment_ViewBinding(final SayHiOneKeyDialogFragment target, View source) {
    this.target = target;

    View view;
    // The string describes the field in the error raised when the id is missing from the source
    // view or the view has the wrong type, so each lookup here fails fast rather than leaving a
    // null field.
    target.sign_reward_dialog_select = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_select, "field 'sign_reward_dialog_select'", TextView.class);
    target.sign_reward_dialog_select_iv1 = Utils.findRequiredView(source, R.id.sign_reward_dialog_select_iv1, "field 'sign_reward_dialog_select_iv1'");
    target.sign_reward_dialog_select_iv2 = Utils.findRequiredView(source, R.id.sign_reward_dialog_select_iv2, "field 'sign_reward_dialog_select_iv2'");
    target.dialog_sayhi_onekey_ll_content = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_ll_content, "field 'dialog_sayhi_onekey_ll_content'");
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_tv_inter, "field 'dialog_sayhi_onekey_tv_inter' and method 'signRewardClick'");
    target.dialog_sayhi_onekey_tv_inter = Utils.castView(view, R.id.dialog_sayhi_onekey_tv_inter, "field 'dialog_sayhi_onekey_tv_inter'", TextView.class);
    interView = view;
    // The debouncing listener suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method, so the fragment must tell the
        // buttons apart by the id of p0.
        target.signRewardClick(p0);
      }
    });
    target.dialog_sayhi_onekey_ll_choose = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_ll_choose, "field 'dialog_sayhi_onekey_ll_choose'");
    target.dialog_sayhi_onekey_ll_notic = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_ll_notic, "field 'dialog_sayhi_onekey_ll_notic'");
    target.dialog_sayhi_onekey_recyclerview = Utils.findRequiredViewAsType(source, R.id.dialog_sayhi_onekey_recyclerview, "field 'dialog_sayhi_onekey_recyclerview'", RecyclerView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_reward_dialog_layout, "field 'signLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv' and method 'signRewardClick'");
    target.signWatchTv = Utils.castView(view, R.id.sign_reward_dialog_watchTv, "field 'signWatchTv'", TextView.class);
    watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    target.dialog_sayhi_onekey_tv_online = Utils.findRequiredViewAsType(source, R.id.dialog_sayhi_onekey_tv_online, "field 'dialog_sayhi_onekey_tv_online'", TextView.class);
    target.dialog_sayhi_onekey_tv_nodata = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_tv_nodata, "field 'dialog_sayhi_onekey_tv_nodata'");
    // Dismiss, back, say-hi and voice are bound only for clicks; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.sign_reward_dialog_dismiss, "method 'signRewardClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_ll_back, "method 'signRewardClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_tv_sayhi, "method 'signRewardClick'");
    sayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sayhi_onekey_tv_voice, "method 'signRewardClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRewardClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first, which makes any later
    // call hit the check below.
    SayHiOneKeyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy once unbound.
    target.sign_reward_dialog_select = null;
    target.sign_reward_dialog_select_iv1 = null;
    target.sign_reward_dialog_select_iv2 = null;
    target.dialog_sayhi_onekey_ll_content = null;
    target.dialog_sayhi_onekey_tv_inter = null;
    target.dialog_sayhi_onekey_ll_choose = null;
    target.dialog_sayhi_onekey_ll_notic = null;
    target.dialog_sayhi_onekey_recyclerview = null;
    target.signLayout = null;
    target.signWatchTv = null;
    target.dialog_sayhi_onekey_tv_online = null;
    target.dialog_sayhi_onekey_tv_nodata = null;

    // The anonymous listeners capture the target, so they are removed to stop the views from
    // holding the fragment.
    interView.setOnClickListener(null);
    interView = null;
    watchView.setOnClickListener(null);
    watchView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    backView.setOnClickListener(null);
    backView = null;
    sayHiView.setOnClickListener(null);
    sayHiView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
