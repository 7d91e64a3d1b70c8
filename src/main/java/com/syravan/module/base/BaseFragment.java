/*
 * Gives fragments one setup path like BaseActivity's and adds visibility tracking. Visibility
 * comes from three sources: resume and pause, setUserVisibleHint from a pager, and onHiddenChanged
 * from show or hide. All three feed changeVisible, which reports each change once and starts the
 * first load of a lazy fragment. dataInitialized records that initData has run for the current
 * view and is cleared with the view, so a recreated view loads again. Requests sent with
 * responseListener come back to initInfo or errorInfo and end a pending refresh or load-more.
 */
package com.syravan.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syravan.module.constant.Constant;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base of the app's fragments. The view is inflated from initContentView() (where the subclass sets
 * its flags) and bound by ButterKnife; then initView() and, unless the fragment loads lazily,
 * initData(). A lazy fragment (lazyLoad, needLazyLoad, lazyInit, useLazyLoad, needLoad) loads the
 * first time it is visible to the user. EventBus registration happens only when the class has a
 * subscriber method EventBus accepts. Subclasses name the same things in different ways, so one
 * object is kept in several fields.
 */
public abstract class BaseFragment extends Fragment implements BaseInterface {
    /** 所在的Activity */
    public FragmentActivity activity, context, mActivity, mContext;
    /** gson */
    public Gson gson, mGson;
    /** 请求参数 */
    public ReaderParams readerParams, params, requestParams, mParams;
    /** 第几页（从1开始） */
    public int page = 1, pageNum = 1;
    /** 0 第一次加载 */
    public int loadState;
    /** 0 数据还没有加载过 */
    public int httpFlag, dataLoaded;
    /** 刘海/状态栏高度 */
    public int notchHeight, statusBarHeight;
    public String url;
    public long lastClickTime;
    /** EventBus（是否注册由是否有订阅方法决定） */
    public boolean useEventBus, eventBusEnabled, isEventBusRegister, needEventBus;
    /** 懒加载：第一次对用户可见时才加载数据 */
    public boolean lazyLoad, needLazyLoad, lazyInit, useLazyLoad, needLoad;
    /** 布局已加载 */
    public boolean isContentInit, hasContentView, mIsInit;
    /**
     * True between onViewCreated and onDestroyView; visibility changes outside that window wait
     * for onResume.
     */
    private boolean viewCreated;
    /**
     * Whether initData has run for the current view.
     */
    private boolean dataInitialized;
    /**
     * Last visibility passed on, so a repeated call with the same value does nothing.
     */
    private boolean visibleToUser;
    private SCRecyclerView recyclerView;
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * onResponse goes to initInfo, onErrorResponse to errorInfo; both end a pending refresh or load
     * more of the list set up by setupRecyclerView.
     */
    public HttpUtils.ResponseListener responseListener = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            initInfo(response);
            completeLoading();
        }

        @Override
        public void onErrorResponse(String error) {
            errorInfo(error);
            completeLoading();
        }
    };
    /**
     * Same object as responseListener, taken when the fragment is constructed.
     */
    public HttpUtils.ResponseListener callback = responseListener, requestCallback = responseListener,
            mResponseListener = responseListener;

    /**
     * Load more moves every page counter on and asks initData again; refresh goes back to page 1.
     */
    protected SCRecyclerView.LoadingListener loadingListener = new SCRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            refreshing = true;
            // Both counters go back to 1 before initData runs.
            page = pageNum = 1;
            initData();
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            // Example: page 1 becomes 2 under both names, then initData asks for page 2.
            page++;
            pageNum++;
            initData();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException. These
        // fields are ready before onCreateView, so initContentView and initView can use them.
        this.activity = this.context = mActivity = mContext = (FragmentActivity) context;
        gson = mGson = HttpUtils.getGson();
        readerParams = params = requestParams = mParams = new ReaderParams(activity);
        notchHeight = statusBarHeight = Constant.GETNotchHeight(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initContentView runs here, before isLazy is read in onViewCreated, so lazy flags set in
        // it apply. The container is passed only for layout params; the fragment manager attaches
        // the view.
        View view = inflater.inflate(initContentView(), container, false);
        // Bound to the fragment's own view before initView uses the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Registration is per view and matches the unregister in onDestroyView. The isRegistered
        // check avoids a second register, which EventBus rejects.
        if (hasSubscriberMethod() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // A non-lazy fragment loads now and sets dataInitialized, so becoming visible later does
        // not load a second time.
        if (!isLazy()) {
            dataInitialized = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts as visible only if a pager has not hinted it away and no transaction has hidden
        // it.
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause reports invisible, so the next resume can report visible again.
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; in that case onResume handles visibility
        // instead.
        if (viewCreated && isResumed()) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated && isResumed()) {
            changeVisible(!hidden);
        }
    }

    private void changeVisible(boolean visible) {
        // Example: a resume reports visible, then a pager hint of true arrives; the second call
        // returns here and initData does not run again.
        if (visibleToUser == visible) {
            return;
        }
        visibleToUser = visible;
        // A lazy fragment's first load happens here, before the visibility callback below.
        if (visible && !dataInitialized) {
            dataInitialized = true;
            initData();
        }
        onVisibleToUserChanged(visible);
    }

    /**
     * 对用户可见/不可见时调用
     */
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Cleared with the view, so when the view is created again the data loads again, for lazy
        // and non-lazy fragments alike.
        dataInitialized = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (readerParams != null) {
            // Released only when the fragment itself ends, not when only its view goes.
            readerParams.destroy();
        }
    }

    private boolean isLazy() {
        return lazyLoad || needLazyLoad || lazyInit || useLazyLoad || needLoad;
    }

    /**
     * EventBus refuses a class without a public one-parameter @Subscribe method, so only such a
     * class is registered.
     */
    private boolean hasSubscriberMethod() {
        // Same scan as in BaseActivity: from the runtime class up to BaseFragment, not including
        // it.
        for (Class<?> clazz = getClass(); clazz != null && clazz != BaseFragment.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && Modifier.isPublic(method.getModifiers())
                        && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 数据是否已加载过（0 没有）
     */
    public void setHttp_flag(int httpFlag) {
        // Both names always get the same value.
        this.httpFlag = this.dataLoaded = httpFlag;
    }

    /**
     * 设置 RecyclerView
     *
     * @param orientation Vertical or Horizontal
     * @param columnCount 0 uses LinearLayoutManager, otherwise a grid of that many columns
     */
    public void setupRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        this.recyclerView = recyclerView;
        LinearLayoutManager layoutManager;
        // 0 gives a single line, any other count a grid of that many spans, built on the host
        // activity.
        if (columnCount == 0) {
            layoutManager = new MyContentLinearLayoutManager(activity);
        } else {
            layoutManager = new GridLayoutManager(activity, columnCount);
        }
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(loadingListener);
    }

    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        setupRecyclerView(recyclerView, orientation, columnCount);
    }

    public void initRecyclerView(SCRecyclerView recyclerView, int orientation, int columnCount) {
        setupRecyclerView(recyclerView, orientation, columnCount);
    }

    public void setRecyclerLayout(SCRecyclerView recyclerView, int orientation, int columnCount) {
        setupRecyclerView(recyclerView, orientation, columnCount);
    }

    private void completeLoading() {
        // Same rule as in BaseActivity: refresh ends first, and the flags stay set when no list
        // was given.
        if (refreshing && recyclerView != null) {
            recyclerView.refreshComplete();
            refreshing = false;
        } else if (loadingMore && recyclerView != null) {
            recyclerView.loadMoreComplete();
            loadingMore = false;
        }
    }

    /**
     * 请求分享内容（params）
     */
    @Override
    public void startHttp() {
        // Sends the shared params object as JSON, so whatever a subclass put into params goes with
        // it; the reply reaches initInfo through responseListener.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "novel/share-novel", params.generateParamsJson(), responseListener);
    }

    @Override
    public void errorInfo(String error) {
    }
}
