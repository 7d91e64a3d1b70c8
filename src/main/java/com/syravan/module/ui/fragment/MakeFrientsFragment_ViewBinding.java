/*
 * Connects MakeFrientsFragment's annotated fields to views found under a given root view and
 * routes filter-button clicks to its onClick. The constructor looks up each view by id and assigns
 * it to the target, failing with a message naming the field when a view is missing or of the wrong
 * type; unbind clears those fields and the click listener and may be called only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syravan.module.R;
import com.syravan.module.ui.view.banner.ConvenientBanner;

public class MakeFrientsFragment_ViewBinding implements Unbinder {
    private MakeFrientsFragment target;

    /**
     * Kept separately so unbind can still remove the listener after the fragment's mBtnFilter is
     * set to null.
     */
    private View btnFilterView;

    @UiThread
    public MakeFrientsFragment_ViewBinding(final MakeFrientsFragment target, View source) {
        this.target = target;

        View view;
        target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner_male, "field 'liveBanner'", ConvenientBanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_live_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mStoreBannerFrameLayout = Utils.findRequiredViewAsType(source, R.id.store_banner_male_FrameLayout, "field 'mStoreBannerFrameLayout'", FrameLayout.class);
        target.mFragmentLiveViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_live_ViewPager, "field 'mFragmentLiveViewPager'", ViewPager.class);
        target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onClick'");
        target.mBtnFilter = view;
        btnFilterView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment.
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
        MakeFrientsFragment target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveBanner = null;
        target.recyclerView = null;
        target.mStoreBannerFrameLayout = null;
        target.mFragmentLiveViewPager = null;
        target.publicSelectionXTabLayout = null;
        target.mBtnFilter = null;

        // Removing the listener stops the button from keeping a reference to the fragment.
        btnFilterView.setOnClickListener(null);
        btnFilterView = null;
    }
}
