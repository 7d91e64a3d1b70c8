/*
 * Binds WithDrawActivity's views by id and routes clicks on its four clickable views to
 * target.onClick, then undoes all of it in unbind. The constructor must run after the activity's
 * layout is set, because each lookup goes through findRequiredView, which throws if an id is
 * missing and names the field or method from the description string. The four clicked views are
 * kept in fields only so that unbind can clear their listeners. unbind may run once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.CustomTextSwitcher;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WithDrawActivity target;

    private View viewVipTvPay;
    private View viewWithdrawAddglodTv;
    private View viewWithdrawTvAll;
    private View viewMineBuyglod;

    @UiThread
    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        View view;
        target.activity_buyglod_ns = Utils.findRequiredView(source, R.id.activity_buyglod_ns, "field 'activity_buyglod_ns'");
        target.layout = Utils.findRequiredView(source, R.id.activity_buyglod_layout, "field 'layout'");
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.activity_about_top_layout, "field 'topLayout'", LinearLayout.class);
        target.activityPayChannelRcy = Utils.findRequiredViewAsType(source, R.id.activity_pay_channel_rcy, "field 'activityPayChannelRcy'", RecyclerView.class);
        target.mCustomTextSwitcher = Utils.findRequiredViewAsType(source, R.id.activity_buyglod_textswitcher, "field 'mCustomTextSwitcher'", CustomTextSwitcher.class);
        target.fragment_vip_bg = Utils.findRequiredViewAsType(source, R.id.fragment_vip_bg, "field 'fragment_vip_bg'", RelativeLayout.class);
        target.fragment_mine_head_tv_rate = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_rate, "field 'fragment_mine_head_tv_rate'", TextView.class);
        target.fragment_mine_head_tv_coin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coin, "field 'fragment_mine_head_tv_coin'", TextView.class);
        target.fragment_mine_head_tv_coindes = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head_tv_coindes, "field 'fragment_mine_head_tv_coindes'", TextView.class);
        // This view is both a field and a click target, so it is fetched once and then cast, which
        // needs only one lookup for both uses.
        view = Utils.findRequiredView(source, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay' and method 'onClick'");
        target.activity_vip_tv_pay = Utils.castView(view, R.id.activity_vip_tv_pay, "field 'activity_vip_tv_pay'", TextView.class);
        viewVipTvPay = view;
        // Each DebouncingOnClickListener suppresses repeated taps that arrive in quick succession
        // before it forwards to onClick, which then branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.activity_withdrow_money_tv = Utils.findRequiredViewAsType(source, R.id.activity_withdrow_money_tv, "field 'activity_withdrow_money_tv'", TextView.class);
        target.activity_withdraw_about_tv = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_about_tv, "field 'activity_withdraw_about_tv'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.pay_item_title2, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_withdraw_addglod_tv, "method 'onClick'");
        viewWithdrawAddglodTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdraw_tv_all, "method 'onClick'");
        viewWithdrawTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_mine_buyglod, "method 'onClick'");
        viewMineBuyglod = view;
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
        // Copies target to a local before nulling the field, so the rest of the method can still
        // clear the activity's fields.
        WithDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_buyglod_ns = null;
        target.layout = null;
        target.backImg = null;
        target.topLayout = null;
        target.activityPayChannelRcy = null;
        target.mCustomTextSwitcher = null;
        target.fragment_vip_bg = null;
        target.fragment_mine_head_tv_rate = null;
        target.fragment_mine_head_tv_coin = null;
        target.fragment_mine_head_tv_coindes = null;
        target.activity_vip_tv_pay = null;
        target.activity_withdrow_money_tv = null;
        target.activity_withdraw_about_tv = null;
        target.editText = null;

        // Clearing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        viewVipTvPay.setOnClickListener(null);
        viewVipTvPay = null;
        viewWithdrawAddglodTv.setOnClickListener(null);
        viewWithdrawAddglodTv = null;
        viewWithdrawTvAll.setOnClickListener(null);
        viewWithdrawTvAll = null;
        viewMineBuyglod.setOnClickListener(null);
        viewMineBuyglod = null;
    }
}
