/*
 * Connects each view field of a RechargeBuyGlodAdapter.ViewHolder to its child view in an item
 * layout, and clears those fields again. The constructor looks up every view by resource id in the
 * given source view and stores it on the target holder, and unbind sets the same fields back to
 * null. unbind works only once, because it drops the target reference before clearing the fields.
 */
package com.syravan.module.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class RechargeBuyGlodAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is null after unbind, and that is how a repeated unbind
     * is detected.
     */
    private RechargeBuyGlodAdapter.ViewHolder target;

    @UiThread
    public RechargeBuyGlodAdapter$ViewHolder_ViewBinding(RechargeBuyGlodAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name appears only in that error message.
        target.pay_item_date2 = Utils.findRequiredViewAsType(source, R.id.pay_item_date2, "field 'pay_item_date2'", TextView.class);
        target.payItemDate = Utils.findRequiredViewAsType(source, R.id.pay_item_date, "field 'payItemDate'", TextView.class);
        target.payItemTitle = Utils.findRequiredViewAsType(source, R.id.pay_item_title, "field 'payItemTitle'", TextView.class);
        target.payItemDesc = Utils.findRequiredViewAsType(source, R.id.pay_item_desc, "field 'payItemDesc'", TextView.class);
        target.itemRechargeLayout = Utils.findRequiredViewAsType(source, R.id.item_recharge_layout, "field 'itemRechargeLayout'", FrameLayout.class);
        target.item_pay_head_layout1 = Utils.findRequiredViewAsType(source, R.id.item_pay_head_layout1, "field 'item_pay_head_layout1'", LinearLayout.class);
        target.item_pay_head_layout = Utils.findRequiredViewAsType(source, R.id.item_pay_head_layout, "field 'item_pay_head_layout'", FrameLayout.class);
        // The field name differs from the id here: the EditText with id pay_item_title2 lands in
        // editText.
        target.editText = Utils.findRequiredViewAsType(source, R.id.pay_item_title2, "field 'editText'", EditText.class);
        target.pay_item_title3 = Utils.findRequiredViewAsType(source, R.id.pay_item_title3, "field 'pay_item_title3'", TextView.class);
        // Bound as a plain View with no type check, since the holder only toggles its visibility.
        target.item_recharge_new_user = Utils.findRequiredView(source, R.id.item_recharge_new_user, "field 'item_recharge_new_user'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeBuyGlodAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second call reaches the throw above instead
        // of re-clearing a released holder.
        this.target = null;

        target.pay_item_date2 = null;
        target.payItemDate = null;
        target.payItemTitle = null;
        target.payItemDesc = null;
        target.itemRechargeLayout = null;
        target.item_pay_head_layout1 = null;
        target.item_pay_head_layout = null;
        target.editText = null;
        target.pay_item_title3 = null;
        target.item_recharge_new_user = null;
    }
}
