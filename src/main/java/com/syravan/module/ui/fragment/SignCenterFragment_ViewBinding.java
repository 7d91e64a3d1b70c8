/*
 * Links SignCenterFragment's seven view fields to the views in its inflated layout and clears them
 * again when unbound. The constructor looks up each view by ID in the given source view as a
 * required view of a fixed type. A missing view, or one of the wrong class, therefore throws at
 * bind time rather than leaving a null field. unbind takes the target, nulls the stored reference
 * first and then each of the seven fields.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.GridViewForScrollView;
import com.syravan.module.ui.view.MyTextView;

public class SignCenterFragment_ViewBinding implements Unbinder {
    private SignCenterFragment target;

    @UiThread
    public SignCenterFragment_ViewBinding(SignCenterFragment target, View source) {
        this.target = target;

        target.fragmentSignDayTitle = Utils.findRequiredViewAsType(source, R.id.fragment_sign_day_title, "field 'fragmentSignDayTitle'", MyTextView.class);
        target.fragmentSignRewardTv = Utils.findRequiredViewAsType(source, R.id.fragment_sign_reward_tv, "field 'fragmentSignRewardTv'", MyTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_extra_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fragmentSignGift = Utils.findRequiredViewAsType(source, R.id.fragment_sign_gift, "field 'fragmentSignGift'", MyTextView.class);
        target.fragmentSignLayou = Utils.findRequiredViewAsType(source, R.id.fragment_sign_layou, "field 'fragmentSignLayou'", LinearLayout.class);
        target.fragmentSignCaleanGridview = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_gridview, "field 'fragmentSignCaleanGridview'", GridViewForScrollView.class);
        target.fragmentSignCaleanLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sign_calean_layout, "field 'fragmentSignCaleanLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a repeated unbind fails at the check
        // above instead of touching the fragment again.
        this.target = null;

        target.fragmentSignDayTitle = null;
        target.fragmentSignRewardTv = null;
        target.recyclerView = null;
        target.fragmentSignGift = null;
        target.fragmentSignLayou = null;
        target.fragmentSignCaleanGridview = null;
        target.fragmentSignCaleanLayout = null;
    }
}
