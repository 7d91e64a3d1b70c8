/*
 * Connects AfterSalesSelectActivity to its layout. It looks up each required view and stores it in
 * the matching activity field, and it sends clicks on the reason row and the submit button to the
 * activity's onClick. unbind reverses all of this, and it may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AfterSalesSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is set to null on unbind.
     */
    private AfterSalesSelectActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners.
     */
    private View view7f090094;
    private View view7f090098;

    @UiThread
    public AfterSalesSelectActivity_ViewBinding(AfterSalesSelectActivity target) {
        // With no root view given, the window's decor view is used to look up every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSalesSelectActivity_ViewBinding(final AfterSalesSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing or has a different type; the quoted
        // field name is there to identify it in that error.
        target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsname, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsprice, "field 'mTvGoodsPrice'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_tv_reason, "field 'mTvReason'", TextView.class);
        target.mTvGlod = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_tv_glod, "field 'mTvGlod'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_tv_price, "field 'mTvPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_et_reason, "field 'mEtReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_after_sales_select_ll_reason, "method 'onClick'");
        view7f090094 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before they reach the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_after_sales_select_tv_submit, "method 'onClick'");
        view7f090098 = view;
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
        AfterSalesSelectActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mTvReason = null;
        target.mTvGlod = null;
        target.mTvPrice = null;
        target.mRecyclerView = null;
        target.mEtReason = null;

        // Detaching the listeners stops the views from holding on to the activity after unbinding.
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
    }
}
