/*
 * Builds the ViewHolder's view references and click wiring from a root view, and tears them down
 * again. The constructor looks up each bound id under source and casts it to the field's type
 * where that type is narrower than View. It stores the result on the target holder, and for
 * clickable ids it also attaches a listener that forwards to target.onViewClicked. unbind reverses
 * both steps. The constructor must run before any holder field is read, and unbind may run only
 * once, because it nulls target and a second call throws.
 */
package com.syravan.module.ui.view.jzvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.SizeAnmotionTextview;

public class VideoTryToSeeView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set at construction and nulled by unbind, which uses the null as its
   * already-unbound marker.
   */
  private VideoTryToSeeView.ViewHolder target;

  /**
   * Each of these View fields keeps one view that received a click listener, so unbind can detach
   * exactly those listeners; there are eleven, one per click target, including the small-ad close
   * view that has no holder field.
   */
  private View view7f090882;

  private View view7f090887;

  private View view7f090881;

  private View view7f090885;

  private View view7f090884;

  private View view7f09087e;

  private View view7f09085d;

  private View view7f09087c;

  private View view7f09087b;

  private View view7f090880;

  private View view7f0908e3;

  /**
   * Every lookup uses Utils.findRequiredView or its typed variant, which throws
   * IllegalStateException naming the field when the id is absent from source, so the layout must
   * contain every id listed here or construction stops part way with earlier fields already
   * assigned.
   */
  @UiThread
  public VideoTryToSeeView$ViewHolder_ViewBinding(final VideoTryToSeeView.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message when the id is missing; it does not
    // affect binding.
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_next_layout, "field 'item_videotrytosee_trysee_next_layout' and method 'onViewClicked'");
    target.item_videotrytosee_trysee_next_layout = view;
    view7f090882 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click's
    // re-enable is still pending on the main thread; onViewClicked adds its own 700 ms window on
    // top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wrapper calls the same method, and onViewClicked tells the sources apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_tryseetext, "field 'itemVideotrytoseeTryseetext' and method 'onViewClicked'");
    // castView checks the found view against SizeAnmotionTextview and throws IllegalStateException
    // on a type mismatch, so changing the layout element's type breaks binding here.
    target.itemVideotrytoseeTryseetext = Utils.castView(view, R.id.item_videotrytosee_tryseetext, "field 'itemVideotrytoseeTryseetext'", SizeAnmotionTextview.class);
    view7f090887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click method are only looked up and cast; they get no listener and no saved
    // copy for unbind.
    target.itemVideotrytoseeTryseetitle = Utils.findRequiredViewAsType(source, R.id.item_videotrytosee_tryseetitle, "field 'itemVideotrytoseeTryseetitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_buy, "field 'itemVideotrytoseeTryseeBuy' and method 'onViewClicked'");
    target.itemVideotrytoseeTryseeBuy = Utils.castView(view, R.id.item_videotrytosee_trysee_buy, "field 'itemVideotrytoseeTryseeBuy'", TextView.class);
    view7f090881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_vip, "field 'itemVideotrytoseeTryseeVip' and method 'onViewClicked'");
    target.itemVideotrytoseeTryseeVip = Utils.castView(view, R.id.item_videotrytosee_trysee_vip, "field 'itemVideotrytoseeTryseeVip'", TextView.class);
    view7f090885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemVideotrytoseeTryseeTask = Utils.findRequiredViewAsType(source, R.id.item_videotrytosee_trysee_task, "field 'itemVideotrytoseeTryseeTask'", TextView.class);
    target.item_videotrytosee_tryseeover = Utils.findRequiredView(source, R.id.item_videotrytosee_tryseeover, "field 'item_videotrytosee_tryseeover'");
    target.item_videotrytosee_trysee_back = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_back, "field 'item_videotrytosee_trysee_back'");
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_video_layout, "field 'item_videotrytosee_trysee_video_layout' and method 'onViewClicked'");
    target.item_videotrytosee_trysee_video_layout = view;
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_again, "field 'item_videotrytosee_trysee_again' and method 'onViewClicked'");
    target.item_videotrytosee_trysee_again = view;
    view7f09087e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item_videotrytosee_layout = Utils.findRequiredView(source, R.id.item_videotrytosee_layout, "field 'item_videotrytosee_layout'");
    target.item_videotrytosee_layout_layout = Utils.findRequiredView(source, R.id.item_videotrytosee_layout_layout, "field 'item_videotrytosee_layout_layout'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout_big, "field 'list_ad_view_layout'", FrameLayout.class);
    target.list_ad_view_layout_small = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout_small, "field 'list_ad_view_layout_small'", FrameLayout.class);
    target.item_videoinfo_ad_skip_time = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_ad_skip_time, "field 'item_videoinfo_ad_skip_time'", TextView.class);
    target.item_videoinfo_ad_skip_jifen = Utils.findRequiredViewAsType(source, R.id.item_videoinfo_ad_skip_jifen, "field 'item_videoinfo_ad_skip_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_videoinfo_ad_skip, "field 'item_videoinfo_ad_skip' and method 'onViewClicked'");
    target.item_videoinfo_ad_skip = view;
    view7f09085d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The names cross over here: the holder field item_videotrytosee_noad_vip receives the view
    // with the item_videotrytosee_noad_vip_layout id, while the next lookup puts the clickable
    // view whose id is item_videotrytosee_noad_vip into item_videotrytosee_noad_vip_text.
    target.item_videotrytosee_noad_vip = Utils.findRequiredView(source, R.id.item_videotrytosee_noad_vip_layout, "field 'item_videotrytosee_noad_vip'");
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_noad_vip, "field 'item_videotrytosee_noad_vip_text' and method 'onViewClicked'");
    target.item_videotrytosee_noad_vip_text = view;
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item_videotrytosee_ad = Utils.findRequiredView(source, R.id.item_videotrytosee_ad, "field 'item_videotrytosee_ad'");
    target.item_videotrytosee_voice = Utils.findRequiredViewAsType(source, R.id.item_videotrytosee_voice, "field 'item_videotrytosee_voice'", ImageView.class);
    target.item_videotrytosee_noad_konwdetial = Utils.findRequiredViewAsType(source, R.id.item_videotrytosee_noad_konwdetial, "field 'item_videotrytosee_noad_konwdetial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_noad_konwdetial_fullscreen, "field 'item_videotrytosee_noad_konwdetial_fullscreen' and method 'onViewClicked'");
    target.item_videotrytosee_noad_konwdetial_fullscreen = Utils.castView(view, R.id.item_videotrytosee_noad_konwdetial_fullscreen, "field 'item_videotrytosee_noad_konwdetial_fullscreen'", ImageView.class);
    view7f09087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_videotrytosee_trysee_back_layout, "field 'item_videotrytosee_trysee_back_layout' and method 'onViewClicked'");
    target.item_videotrytosee_trysee_back_layout = view;
    view7f090880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This close view is wired only for clicks and has no holder field; onViewClicked hides the
    // small ad container when it fires.
    view = Utils.findRequiredView(source, R.id.list_ad_view_img_small_claose, "method 'onViewClicked'");
    view7f0908e3 = view;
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
    VideoTryToSeeView.ViewHolder target = this.target;
    // Nulling target right after the check makes any second unbind throw here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields drops its references to the views, so any later holder code that
    // reads them gets null.
    target.item_videotrytosee_trysee_next_layout = null;
    target.itemVideotrytoseeTryseetext = null;
    target.itemVideotrytoseeTryseetitle = null;
    target.itemVideotrytoseeTryseeBuy = null;
    target.itemVideotrytoseeTryseeVip = null;
    target.itemVideotrytoseeTryseeTask = null;
    target.item_videotrytosee_tryseeover = null;
    target.item_videotrytosee_trysee_back = null;
    target.item_videotrytosee_trysee_video_layout = null;
    target.item_videotrytosee_trysee_again = null;
    target.item_videotrytosee_layout = null;
    target.item_videotrytosee_layout_layout = null;
    target.list_ad_view_layout = null;
    target.list_ad_view_layout_small = null;
    target.item_videoinfo_ad_skip_time = null;
    target.item_videoinfo_ad_skip_jifen = null;
    target.item_videoinfo_ad_skip = null;
    target.item_videotrytosee_noad_vip = null;
    target.item_videotrytosee_noad_vip_text = null;
    target.item_videotrytosee_ad = null;
    target.item_videotrytosee_voice = null;
    target.item_videotrytosee_noad_konwdetial = null;
    target.item_videotrytosee_noad_konwdetial_fullscreen = null;
    target.item_videotrytosee_trysee_back_layout = null;

    // Detaching each listener removes the anonymous wrapper that captures target, so a view that
    // outlives the holder no longer keeps the holder reachable.
    view7f090882.setOnClickListener(null);
    view7f090882 = null;
    view7f090887.setOnClickListener(null);
    view7f090887 = null;
    view7f090881.setOnClickListener(null);
    view7f090881 = null;
    view7f090885.setOnClickListener(null);
    view7f090885 = null;
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f09087e.setOnClickListener(null);
    view7f09087e = null;
    view7f09085d.setOnClickListener(null);
    view7f09085d = null;
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
    view7f09087b.setOnClickListener(null);
    view7f09087b = null;
    view7f090880.setOnClickListener(null);
    view7f090880 = null;
    view7f0908e3.setOnClickListener(null);
    view7f0908e3 = null;
  }
}
