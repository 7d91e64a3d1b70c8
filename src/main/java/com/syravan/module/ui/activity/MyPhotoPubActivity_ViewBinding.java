/*
 * Looks up the photo-publish screen's views inside a source view, stores them in the activity's
 * fields, and forwards clicks on the top-bar right text, the upload image and the price button to
 * the activity's single onClick method. Those three clicked views are also kept here so that
 * unbind can detach their listeners after clearing the activity's fields. Unbind may be called at
 * most once per binding.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.syravan.module.R;
import com.syravan.module.ui.view.UploadImageView2;

public class MyPhotoPubActivity_ViewBinding implements Unbinder {
  private MyPhotoPubActivity target;

  private View topbarRightTv;

  private View imgUpload;

  private View btnPrice;

  @UiThread
  public MyPhotoPubActivity_ViewBinding(MyPhotoPubActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotoPubActivity_ViewBinding(final MyPhotoPubActivity target, View source) {
    this.target = target;

    target.public_sns_topbar_back_img = Utils.findRequiredView(source, R.id.public_sns_topbar_back_img, "field 'public_sns_topbar_back_img'");
    target.public_sns_topbar_right_other = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'");
    View view;
    // findRequiredView raises an error naming the quoted field and method when the id is absent,
    // so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_tv, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.public_sns_topbar_right_tv, "field 'mTvRight'", TextView.class);
    topbarRightTv = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity's
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_tv, "field 'mTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'mImgUpload' and method 'onClick'");
    target.mImgUpload = Utils.castView(view, R.id.img_upload, "field 'mImgUpload'", UploadImageView2.class);
    imgUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTvTip'", TextView.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'mCoin'", TextView.class);
    // The price button is needed only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_price, "method 'onClick'");
    btnPrice = view;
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
    MyPhotoPubActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_sns_topbar_back_img = null;
    target.public_sns_topbar_right_other = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.mImgUpload = null;
    target.mSwitchButton = null;
    target.mTvTip = null;
    target.mCoin = null;

    topbarRightTv.setOnClickListener(null);
    topbarRightTv = null;
    imgUpload.setOnClickListener(null);
    imgUpload = null;
    btnPrice.setOnClickListener(null);
    btnPrice = null;
  }
}
