/*
 * Inflates a layout that is not a list item, finds its views and lets callers attach it to or
 * detach it from its parent. The constructors inflate getLayoutId() and then call init(), so both
 * run before any subclass constructor body or field initializer. Fields set in bindArguments or
 * init must not also have initializers, or those initializers would overwrite them. After
 * subscribeActivityLifeCycle, the host activity forwards its lifecycle, and onDestroy ends in
 * release().
 */
package com.syravan.module.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syravan.module.ui.activity.AbsActivity;
import com.syravan.module.ui.activity.BaseLifeActivity;
import com.syravan.module.ui.interfaces.LifeCycleListener;
import com.syravan.module.ui.utils.ClickUtil;

/**
 * 不在列表里的一块界面：加载 getLayoutId() 的布局，在 init() 里找控件，
 * 可以加到父布局里，并可以跟随所在 Activity 的生命周期
 */
public abstract class AbsViewHolder implements LifeCycleListener {

    protected Context mContext;
    /**
     * Holds the same object as mContext.
     */
    protected Context context;
    protected ViewGroup mParentView;
    protected View mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        this.context = context;
        mParentView = parentView;
        // Inflated without attaching, so the parent's layout params apply but the view is only
        // added by addToParent.
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    /**
     * 构造参数在加载布局和 init() 之前交给 bindArguments
     */
    public AbsViewHolder(Context context, ViewGroup parentView, Object... args) {
        mContext = context;
        this.context = context;
        mParentView = parentView;
        // Arguments are bound first so that getLayoutId and init can read them.
        bindArguments(args);
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    protected void bindArguments(Object... args) {
    }

    protected abstract int getLayoutId();

    public abstract void init();

    /**
     * 子类在 init() 里先调用，做控件的公共初始化
     */
    protected void initView() {
    }

    protected View findViewById(int res) {
        return mContentView.findViewById(res);
    }

    protected View findView(int res) {
        return mContentView.findViewById(res);
    }

    public View getContentView() {
        return mContentView;
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }

    public void addToParent() {
        // Skips a view that already has a parent, so repeated calls add it only once.
        if (mParentView != null && mContentView != null && mContentView.getParent() == null) {
            mParentView.addView(mContentView);
        }
    }

    public void removeFromParent() {
        ViewParent parent = mContentView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mContentView);
        }
    }

    /**
     * 让所在 Activity 把生命周期回调（onPause、onResume、onDestroy...）转给这里
     */
    public void subscribeActivityLifeCycle() {
        // Only these two activity types are subscribed. With any other context no lifecycle
        // callbacks arrive and release is not called automatically.
        if (mContext instanceof AbsActivity) {
            ((AbsActivity) mContext).addLifeCycleListener(this);
        } else if (mContext instanceof BaseLifeActivity) {
            ((BaseLifeActivity) mContext).addLifeCycleListener(this);
        }
    }

    public void release() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onReStart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Activity 销毁时释放
     */
    @Override
    public void onDestroy() {
        release();
    }
}
