/*
 * Binds the goods image, name, price and tracking number field of AfterSalesAddressActivity into
 * its fields, and routes clicks on the submit view to its onClick. Each lookup is by id and
 * required type. unbind may run only once: it nulls the fields, removes the click listener and
 * drops the kept view.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AfterSalesAddressActivity_ViewBinding implements Unbinder {
    private AfterSalesAddressActivity target;

    /**
     * Kept so unbind can detach the click listener, because this view has no field in the
     * activity.
     */
    private View submitView;

    @UiThread
    public AfterSalesAddressActivity_ViewBinding(AfterSalesAddressActivity target) {
        // Without a view argument, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSalesAddressActivity_ViewBinding(final AfterSalesAddressActivity target, View source) {
        this.target = target;

        target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsname, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsprice, "field 'mTvGoodsPrice'", TextView.class);
        target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_select_et_num, "field 'mEtOrderNum'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.activity_after_sales_select_tv_submit, "method 'onClick'");
        // Butter Knife's DebouncingOnClickListener drops rapid repeat taps, which keeps a double
        // tap from sending the shipping request twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AfterSalesAddressActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mEtOrderNum = null;

        // The listener holds the activity through target, so removing it drops that reference once
        // unbound.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
