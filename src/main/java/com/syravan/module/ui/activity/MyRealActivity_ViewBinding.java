/*
 * Binds the verification screen's eight text views from a source view into the activity's fields.
 * Clicks on its four step buttons go to the activity's onClick through debouncing listeners. The
 * four buttons are also held here so that unbind can remove their listeners after clearing the
 * activity's fields; unbind may run only once.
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

public class MyRealActivity_ViewBinding implements Unbinder {
    private MyRealActivity target;

    /**
     * Kept only so that unbind can still reach the clicked views after the activity's fields are
     * set to null.
     */
    private View manBtnView;

    private View anchorBtnView;

    private View blindDateBtnView;

    private View pagentBtnView;

    @UiThread
    public MyRealActivity_ViewBinding(MyRealActivity target) {
        // With no source given, the decor view is searched, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRealActivity_ViewBinding(final MyRealActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when the id is missing or, in
        // castView, when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.activity_my_real_man_btn, "field 'mTvManBtn' and method 'onClick'");
        target.mTvManBtn = Utils.castView(view, R.id.activity_my_real_man_btn, "field 'mTvManBtn'", TextView.class);
        manBtnView = view;
        // Debouncing drops rapid repeat taps, so a quick double tap does not reach onClick twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_real_anchor_btn, "field 'mTvAnchorBtn' and method 'onClick'");
        target.mTvAnchorBtn = Utils.castView(view, R.id.activity_my_real_anchor_btn, "field 'mTvAnchorBtn'", TextView.class);
        anchorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_real_blinddate_btn, "field 'mTvBlindDateBtn' and method 'onClick'");
        target.mTvBlindDateBtn = Utils.castView(view, R.id.activity_my_real_blinddate_btn, "field 'mTvBlindDateBtn'", TextView.class);
        blindDateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_real_pagent_btn, "field 'mTvPagentBtn' and method 'onClick'");
        target.mTvPagentBtn = Utils.castView(view, R.id.activity_my_real_pagent_btn, "field 'mTvPagentBtn'", TextView.class);
        pagentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four labels only have their enabled state changed by the activity, so they get
        // fields but no listeners.
        target.mTvAuthorRealName = Utils.findRequiredViewAsType(source, R.id.author_realname_tv, "field 'mTvAuthorRealName'", TextView.class);
        target.mTvAuthorShowVideo = Utils.findRequiredViewAsType(source, R.id.author_showvideo_tv, "field 'mTvAuthorShowVideo'", TextView.class);
        target.blind_date_tv = Utils.findRequiredViewAsType(source, R.id.blind_date_tv, "field 'blind_date_tv'", TextView.class);
        target.pagent_date_tv = Utils.findRequiredViewAsType(source, R.id.pagent_date_tv, "field 'pagent_date_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRealActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvManBtn = null;
        target.mTvAnchorBtn = null;
        target.mTvBlindDateBtn = null;
        target.mTvPagentBtn = null;
        target.mTvAuthorRealName = null;
        target.mTvAuthorShowVideo = null;
        target.blind_date_tv = null;
        target.pagent_date_tv = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the activity.
        manBtnView.setOnClickListener(null);
        manBtnView = null;
        anchorBtnView.setOnClickListener(null);
        anchorBtnView = null;
        blindDateBtnView.setOnClickListener(null);
        blindDateBtnView = null;
        pagentBtnView.setOnClickListener(null);
        pagentBtnView = null;
    }
}
