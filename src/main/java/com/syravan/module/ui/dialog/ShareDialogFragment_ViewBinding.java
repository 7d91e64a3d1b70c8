/*
 * Binds ShareDialogFragment's views from its inflated layout: it fills linearLayout and
 * recyclerView and routes clicks on the close view through a debouncing listener to onClickOption.
 * Each lookup uses ButterKnife's required-view helpers, which throw when an id is missing from the
 * layout. unbind undoes all of this.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment target;
    /**
     * Held only so unbind can detach the close view's click listener.
     */
    private View view2131297518;

    @UiThread
    public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
        this.target = target;
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_share_layout, "field 'linearLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_share_recyclerView, "field 'recyclerView'", RecyclerView.class);
        view2131297518 = Utils.findRequiredView(source, R.id.dialog_share_close, "method 'onClickOption'");
        view2131297518.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOption(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialogFragment target = this.target;
        // A binding can be cleared once; a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.recyclerView = null;

        view2131297518.setOnClickListener(null);
        view2131297518 = null;
    }
}
