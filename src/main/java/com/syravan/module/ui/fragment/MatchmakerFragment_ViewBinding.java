/*
 * Binds MatchmakerFragment's view fields to views found in a given root and wires three clickable
 * views to the fragment's single onClick, and unbind undoes both. The constructor runs on the UI
 * thread after the layout exists. unbind may run once per binding and nulls the fragment's fields
 * afterwards.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class MatchmakerFragment_ViewBinding implements Unbinder {
    private MatchmakerFragment target;

    /**
     * Kept so unbind can remove the click listeners set in the constructor.
     */
    private View viewLocation;
    private View viewQuestion;
    private View viewPagent;

    @UiThread
    public MatchmakerFragment_ViewBinding(final MatchmakerFragment target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the field if the id is
        // missing from source; the AsType variants also fail when the view has another class.
        target.storeLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'storeLayout'", RelativeLayout.class);
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'storeRecyclerView'", SCRecyclerView.class);
        target.fragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentReadhistoryPop'", LinearLayout.class);
        target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.fragment_blind_date_num, "field 'mTvCardNum'", TextView.class);
        target.fragment_blind_date_ll_num = Utils.findRequiredView(source,R.id.fragment_blind_date_ll_num, "field 'fragment_blind_date_ll_num'");
        target.fragment_option_noresult_text=Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);

        View view;
        // The location view is both a bound field and a click source, so it is found once, cast
        // for the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.fragment_match_maker_tv_loaction, "field 'mTvLocation' and method 'onClick'");
        target.mTvLocation = Utils.castView(view, R.id.fragment_match_maker_tv_loaction, "field 'mTvLocation'", TextView.class);
        viewLocation = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is handled,
        // then forwards to the fragment, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_bind_date_question, "method 'onClick'");
        viewQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_blind_date_pagent, "method 'onClick'");
        viewPagent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MatchmakerFragment target = this.target;
        // A second unbind fails fast. target is cleared before the fields, so the guard still
        // trips even if a later line throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeLayout = null;
        target.storeRecyclerView = null;
        target.fragmentReadhistoryPop = null;
        target.mTvCardNum = null;
        target.fragment_blind_date_ll_num = null;
        target.fragment_option_noresult_text=null;


            target.mTvLocation = null;
            viewLocation.setOnClickListener(null);
            viewLocation = null;

        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
        viewPagent.setOnClickListener(null);
        viewPagent = null;
    }
}
