/*
 * Looks up four required views under the fragment's root by ID and stores them in
 * BookMarkFragment's fields, and unbind releases them again, so the constructor must run before
 * any use and unbind may run only once.
 */
package com.syravan.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syravan.module.R;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

public class BookMarkFragment_ViewBinding implements Unbinder {
    private BookMarkFragment target;

    /**
     * Each lookup throws an exception naming the field if the ID is absent or the view has another
     * type, so the layout must contain all four IDs with matching view classes.
     */
    @UiThread
    public BookMarkFragment_ViewBinding(BookMarkFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
        target.scRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'scRecyclerView'", SCRecyclerView.class);
        target.noResultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResultText'", TextView.class);
        target.noResultPop = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultPop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // twice, and nulling the fields drops the fragment's hold on the views.
        BookMarkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.scRecyclerView = null;
        target.noResultText = null;
        target.noResultPop = null;
    }
}
