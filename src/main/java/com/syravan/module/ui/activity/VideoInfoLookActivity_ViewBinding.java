/*
 * Binds VideoInfoLookActivity's many view fields (video player, titles, source row, option and
 * recommendation lists, comments, ad containers, bottom bar) and sends clicks on eight views to
 * the activity's single onViewClicked. The constructor looks up each id in source and assigns
 * typed views to the target; for clickable views it also keeps a private reference and installs a
 * debouncing listener. Three of those clickable views get no field on the target and are reachable
 * only through this class. unbind, callable once, nulls every target field, then detaches all
 * eight listeners and drops the private references.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.SizeAnmotionTextview;
import com.syravan.module.ui.view.jzvideo.MyJzvdStd;

public class VideoInfoLookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private VideoInfoLookActivity target;

  /**
   * These eight private view references exist only so unbind can detach their click listeners,
   * including for views the target never stores.
   */
  private View optionTagView;

  private View sourceLayoutView;

  private View jianjieView;

  private View optionMoreView;

  private View addLayoutView;

  private View shareLayoutView;

  private View trySeeBackLayoutView;

  private View noAdVipLayoutView;

  @UiThread
  public VideoInfoLookActivity_ViewBinding(VideoInfoLookActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that each view must be found before its listener is attached; any
   * missing or mistyped id throws IllegalStateException with the quoted field description and
   * stops the binding.
   */
  @UiThread
  public VideoInfoLookActivity_ViewBinding(final VideoInfoLookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, so these fields need no cast; findRequiredViewAsType
    // both finds and casts.
    target.jz_video_layout = Utils.findRequiredView(source, R.id.jz_video_layout, "field 'jz_video_layout'");
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.itemVideoinfoInformationName = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_name, "field 'itemVideoinfoInformationName'", TextView.class);
    target.item_videoinfo_information_name_vip = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_name_vip, "field 'item_videoinfo_information_name_vip'", TextView.class);
    // The view is found once as a plain View and then cast separately, so the same object can
    // serve as the typed target field and the untyped listener holder.
    view = Utils.findRequiredView(source, R.id.item_videoinfo_option_tag, "field 'item_videoinfo_option_tag' and method 'onViewClicked'");
    target.item_videoinfo_option_tag = Utils.castView(view, R.id.item_videoinfo_option_tag, "field 'item_videoinfo_option_tag'", TextView.class);
    optionTagView = view;
    // Every clickable view in this class routes to onViewClicked, so that method must dispatch on
    // the clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemVideoinfoInformationSourceIcon = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_icon, "field 'itemVideoinfoInformationSourceIcon'", ImageView.class);
    target.item_videoinfo_information_source_img = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_img, "field 'item_videoinfo_information_source_img'", ImageView.class);
    target.itemVideoinfoInformationSourceName = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_source_name, "field 'itemVideoinfoInformationSourceName'", TextView.class);
    // The source row is cast to LinearLayout for the target field, while the untyped reference is
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.item_videoinfo_information_source_layout, "field 'item_videoinfo_information_source_layout' and method 'onViewClicked'");
    target.item_videoinfo_information_source_layout = Utils.castView(view, R.id.item_videoinfo_information_source_layout, "field 'item_videoinfo_information_source_layout'", LinearLayout.class);
    sourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find-then-cast pattern as the option tag, here with a LinearLayout target field.
    view = Utils.findRequiredView(source, R.id.item_videoinfo_information_jianjie, "field 'itemVideoinfoInformationJianjie' and method 'onViewClicked'");
    target.itemVideoinfoInformationJianjie = Utils.castView(view, R.id.item_videoinfo_information_jianjie, "field 'itemVideoinfoInformationJianjie'", LinearLayout.class);
    jianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listAdViewLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'listAdViewLayout'", FrameLayout.class);
    target.itemVideoinfoOptionname = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_optionname, "field 'itemVideoinfoOptionname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_videoinfo_option_more, "field 'itemVideoinfoOptionMore' and method 'onViewClicked'");
    target.itemVideoinfoOptionMore = Utils.castView(view, R.id.item_videoinfo_option_more, "field 'itemVideoinfoOptionMore'", ImageView.class);
    optionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The option, guess-like and comment lists are required RecyclerViews; the activity presumably
    // attaches adapters to them later.
    target.itemVideoinfoOption = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_option, "field 'itemVideoinfoOption'", RecyclerView.class);
    target.item_videoinfo_option_layout = Utils.findRequiredView(source, R.id.item_videoinfo_option_layout, "field 'item_videoinfo_option_layout'");
    target.itemVideoinfoGuessLike = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_guess_like, "field 'itemVideoinfoGuessLike'", RecyclerView.class);
    target.listAdViewLayout2 = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout2, "field 'listAdViewLayout2'", FrameLayout.class);
    target.itemVideoinfoCommentTitle = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_comment_title, "field 'itemVideoinfoCommentTitle'", TextView.class);
    target.itemVideoinfoCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_comment_RecyclerView, "field 'itemVideoinfoCommentRecyclerView'", RecyclerView.class);
    target.itemVideoinfoButtomAdd = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_buttom_add, "field 'itemVideoinfoButtomAdd'", ImageView.class);
    target.item_videoinfo_buttom_add_t = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_buttom_add_t, "field 'item_videoinfo_buttom_add_t'", TextView.class);
    // The tag view must be a SizeAnmotionTextview, or the typed lookup throws.
    target.item_videoinfo_information_tag = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_information_tag, "field 'item_videoinfo_information_tag'", SizeAnmotionTextview.class);
    target.activity_videoinfo_layout = Utils.findRequiredView(source, R.id.activity_videoinfo_layout, "field 'activity_videoinfo_layout'");
    // Stored on the target as a plain View with no cast, unlike the other clickable views.
    view = Utils.findRequiredView(source, R.id.item_videoinfo_buttom_share_l, "field 'item_videoinfo_buttom_share_l' and method 'onViewClicked'");
    target.item_videoinfo_buttom_share_l = view;
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activity_video_info_adtime = Utils.findRequiredViewAsType(source, R.id.activity_video_info_adtime, "field 'activity_video_info_adtime'", TextView.class);
    target.activity_video_info_smallad = Utils.findRequiredViewAsType(source, R.id.activity_video_info_smallad, "field 'activity_video_info_smallad'", FrameLayout.class);
    target.adView = Utils.findRequiredView(source, R.id.activity_video_info_ad, "field 'adView'");
    // Described only as a method binding: this view gets a click listener but no field on the
    // target, so unbind has nothing to null for it.
    view = Utils.findRequiredView(source, R.id.item_videoinfo_buttom_add_l, "method 'onViewClicked'");
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another click-only binding; the activity can reach this view only through the id passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_back_layout, "method 'onViewClicked'");
    trySeeBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding for the no-ad VIP layout, handled by the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_video_info_noad_vip_layout, "method 'onViewClicked'");
    noAdVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInfoLookActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only target fields are nulled here; the three click-only views have no field to clear.
    target.jz_video_layout = null;
    target.jzVideo = null;
    target.itemVideoinfoInformationName = null;
    target.item_videoinfo_information_name_vip = null;
    target.item_videoinfo_option_tag = null;
    target.itemVideoinfoInformationSourceIcon = null;
    target.item_videoinfo_information_source_img = null;
    target.itemVideoinfoInformationSourceName = null;
    target.item_videoinfo_information_source_layout = null;
    target.itemVideoinfoInformationJianjie = null;
    target.listAdViewLayout = null;
    target.itemVideoinfoOptionname = null;
    target.itemVideoinfoOptionMore = null;
    target.itemVideoinfoOption = null;
    target.item_videoinfo_option_layout = null;
    target.itemVideoinfoGuessLike = null;
    target.listAdViewLayout2 = null;
    target.itemVideoinfoCommentTitle = null;
    target.itemVideoinfoCommentRecyclerView = null;
    target.itemVideoinfoButtomAdd = null;
    target.item_videoinfo_buttom_add_t = null;
    target.item_videoinfo_information_tag = null;
    target.activity_videoinfo_layout = null;
    target.item_videoinfo_buttom_share_l = null;
    target.activity_video_info_adtime = null;
    target.activity_video_info_smallad = null;
    target.adView = null;

    // Detaching the listeners drops the anonymous listeners that capture the target, so the views
    // no longer keep the activity reachable.
    optionTagView.setOnClickListener(null);
    optionTagView = null;
    sourceLayoutView.setOnClickListener(null);
    sourceLayoutView = null;
    jianjieView.setOnClickListener(null);
    jianjieView = null;
    optionMoreView.setOnClickListener(null);
    optionMoreView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    trySeeBackLayoutView.setOnClickListener(null);
    trySeeBackLayoutView = null;
    noAdVipLayoutView.setOnClickListener(null);
    noAdVipLayoutView = null;
  }
}
