/*
 * Connects RealManActivity's annotated fields to the views in its layout and sends taps on three
 * views to its onClick. The constructor looks up each view by id and attaches debouncing click
 * listeners. The three step labels are collected into tvLists in id order. unbind clears every
 * field, detaches the listeners and may be called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.RoundImageView;

public class RealManActivity_ViewBinding implements Unbinder {
    private RealManActivity target;

    private View viewNext;
    private View viewReset;
    private View viewUploadThumb;

    @UiThread
    public RealManActivity_ViewBinding(RealManActivity target) {
        // With only the activity given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealManActivity_ViewBinding(final RealManActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout, so a layout missing any of
        // these views fails at bind time.
        target.real_man_result = Utils.findRequiredView(source, R.id.real_man_result, "field 'real_man_result'");
        target.real_man_upload_thumb = Utils.findRequiredView(source, R.id.real_man_upload_thumb, "field 'real_man_upload_thumb'");
        view = Utils.findRequiredView(source, R.id.activity_my_real_man_btn_reset, "field 'mTvReset' and method 'onClick'");
        target.mTvReset = Utils.castView(view, R.id.activity_my_real_man_btn_reset, "field 'mTvReset'", TextView.class);
        viewReset = view;
        // The debouncing listener drops taps that come too soon after a previous one, which keeps
        // a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.real_man_result_tv, "field 'mTvResult'", TextView.class);
        target.mRealManIndir = Utils.findRequiredView(source, R.id.activity_real_man_indir, "field 'mRealManIndir'");
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.real_man_upthumb_iv_head, "field 'mIvHead'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_my_real_man_btn, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.activity_my_real_man_btn, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The upload button has no field on the activity; it is kept here only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.real_man_upload_thumb_rl_btn, "method 'onClick'");
        viewUploadThumb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Order cb0, cb1, cb2 matters because setNextStep enables the labels by index.
        target.tvLists = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_real_man_cb0, "field 'tvLists'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_real_man_cb1, "field 'tvLists'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_real_man_cb2, "field 'tvLists'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        RealManActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.real_man_result = null;
        target.real_man_upload_thumb = null;
        target.mTvReset = null;
        target.mTvResult = null;
        target.mRealManIndir = null;
        target.mIvHead = null;
        target.mTvNext = null;
        target.tvLists = null;

        // Clearing the listeners drops the views' references to the activity.
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewUploadThumb.setOnClickListener(null);
        viewUploadThumb = null;
    }

}
