/*
 * Shows a list of strings, one per row, each with a delete control. Tapping delete removes that
 * string from the adapter's list and redraws every row.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;

import java.util.List;

/**
 * 不看地区adapter
 */

public class NoShowCityAdapter extends BaseRecAdapter<String, NoShowCityAdapter.ViewHolder> {

    /**
     * Deletions act on the list held by the base adapter.
     */
    public NoShowCityAdapter(Activity context, List<String> list) {
        super(list, context);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_noshowcity));

    }

    @Override
    public void onHolder(ViewHolder viewHolder, String info, int position) {
        viewHolder.item_userview_tv_content.setText(info);
        viewHolder.item_noshowcity_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound; notifyDataSetChanged
                // rebinds every row, so after a removal each delete button gets its new index.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_sayhello_tv_content)
        TextView item_userview_tv_content;
        @BindView(R.id.item_noshowcity_del)
        View item_noshowcity_del;//删除

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
