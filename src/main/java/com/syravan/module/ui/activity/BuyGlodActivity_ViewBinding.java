/*
 * Connects a BuyGlodActivity to the views of its layout and to its click handler. The constructor
 * looks up each required view by id under a root view, casts it where a type is given, and stores
 * it in a field of the activity. Seven clickable views are also kept here and get a debouncing
 * listener that forwards to the activity's single onClick method. unbind later reverses this: it
 * clears the activity's view fields, detaches those listeners, and can succeed only once per
 * instance.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.CustomTextSwitcher;

public class BuyGlodActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, set until unbind runs; unbind treats a null value as proof that bindings
   * were already cleared.
   */
  private BuyGlodActivity target;

  /**
   * Each of the seven View fields below holds a clickable view, kept only so unbind can remove its
   * listener.
   */
  private View authorityImageView;

  private View payView;

  private View vipView;

  private View authorityInfoTextView;

  private View withdrawView;

  private View buyGoldView;

  private View topbarRightTvView;

  @UiThread
  public BuyGlodActivity_ViewBinding(BuyGlodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGlodActivity_ViewBinding(final BuyGlodActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding the raw view before it is cast and
    // stored.
    View view;
    // findRequiredView throws if the id is absent; the quoted text only names the field in that
    // error.
    target.activity_buyglod_ns = Utils.findRequiredView(source, R.id.activity_buyglod_ns, "field 'activity_buyglod_ns'");
    target.layout = Utils.findRequiredView(source, R.id.activity_buyglod_layout, "field 'layout'");
    // findRequiredViewAsType also casts, so a view of another class under this id fails here
    // instead of at use.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
    target.mCustomTextSwitcher = Utils.findRequiredViewAsType(source, R.id.activity_buyglod_textswitcher, "field 'mCustomTextSwitcher'", CustomTextSwitcher.class);
    target.fragment_vip_bg = Utils.findRequiredViewAsType(source, R.id.fragment_vip_bg, "field 'fragment_vip_bg'", ImageView.class);
    target.fragment_mine_head_tv_rate = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_rate, "field 'fragment_mine_head_tv_rate'", TextView.class);
    target.fragment_mine_head_tv_coin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coin, "field 'fragment_mine_head_tv_coin'", TextView.class);
    target.fragment_mine_head_tv_coindes = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coindes, "field 'fragment_mine_head_tv_coindes'", TextView.class);
    target.activityHeadBarRcy = Utils.findRequiredViewAsType(source, R.id.activity_buyglod_recyclerView, "field 'activityHeadBarRcy'", RecyclerView.class);
    // The lookup and the cast are split so the uncast view can be kept in payView for unbind; the
    // message names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay' and method 'onClick'");
    target.activity_vip_tv_pay = Utils.castView(view, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops taps that follow an accepted tap too closely; each handler
    // passes the clicked view, so onClick must tell the seven views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View lookup with no cast, since the field only needs View.
    target.llNotic = Utils.findRequiredView(source, R.id.activity_buyglod_gold_ll_notic, "field 'llNotic'");
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.activity_buyglod_gold_gold_coin, "field 'tvCoin'", TextView.class);
    target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
    target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
    target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
    target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img, "field 'acitivityVipImg'", ImageView.class);
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv' and method 'onClick'");
    target.public_sns_topbar_right_tv = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    topbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_buyglod_buy_title = Utils.findRequiredViewAsType(source, R.id.activity_buyglod_buy_title, "field 'activity_buyglod_buy_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_buyglod_authority_image, "field 'activity_buyglod_authority_image' and method 'onClick'");
    target.activity_buyglod_authority_image = Utils.castView(view, R.id.activity_buyglod_authority_image, "field 'activity_buyglod_authority_image'", ImageView.class);
    authorityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_buyglod_ll_hyxx = Utils.findRequiredView(source, R.id.activity_buyglod_ll_hyxx, "field 'activity_buyglod_ll_hyxx'");
    target.activity_buyglod_ll_vip = Utils.findRequiredView(source, R.id.activity_buyglod_ll_vip, "field 'activity_buyglod_ll_vip'");
    // Bound only for its click, so no field on the activity is set and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.fragment_mine_buyglod, "method 'onClick'");
    buyGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buyglod_withdraw_tv, "method 'onClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_buyglod_tv_vip, "method 'onClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable view; the id belongs to a login layout resource name but must still be
    // present under this source root.
    view = Utils.findRequiredView(source, R.id.activity_login_authority_info_text, "method 'onClick'");
    authorityInfoTextView = view;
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
    BuyGlodActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated or reentrant call hit the guard above.
    this.target = null;

    // Drops the activity's references to every bound view, covering each field the constructor
    // assigned.
    target.activity_buyglod_ns = null;
    target.layout = null;
    target.backImg = null;
    target.activityPayChannelRcy = null;
    target.mCustomTextSwitcher = null;
    target.fragment_vip_bg = null;
    target.fragment_mine_head_tv_rate = null;
    target.fragment_mine_head_tv_coin = null;
    target.fragment_mine_head_tv_coindes = null;
    target.activityHeadBarRcy = null;
    target.activity_vip_tv_pay = null;
    target.llNotic = null;
    target.tvCoin = null;
    target.activityUserImg = null;
    target.activityUserName = null;
    target.activityVipTime = null;
    target.acitivityVipImg = null;
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_tv = null;
    target.activity_buyglod_buy_title = null;
    target.activity_buyglod_authority_image = null;
    target.activity_buyglod_ll_hyxx = null;
    target.activity_buyglod_ll_vip = null;

    // Removing each listener releases the anonymous listener that captured the activity; the kept
    // view is then cleared, in the same pattern for all seven clickable views.
    payView.setOnClickListener(null);
    payView = null;
    topbarRightTvView.setOnClickListener(null);
    topbarRightTvView = null;
    authorityImageView.setOnClickListener(null);
    authorityImageView = null;
    buyGoldView.setOnClickListener(null);
    buyGoldView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    authorityInfoTextView.setOnClickListener(null);
    authorityInfoTextView = null;
  }
}
