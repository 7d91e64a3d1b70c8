/*
 * Binds the activity's annotated view fields by resource id and routes clicks on the submit button
 * to onCodeClick. findRequired lookups throw if a view is missing or has the wrong type. unbind
 * clears every field and the click listener and may be called only once.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class WelfareInputCodeActivity_ViewBinding implements Unbinder {
    private WelfareInputCodeActivity target;

    private View buttonClickView;

    @UiThread
    public WelfareInputCodeActivity_ViewBinding(WelfareInputCodeActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareInputCodeActivity_ViewBinding(final WelfareInputCodeActivity activity, View source) {
        this.target = activity;

        activity.layout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_layout, "field 'layout'", LinearLayout.class);
        activity.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        activity.editText = Utils.findRequiredViewAsType(source, R.id.welfare_input_code_edit, "field 'editText'", EditText.class);

        // A single lookup serves both the button field and its click handler. The view is kept so
        // unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.welfare_input_code_btn, "field 'button' and method 'onCodeClick'");
        activity.button = Utils.castView(view, R.id.welfare_input_code_btn, "field 'button'", TextView.class);
        buttonClickView = view;
        // Ignores further clicks that arrive immediately after one is handled, which avoids
        // duplicate bind requests from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                activity.onCodeClick(v);
            }
        });

        activity.activity_welfare_input_code_des = Utils.findRequiredViewAsType(source, R.id.activity_welfare_input_code_des, "field 'activity_welfare_input_code_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareInputCodeActivity target = this.target;
        if (target == null) {
            // A second unbind fails because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.editText = null;
        target.button = null;

        target.activity_welfare_input_code_des = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // click handler.
        buttonClickView.setOnClickListener(null);
        buttonClickView = null;
    }
}
