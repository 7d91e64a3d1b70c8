/*
 * Adapter base where the list supplies the data and the subclass only names and fills one row
 * layout. The list view reuses rows, so getOwnView receives either a fresh row or an old one still
 * holding another item's values.
 */
package com.syravan.module.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

/**
 * ListView/GridView adapter over a list. A row is inflated from getViewByRes() when there is no
 * view to reuse, then the subclass fills it in getOwnView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public Activity activity;
    public List<T> list;
    public SCOnItemClickListener scOnItemClickListener;

    public BaseListAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    public BaseListAdapter(Activity activity, List<T> list, SCOnItemClickListener scOnItemClickListener) {
        this(activity, list);
        this.scOnItemClickListener = scOnItemClickListener;
    }

    /**
     * 行布局
     */
    public abstract int getViewByRes();

    public abstract View getOwnView(int position, T item, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached; the list attaches
            // the returned view. A reused row skips this step, so getOwnView must set every view
            // it uses.
            convertView = LayoutInflater.from(activity).inflate(getViewByRes(), parent, false);
        }
        return getOwnView(position, getItem(position), convertView, parent);
    }
}
