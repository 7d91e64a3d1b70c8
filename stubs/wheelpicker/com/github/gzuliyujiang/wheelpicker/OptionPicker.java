/** Stand-in for AndroidPicker's OptionPicker (not served here): a dialog listing the choices; a tap on
 *  one reports its position and item and closes the dialog. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends Dialog {

    private final ListView listView;
    private final List<Object> data = new ArrayList<>();
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onOptionPickedListener != null) {
                    onOptionPickedListener.onOptionPicked(position, data.get(position));
                }
            }
        });
        setContentView(listView);
    }

    /** Width of the list in dp. */
    public void setBodyWidth(int width) {
        int px = (int) (width * getContext().getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = px;
        listView.setLayoutParams(params);
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setDefaultPosition(int position) {
        // This only scrolls the list here and selects nothing, since only a tap reports; the
        // library's wheel starts on the item, and confirming reports it unchanged.
        listView.setSelection(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }
}
