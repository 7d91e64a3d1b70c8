/*
 * Binds the views of a user profile screen's layout to fields of LiveHomeUserActivity and routes
 * the clicks of seven buttons to that activity's single onClick(View) method. The constructor
 * looks up each view by resource id, casts it to the field's declared type and, for clickable
 * views, attaches a click listener and keeps the view in a private field. unbind() reverses this
 * by clearing every activity field and detaching every listener, and it can run only once per
 * binding. The activity must tell the buttons apart in onClick by the view passed in.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.ui.view.VoicePlayView;

public class LiveHomeUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind() sets it to null, and a null here marks the bindings
   * as already cleared.
   */
  private LiveHomeUserActivity target;

  /**
   * The seven private view fields exist only so that unbind() can reach each clicked view and
   * remove its listener, including the back button, which has no activity field.
   */
  private View btnChatView;

  private View btnGiftView;

  private View btnMoreView;

  private View btnProfileView;

  private View btnFollowView;

  private View btnMsgView;

  private View btnBackView;

  @UiThread
  public LiveHomeUserActivity_ViewBinding(LiveHomeUserActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveHomeUserActivity_ViewBinding(final LiveHomeUserActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class, and the quoted description names the field in that error, so the layout
    // must contain every id used here.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.id_val, "field 'mID'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'mFans'", TextView.class);
    // One local is reused for each clickable view: it is looked up once, cast for the field,
    // stored for unbind() and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'mBtnChat' and method 'onClick'");
    target.mBtnChat = Utils.castView(view, R.id.btn_chat, "field 'mBtnChat'", ImageView.class);
    btnChatView = view;
    // The listener skips rapid repeated clicks before calling doClick, and it captures the final
    // target parameter, so the view holds a strong reference to the activity until unbind()
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnGift' and method 'onClick'");
    target.mBtnGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnGift'", ImageView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoPrice = Utils.findRequiredViewAsType(source, R.id.price_video, "field 'mVideoPrice'", TextView.class);
    target.mVoicePrice = Utils.findRequiredViewAsType(source, R.id.price_voice, "field 'mVoicePrice'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mOnLine = Utils.findRequiredViewAsType(source, R.id.on_line, "field 'mOnLine'", ImageView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", ImageView.class);
    target.mLevelAnchor = Utils.findRequiredViewAsType(source, R.id.level_anchor, "field 'mLevelAnchor'", ImageView.class);
    // mVip, mTopTitle and mBottom are bound as plain views with no cast, so any view class at
    // these ids is accepted.
    target.mVip = Utils.findRequiredView(source, R.id.vip, "field 'mVip'");
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", ImageView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "field 'mBtnProfile' and method 'onClick'");
    // mBtnProfile is a plain View field, so the found view is assigned directly without a type
    // check.
    target.mBtnProfile = view;
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mUserHead'", FrameLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_list, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mTopTitle = Utils.findRequiredView(source, R.id.fl_top, "field 'mTopTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.btn_follow, "field 'mTvFollow'", ImageView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.btn_msg, "field 'mIvMsg'", ImageView.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mBottom'");
    target.mVoicePlayView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'mVoicePlayView'", VoicePlayView.class);
    // The back button is bound only for its click; its view is kept solely in btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    LiveHomeUserActivity target = this.target;
    // A second unbind() call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the state check above fail for any later call, even though
    // the local copy is still used below.
    this.target = null;

    // Nulling each field drops the activity's references to views of a layout that is being
    // discarded.
    target.mRoot = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mID = null;
    target.mFans = null;
    target.mBtnChat = null;
    target.mBtnGift = null;
    target.mVideoPrice = null;
    target.mVoicePrice = null;
    target.mCity = null;
    target.mOnLine = null;
    target.mSex = null;
    target.mLevelAnchor = null;
    target.mVip = null;
    target.mBtnMore = null;
    target.mBtnProfile = null;
    target.mUserHead = null;
    target.fragmentPubicMainViewPager = null;
    target.publicSelectionXTabLayout = null;
    target.mAppbarLayout = null;
    target.mTopTitle = null;
    target.mTvTitle = null;
    target.mTvFollow = null;
    target.mIvMsg = null;
    target.mBottom = null;
    target.mVoicePlayView = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity
    // reference, from a view that may outlive the binding.
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
