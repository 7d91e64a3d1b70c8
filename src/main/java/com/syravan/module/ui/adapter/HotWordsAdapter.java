/*
 * Supplies hot search words as single-TextView rows to an AdapterView, inflating a row only when
 * no convertView is offered for reuse.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syravan.module.R;

import java.util.List;

/**
 * 视频搜索页的热词
 */
public class HotWordsAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<String> mList;

    public HotWordsAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView read the list directly and are only
        // reached when the count is above zero.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not tied to a word and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves adding it to the AdapterView.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_hot_word, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_hot_word_text)).setText(mList.get(position));
        return convertView;
    }
}
