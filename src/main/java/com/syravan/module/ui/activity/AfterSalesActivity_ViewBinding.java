/*
 * Binds the four views of AfterSalesActivity, its goods image, name, price and options list, into
 * its fields with Butter Knife, and sets them back to null in unbind. Each lookup is by id and
 * required type, and unbind may run only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class AfterSalesActivity_ViewBinding implements Unbinder {
    private AfterSalesActivity target;

    @UiThread
    public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
        // The single-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSalesActivity_ViewBinding(AfterSalesActivity target, View source) {
        this.target = target;

        target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsname, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_tv_goodsprice, "field 'mTvGoodsPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_after_sales_rcv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AfterSalesActivity target = this.target;
        // Calling unbind a second time throws, because target was already cleared by the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.mRecyclerView = null;
    }
}
