/*
 * Renders a dialog's download options as list rows, one Downoption per row. For each row,
 * getOwnView binds a fresh ViewHolder to the view it is given. It shows the spinner while the
 * option is downloading and sets the label. The red tag badge appears only for a non-empty tag,
 * and an already downloaded option shows the downed marker with a greyed label.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.syravan.module.R;
import com.syravan.module.base.BaseListAdapter;
import com.syravan.module.model.Downoption;
import com.syravan.module.ui.utils.MyShape;

import java.util.List;

public class BookDownDialogAdapter extends BaseListAdapter<Downoption> {

    public BookDownDialogAdapter(Activity activity, List<Downoption> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_dialog_downadapter;
    }

    @Override
    public View getOwnView(int position, Downoption o, View plugInVideo, ViewGroup parent) {

        // A new holder binds the views on every call instead of being cached on the view.
        ViewHolder viewHolder = new ViewHolder(plugInVideo);
        if (o.isDowning){
            viewHolder.loadingIndicatorView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.loadingIndicatorView.setVisibility(View.GONE);
        }
        //标签
        viewHolder.textViews.get(0).setText(o.label);
        // Index 1 is the tag view; it gets its red background even when it is hidden just below.
        viewHolder.textViews.get(1).setBackground(MyShape
                .setMyShape(this.activity,5,ContextCompat.getColor(this.activity,R.color.red_f0)));
        //设置tag标记
        if (!TextUtils.isEmpty(o.tag)) {
            viewHolder.textViews.get(1).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(1).setText(o.tag);
        } else {
            viewHolder.textViews.get(1).setVisibility(View.GONE);
        }

        // Downloaded options show index 2, the downed marker, and grey the label at index 0; other
        // options only hide the marker.
        if (o.isdown) {
            viewHolder.textViews.get(2).setVisibility(View.VISIBLE);
            viewHolder.textViews.get(0).setTextColor(ContextCompat.getColor(this.activity,R.color.gray_a9));
        } else {
            viewHolder.textViews.get(2).setVisibility(View.GONE);
        }

        // The view passed in is returned, now filled with this option's data.
        return plugInVideo;
    }

    public class ViewHolder  {
        @BindView(R.id.item_dialog_down_adapter_RotationLoadingView)
        AVLoadingIndicatorView loadingIndicatorView;
        /**
         * The list order follows the ids here: 0 is the label, 1 the tag and 2 the downed marker.
         */
        @BindViews({ R.id.item_dialog_down_adapter_label, R.id.item_dialog_down_adapter_tag
                        , R.id.item_dialog_down_adapter_downed})
        List<TextView> textViews;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
