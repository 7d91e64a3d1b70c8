/*
 * Adapter base that turns RecyclerView's create and bind calls into two simpler subclass hooks.
 * onCreateViewHolder remembers the RecyclerView as parent, so getViewByRes, called inside
 * onCreateHolder, can inflate rows with its layout params. Every holder is of one kind, since
 * viewType is not passed on.
 */
package com.syravan.module.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list. The subclass makes its holder (onCreateHolder, with a row
 * inflated by getViewByRes) and binds one item (onHolder).
 */
public abstract class BaseRecAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> list;
    public Activity activity;
    /** 不显示分割线的位置（如最后一行） */
    public int NoLinePosition;
    public SCOnItemClickListener BasescOnItemClickListener;
    /**
     * Set on the first onCreateViewHolder; before that, getViewByRes(res) inflates with no parent.
     */
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public BaseRecAdapter(List<T> list, Activity activity, SCOnItemClickListener scOnItemClickListener) {
        this.list = list;
        this.activity = activity;
        this.BasescOnItemClickListener = scOnItemClickListener;
    }

    /**
     * 创建ViewHolder
     */
    public abstract VH onCreateHolder();

    /**
     * 绑定一行的数据
     */
    public abstract void onHolder(VH holder, T bean, int position);

    /**
     * 加载行布局（使用RecyclerView的布局参数）
     */
    public View getViewByRes(int res) {
        return getViewByRes(res, true);
    }

    /**
     * @param useParent false: inflated without the RecyclerView, the row keeps no layout params
     */
    public View getViewByRes(int res, boolean useParent) {
        // With a null root, the layout_width and layout_height of the row's root are dropped.
        // attachToRoot is false in both cases because RecyclerView adds the row itself.
        return LayoutInflater.from(activity).inflate(res, useParent ? parent : null, false);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The list is read directly; after changing it the owner must notify the adapter so
        // positions stay in range.
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }
}
