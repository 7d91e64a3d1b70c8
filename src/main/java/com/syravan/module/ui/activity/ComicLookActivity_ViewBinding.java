/*
 * Looks up the reader screen's views by resource id, stores them in fields of a ComicLookActivity
 * and sends clicks from eleven of those views to the activity's single getEvent(View) method. The
 * constructor does all lookups and listener wiring in one pass. Any required id that cannot be
 * found stops binding with an exception. unbind() undoes this: it clears the activity's fields,
 * detaches every listener and drops the held views. It may run only once per binding.
 */
package com.syravan.module.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;
import com.syravan.module.ui.view.comiclookview.SComicRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds the bound activity and each clicked view so unbind() can later clear the fields and remove
 * the listeners it installed.
 */
public class ComicLookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * second call.
     */
    private ComicLookActivity target;

    /**
     * Each of these eleven fields keeps the view that got a listener, because unbind() must reach
     * that same view again to call setOnClickListener(null).
     */
    private View noneLayoutClickView;
    private View bottomMenuClickView;
    private View shareClickView;
    private View headBackClickView;
    private View shoucangClickView;
    private View dingbuClickView;
    private View xiayihuaClickView;
    private View shangyihuaClickView;
    private View setClickView;
    private View quanjiClickView;
    private View tryClickView;

    /**
     * Binds against the window's decor view, so any id in the activity's content hierarchy can be
     * found without passing a root.
     */
    @UiThread
    public ComicLookActivity_ViewBinding(ComicLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The ids used here must all exist under source, or the matching Utils.findRequired* call
     * throws, naming the field or method in its message.
     */
    @UiThread
    public ComicLookActivity_ViewBinding(final ComicLookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks the view's class too, so a layout change that turns this
        // id into a different widget type fails here and not later at the use site.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_comic_look_layout, "field 'layout'", FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_RecyclerView, "field 'recyclerView'", SComicRecyclerView.class);
        // This id is both a field and a click target, so it is looked up once as a plain View: the
        // same instance is cast for the field and kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.fragment_option_noresult, "field 'noneLayout' and method 'getEvent'");
        target.noneLayout = Utils.castView(view, R.id.fragment_option_noresult, "field 'noneLayout'", LinearLayout.class);
        noneLayoutClickView = view;
        // Every listener in this constructor captures target and forwards to getEvent, so getEvent
        // must tell the sources apart, for example by view id. The debouncing base class also
        // drops extra taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.topMenuLayout = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_head, "field 'topMenuLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_comiclook_foot, "field 'bottomMenuLayout' and method 'getEvent'");
        target.bottomMenuLayout = Utils.castView(view, R.id.activity_comiclook_foot, "field 'bottomMenuLayout'", LinearLayout.class);
        bottomMenuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_share, "field 'activity_comiclook_share' and method 'getEvent'");
        // The field is typed as plain View, so no cast is needed and any widget type under this id
        // binds.
        target.activity_comiclook_share = view;
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.zhiqingLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_dangqian_layout, "field 'zhiqingLayout'", RelativeLayout.class);
        target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_dialog_downadapter_RotationLoadingView, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
        target.activity_comiclook_lording = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording, "field 'activity_comiclook_lording'", RelativeLayout.class);
        target.lordingImage = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording_img, "field 'lordingImage'", ImageView.class);
        target.comicLookDanmuView = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmakuView, "field 'comicLookDanmuView'", DanmakuView.class);
        // The back, top, next, previous, settings and full-list views below are click-only: they
        // get a listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.activity_comiclook_head_back, "method 'getEvent'");
        headBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_shoucang, "method 'getEvent'");
        shoucangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_dingbu, "method 'getEvent'");
        dingbuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_xiayihua_layout, "method 'getEvent'");
        xiayihuaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_shangyihua_layout, "method 'getEvent'");
        shangyihuaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_set, "method 'getEvent'");
        setClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_comiclook_quanji, "method 'getEvent'");
        quanjiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // The retry view gets a click listener here and is also the second entry of noneTexts
        // below, so the same TextView is reachable both ways.
        view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "method 'getEvent'");
        tryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // Ids are fetched with findRequired*, which throws rather than return null, so the null
        // filter never removes anything and the list always has two entries in the order text,
        // retry.
        target.noneTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noneTexts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_try, "field 'noneTexts'", TextView.class));
        // Index order is fixed by argument order: 0 back image, 1 collect (also a click view
        // above), 2 previous, 3 next, 4 share image, 5 settings image. Code that indexes this list
        // depends on it.
        target.menuImgList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activity_comiclook_head_back_img, "field 'menuImgList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_shoucang, "field 'menuImgList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_shangyihua, "field 'menuImgList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_xiayihua, "field 'menuImgList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_share_img, "field 'menuImgList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_set_img, "field 'menuImgList'", ImageView.class));
        // Two entries: index 0 is the header title, index 1 is the current-chapter text.
        target.menuTvList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activity_comiclook_head_title, "field 'menuTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_dangqianhua, "field 'menuTvList'", TextView.class));
    }

    /**
     * Subclasses that override this must call super so the fields and listeners below are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComicLookActivity target = this.target;
        // A second call finds target already null and throws instead of dereferencing the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field reset so the binding stops holding the activity even if a later
        // step throws.
        this.target = null;

        // Resets every view field assigned in the constructor, fifteen in all, so the activity no
        // longer reaches views that may outlive it.
        target.layout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.noneLayout = null;
        target.topMenuLayout = null;
        target.bottomMenuLayout = null;
        target.activity_comiclook_share = null;
        target.zhiqingLayout = null;
        target.avLoadingIndicatorView = null;
        target.activity_comiclook_lording = null;
        target.lordingImage = null;
        target.comicLookDanmuView = null;
        target.noneTexts = null;
        target.menuImgList = null;
        target.menuTvList = null;

        // Each anonymous listener captures target, so a view kept alive elsewhere would otherwise
        // still hold the activity; removing the listener breaks that link before the stored view
        // is dropped.
        noneLayoutClickView.setOnClickListener(null);
        noneLayoutClickView = null;
        bottomMenuClickView.setOnClickListener(null);
        bottomMenuClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        headBackClickView.setOnClickListener(null);
        headBackClickView = null;
        shoucangClickView.setOnClickListener(null);
        shoucangClickView = null;
        dingbuClickView.setOnClickListener(null);
        dingbuClickView = null;
        xiayihuaClickView.setOnClickListener(null);
        xiayihuaClickView = null;
        shangyihuaClickView.setOnClickListener(null);
        shangyihuaClickView = null;
        setClickView.setOnClickListener(null);
        setClickView = null;
        quanjiClickView.setOnClickListener(null);
        quanjiClickView = null;
        tryClickView.setOnClickListener(null);
        tryClickView = null;
    }
}
