/*
 * Binds a book-download dialog fragment's views from a root view: the constructor looks up three
 * required views, stores them on the target, and attaches a debounced click handler that forwards
 * to the target's onBookDownDialog. unbind reverses this by clearing those fields and the
 * listener, and works only once per binding.
 */
package com.syravan.module.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class BookDownDialogFragment_ViewBinding implements Unbinder {
    private BookDownDialogFragment target;

    private View view7f09046a;

    @UiThread
    public BookDownDialogFragment_ViewBinding(final BookDownDialogFragment target, View source) {
        this.target = target;

        View view;
        target.bookDownBgLayout = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_bg_layout, "field 'bookDownBgLayout'", LinearLayout.class);
        target.bookDownListLayout = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_list_layout, "field 'bookDownListLayout'", RelativeLayout.class);
        target.bookDownList = Utils.findRequiredViewAsType(source, R.id.dialog_book_down_list, "field 'bookDownList'", ListView.class);
        // The view is kept in a field so unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.dialog_book_down_manger, "method 'onBookDownDialog'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookDownDialog(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDownDialogFragment target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookDownBgLayout = null;
        target.bookDownListLayout = null;
        target.bookDownList = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment.
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}
