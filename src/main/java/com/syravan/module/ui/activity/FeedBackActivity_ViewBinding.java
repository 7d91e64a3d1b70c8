/*
 * Binds the feedback screen's layouts, list and divider into FeedBackActivity. It routes clicks on
 * two entry rows to the activity's onClick, and collects two text views into one list field. The
 * two clickable rows are kept here so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    private View yijianFeedbackView;
    private View myFeedBackView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_layout, "field 'layout'", LinearLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_head_layout, "field 'headLayout'", LinearLayout.class);
        // The head line is bound as a plain View, so no cast or type check is done.
        target.headLine = Utils.findRequiredView(source, R.id.activity_feed_back_head_line, "field 'headLine'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_view, "field 'listView'", ListView.class);
        // These two rows have no target field. Both forward to the same onClick, which must tell
        // them apart by view id.
        View view = Utils.findRequiredView(source, R.id.activity_yijian_feedback_layout, "method 'onClick'");
        yijianFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_feed_back_layout, "method 'onClick'");
        myFeedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both lookups are required, so neither entry is null. The list holds the "my feedback"
        // text first and the feedback text second.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back_tv, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_feed_back_tv, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layout = null;
        target.backImg = null;
        target.headLayout = null;
        target.headLine = null;
        target.listView = null;
        target.textViews = null;
        // Removing the listeners drops the anonymous classes' reference to the activity held by
        // these views.
        yijianFeedbackView.setOnClickListener(null);
        yijianFeedbackView = null;
        myFeedBackView.setOnClickListener(null);
        myFeedBackView = null;
    }
}
