/*
 * Binds the views of the reading screen's layout to fields on ReadActivity and routes taps on
 * eighteen views to the activity's single onClick method. The two-argument constructor looks up
 * each view by resource id under a source view and stores it on the target. For clickable views it
 * also installs a debouncing listener and keeps the view in a private field. Several ids are
 * gathered again into typed lists on the target, so one view can be reached both singly and as a
 * list member. unbind may run once; it clears the target's fields and removes every listener the
 * constructor installed.
 */
package com.syravan.module.ui.read;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;
import com.syravan.module.ui.audio.view.AudioProgressLayout;
import com.syravan.module.ui.read.page.PageView;
import com.syravan.module.ui.view.reward.RewardProgressLayout;
import com.syravan.module.ui.view.seekBar.DragSeekBar;

/**
 * Implements Unbinder so the owner can release these bindings through that interface without
 * knowing the concrete binding class.
 */
public class ReadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared and makes a second
     * unbind throw.
     */
    private ReadActivity target;

    /**
     * Each view below gets a click listener in the constructor. The reference is kept only so
     * unbind can detach that listener, since most of these views are not stored singly on the
     * target.
     */
    private View activityReadTopMenuView;
    private View activityReadBottomView;
    private View bookReadBottomSkipSeekBarLayoutView;
    private View bookReadBottomSkipLastView;
    private View bookReadBottomSkipNextView;
    private View bookReadBottomSkipLastLayoutView;
    private View bookReadBottomSkipNextLayoutView;
    private View toolbarIntoRewardView;
    private View toolbarIntoMoreView;
    private View bookReadBottomDayModeView;
    private View activityReadTopBackLayoutView;
    private View bookReadBottomDirectoryView;
    private View bookReadBottomCommentView;
    private View bookReadBottomSettingView;
    private View readActivityLongClickSelectShareView;
    private View readActivityLongClickSerachView;
    private View readActivityLongClickCopyView;
    private View activityReadTopBackImage2View;

    /**
     * Uses the activity window's decor view as the search root, so any id in the activity's
     * hierarchy can be found. Call it only after the content view is set, or the required lookups
     * throw.
     */
    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the main thread. Each required lookup throws IllegalStateException, naming the
     * quoted field or method, when the id is absent from source. The typed lookups also fail when
     * the view is not of the requested class, so a layout mismatch surfaces here rather than as a
     * later null.
     */
    @UiThread
    public ReadActivity_ViewBinding(final ReadActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; its value is copied into a dedicated field before the
        // next lookup overwrites it.
        View view;
        target.ReadActivity_long_click_select_layout = Utils.findRequiredViewAsType(source, R.id.ReadActivity_long_click_select_layout, "field 'ReadActivity_long_click_select_layout'", LinearLayout.class);
        target.frameLayout_ad_cache = Utils.findRequiredViewAsType(source, R.id.frameLayout_ad_cache, "field 'frameLayout_ad_cache'", FrameLayout.class);
        target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_PageView, "field 'mPvPage'", PageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.read_smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.read_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This view is both a target field and a click source, so it is stored on the target and
        // also in the private field that unbind uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.activity_read_top_menu, "field 'activity_read_top_menu' and method 'onClick'");
        target.activity_read_top_menu = view;
        activityReadTopMenuView = view;
        // The debouncing listener drops taps that arrive before it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once. The anonymous class captures target,
        // which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onClick, so the activity has
                // to tell sources apart by the view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view' and method 'onClick'");
        target.activity_read_bottom_view = view;
        activityReadBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up as a plain View, so unlike the neighbouring lookups no type check is made.
        target.book_read_bottom_skip_layout = Utils.findRequiredView(source, R.id.book_read_bottom_skip_layout, "field 'book_read_bottom_skip_layout'");
        target.skipSeekBar = Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_seekBar, "field 'skipSeekBar'", DragSeekBar.class);
        target.audioProgressLayout = Utils.findRequiredViewAsType(source, R.id.activity_read_audio_layout, "field 'audioProgressLayout'", AudioProgressLayout.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.activity_read_buttom_ad_layout, "field 'adLayout'", FrameLayout.class);
        target.activity_read_firstread = Utils.findRequiredViewAsType(source, R.id.activity_read_firstread, "field 'activity_read_firstread'", ImageView.class);
        target.auto_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.auto_read_progress_bar, "field 'auto_read_progress_bar'", ProgressBar.class);
        target.rewardProgressLayout = Utils.findRequiredViewAsType(source, R.id.read_rewardProgressLayout, "field 'rewardProgressLayout'", RewardProgressLayout.class);
        target.bookReadLoad = Utils.findRequiredViewAsType(source, R.id.book_read_load_image, "field 'bookReadLoad'", ImageView.class);
        // Bound for clicks only and not stored singly on the target. The same id is looked up
        // again below as the first entry of readBottomLayout, so the view must also be a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_seekBar_layout, "method 'onClick'");
        bookReadBottomSkipSeekBarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is bound again below as the first entry of readTextViews, so the view must be a
        // TextView or that later typed lookup throws.
        view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_last, "method 'onClick'");
        bookReadBottomSkipLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also the second entry of readTextViews, so it too must be a TextView.
        view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_next, "method 'onClick'");
        bookReadBottomSkipNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_last_layout, "method 'onClick'");
        bookReadBottomSkipLastLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_next_layout, "method 'onClick'");
        bookReadBottomSkipNextLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same id is bound again below as a RelativeLayout in readToolBarLayouts, so the view
        // must be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.toolbar_into_reward, "method 'onClick'");
        toolbarIntoRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_into_more, "method 'onClick'");
        toolbarIntoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_read_bottom_day_mode, "method 'onClick'");
        bookReadBottomDayModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_read_top_back_layout, "method 'onClick'");
        activityReadTopBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_read_bottom_directory, "method 'onClick'");
        bookReadBottomDirectoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also the last entry of readBottomLayout, which requires this view to be a LinearLayout.
        view = Utils.findRequiredView(source, R.id.book_read_bottom_comment, "method 'onClick'");
        bookReadBottomCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_read_bottom_setting, "method 'onClick'");
        bookReadBottomSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ReadActivity_long_click_select_share, "method 'onClick'");
        readActivityLongClickSelectShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ReadActivity_long_click_select_serach, "method 'onClick'");
        readActivityLongClickSerachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ReadActivity_long_click_select_copy, "method 'onClick'");
        readActivityLongClickCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Also the last entry of readImageViews, so this click source must be an ImageView.
        view = Utils.findRequiredView(source, R.id.activity_read_top_back_image2, "method 'onClick'");
        activityReadTopBackImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listFilteringNull builds a list from its arguments in order and leaves out nulls.
        // Because each required lookup throws instead of returning null, both entries are always
        // present: read_pageView_layout at index 0 and read_pageView_battery_layout at index 1.
        target.pageViewLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.read_pageView_layout, "field 'pageViewLayouts'", RelativeLayout.class), 
            Utils.findRequiredViewAsType(source, R.id.read_pageView_battery_layout, "field 'pageViewLayouts'", RelativeLayout.class));
        target.scRecyclerViewLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.read_SCRecyclerView_layout, "field 'scRecyclerViewLayouts'", RelativeLayout.class), 
            Utils.findRequiredViewAsType(source, R.id.read_SCRecyclerView_top_Layout, "field 'scRecyclerViewLayouts'", RelativeLayout.class));
        // Reuses the two toolbar ids that already carry click listeners, as RelativeLayout entries
        // in the order reward then more.
        target.readToolBarLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.toolbar_into_reward, "field 'readToolBarLayouts'", RelativeLayout.class), 
            Utils.findRequiredViewAsType(source, R.id.toolbar_into_more, "field 'readToolBarLayouts'", RelativeLayout.class));
        // Eight image views in argument order, from activity_read_top_back_image at index 0 to
        // activity_read_top_back_image2 at index 7. Any code that indexes this list depends on
        // that order.
        target.readImageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activity_read_top_back_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.toolbar_into_reward_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.toolbar_into_more_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_directory_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.activity_read_change_day_night, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_setting_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_comment_image, "field 'readImageViews'", ImageView.class), 
            Utils.findRequiredViewAsType(source, R.id.activity_read_top_back_image2, "field 'readImageViews'", ImageView.class));
        // Six entries; the first two are the skip-last and skip-next views that also have click
        // listeners above.
        target.readTextViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_last, "field 'readTextViews'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_next, "field 'readTextViews'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_directory_tv, "field 'readTextViews'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.activity_read_change_day_night_tv, "field 'readTextViews'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_setting_tv, "field 'readTextViews'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_comment_tv, "field 'readTextViews'", TextView.class));
        // Mixes a click source, book_read_bottom_option_layout which has no listener, and the
        // comment view; all three must be LinearLayouts.
        target.readBottomLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_seekBar_layout, "field 'readBottomLayout'", LinearLayout.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_option_layout, "field 'readBottomLayout'", LinearLayout.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_comment, "field 'readBottomLayout'", LinearLayout.class));
        target.seekBarTips = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_title, "field 'seekBarTips'", TextView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_progress, "field 'seekBarTips'", TextView.class));
        // Index 0 is book_read_bottom_skip_last_load and index 1 is
        // book_read_bottom_skip_next_load, matching the argument order.
        target.skipLoad = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_last_load, "field 'skipLoad'", AVLoadingIndicatorView.class), 
            Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_next_load, "field 'skipLoad'", AVLoadingIndicatorView.class));
    }

    /**
     * CallSuper requires any override to call this method, so the listener removal below is not
     * skipped.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the remaining steps still
        // reach the activity.
        ReadActivity target = this.target;
        // A second call finds null and throws, so unbind works once per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the views; activity code that
        // reads them after unbind sees null.
        target.ReadActivity_long_click_select_layout = null;
        target.frameLayout_ad_cache = null;
        target.mPvPage = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.activity_read_top_menu = null;
        target.activity_read_bottom_view = null;
        target.book_read_bottom_skip_layout = null;
        target.skipSeekBar = null;
        target.audioProgressLayout = null;
        target.adLayout = null;
        target.activity_read_firstread = null;
        target.auto_read_progress_bar = null;
        target.rewardProgressLayout = null;
        target.bookReadLoad = null;
        // The list fields are cleared as whole references; the views inside them are shared with
        // the single fields and listener fields cleared around here.
        target.pageViewLayouts = null;
        target.scRecyclerViewLayouts = null;
        target.readToolBarLayouts = null;
        target.readImageViews = null;
        target.readTextViews = null;
        target.readBottomLayout = null;
        target.seekBarTips = null;
        target.skipLoad = null;

        // Removing each listener breaks the chain from view to listener to the captured activity.
        // These fields are never null at this point, because the constructor set all eighteen or
        // threw, and a repeated unbind already threw above.
        activityReadTopMenuView.setOnClickListener(null);
        activityReadTopMenuView = null;
        activityReadBottomView.setOnClickListener(null);
        activityReadBottomView = null;
        bookReadBottomSkipSeekBarLayoutView.setOnClickListener(null);
        bookReadBottomSkipSeekBarLayoutView = null;
        bookReadBottomSkipLastView.setOnClickListener(null);
        bookReadBottomSkipLastView = null;
        bookReadBottomSkipNextView.setOnClickListener(null);
        bookReadBottomSkipNextView = null;
        bookReadBottomSkipLastLayoutView.setOnClickListener(null);
        bookReadBottomSkipLastLayoutView = null;
        bookReadBottomSkipNextLayoutView.setOnClickListener(null);
        bookReadBottomSkipNextLayoutView = null;
        toolbarIntoRewardView.setOnClickListener(null);
        toolbarIntoRewardView = null;
        toolbarIntoMoreView.setOnClickListener(null);
        toolbarIntoMoreView = null;
        bookReadBottomDayModeView.setOnClickListener(null);
        bookReadBottomDayModeView = null;
        activityReadTopBackLayoutView.setOnClickListener(null);
        activityReadTopBackLayoutView = null;
        bookReadBottomDirectoryView.setOnClickListener(null);
        bookReadBottomDirectoryView = null;
        bookReadBottomCommentView.setOnClickListener(null);
        bookReadBottomCommentView = null;
        bookReadBottomSettingView.setOnClickListener(null);
        bookReadBottomSettingView = null;
        readActivityLongClickSelectShareView.setOnClickListener(null);
        readActivityLongClickSelectShareView = null;
        readActivityLongClickSerachView.setOnClickListener(null);
        readActivityLongClickSerachView = null;
        readActivityLongClickCopyView.setOnClickListener(null);
        readActivityLongClickCopyView = null;
        // Only the listener and the private reference remain to clear here; this view's entry in
        // readImageViews went away when that list field was nulled above.
        activityReadTopBackImage2View.setOnClickListener(null);
        activityReadTopBackImage2View = null;
    }
}
