/*
 * Binds views inside a ViewHolderRewardMonthlyComment layout to the holder's fields and routes
 * clicks on the three layouts to its onAudioInfoClick; unbind undoes both. The constructor must
 * run on the UI thread and must come before unbind. The binding keeps the target and the three
 * clickable views so that unbind can clear the fields and detach the listeners it added. unbind
 * may be called only once per binding.
 */
package com.syravan.module.ui.read.readviewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravan.module.R;

public class ViewHolderRewardMonthlyComment_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null means the bindings have already been cleared.
     */
    private ViewHolderRewardMonthlyComment target;

    /**
     * These three views are kept only so unbind can remove the click listeners attached to them.
     */
    private View rewardView;
    private View monthlyPassView;
    private View commentView;

    @UiThread
    public ViewHolderRewardMonthlyComment_ViewBinding(final ViewHolderRewardMonthlyComment target, View source) {
        this.target = target;

        // The description string only labels the field in the error raised when the id is missing
        // from source.
        target.firstLine = Utils.findRequiredView(source, R.id.book_bottom_first_line, "field 'firstLine'");
        target.secondLine = Utils.findRequiredView(source, R.id.book_bottom_second_line, "field 'secondLine'");
        View view;
        // The same view is looked up once, then cast for the field and reused for the listener, so
        // field and listener always refer to one object.
        view = Utils.findRequiredView(source, R.id.book_bottom_reward_layout, "field 'reward' and method 'onAudioInfoClick'");
        target.reward = Utils.castView(view, R.id.book_bottom_reward_layout, "field 'reward'", LinearLayout.class);
        rewardView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // Reward, monthly pass and comment all call the same handler, so it must tell them apart
        // by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.book_bottom_monthly_pass_layout, "field 'monthlyPass' and method 'onAudioInfoClick'");
        target.monthlyPass = Utils.castView(view, R.id.book_bottom_monthly_pass_layout, "field 'monthlyPass'", LinearLayout.class);
        monthlyPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_bottom_comment_layout, "field 'comment' and method 'onAudioInfoClick'");
        target.comment = Utils.castView(view, R.id.book_bottom_comment_layout, "field 'comment'", LinearLayout.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAudioInfoClick(p0);
            }
        });
        // These text views are bound by type only and get no click handling.
        target.rewardTopTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_reward_top_tv, "field 'rewardTopTv'", TextView.class);
        target.rewardBottomTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_reward_bottom_tv, "field 'rewardBottomTv'", TextView.class);
        target.monthlyPassTopTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_monthly_pass_top_tv, "field 'monthlyPassTopTv'", TextView.class);
        target.monthlyPassBottomTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_monthly_pass_bottom_tv, "field 'monthlyPassBottomTv'", TextView.class);
        target.commentTopTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_comment_top_tv, "field 'commentTopTv'", TextView.class);
        target.commentBottomTv = Utils.findRequiredViewAsType(source, R.id.book_bottom_comment_bottom_tv, "field 'commentBottomTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewHolderRewardMonthlyComment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binding as spent before anything else is released.
        this.target = null;


        target.firstLine = null;
        target.secondLine = null;
        target.reward = null;
        target.monthlyPass = null;
        target.comment = null;
        target.rewardTopTv = null;
        target.rewardBottomTv = null;
        target.monthlyPassTopTv = null;
        target.monthlyPassBottomTv = null;
        target.commentTopTv = null;
        target.commentBottomTv = null;

        // Removing each listener drops the anonymous classes that hold a reference to the holder.
        rewardView.setOnClickListener(null);
        rewardView = null;
        monthlyPassView.setOnClickListener(null);
        monthlyPassView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
