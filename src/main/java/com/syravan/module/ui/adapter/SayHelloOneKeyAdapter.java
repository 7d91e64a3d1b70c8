/*
 * Lists greeting messages with a send label that works as a single-choice selector. Tapping a
 * label clears the previous selection, marks the row's bean, redraws every row so the highlight
 * moves to it, and passes the bean to the registered callback.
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
import com.syravan.module.model.SayHelloBean;

import java.util.List;

public class SayHelloOneKeyAdapter extends BaseRecAdapter<SayHelloBean, SayHelloOneKeyAdapter.ViewHolder> {
    public SayHelloOneKeyAdapter(Activity activity, List<SayHelloBean> list) {
        super(list, activity);
    }

    @Override
    public SayHelloOneKeyAdapter.ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_sayhello_onekey));
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_sayhello_tv_content)
        TextView item_userview_tv_content;
        @BindView(R.id.item_sayhello_tv_send)
        TextView item_sayhello_tv_send;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onHolder(final SayHelloOneKeyAdapter.ViewHolder holder, final SayHelloBean data, int position) {
        holder.item_userview_tv_content.setText(data.getContent());
        // The select flag picks the label style: highlighted background with white text when
        // chosen, gray background with black text otherwise.
        if (data.select) {
            holder.item_sayhello_tv_send.setBackgroundResource(R.drawable.vip_bg_buy);
            holder.item_sayhello_tv_send.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            holder.item_sayhello_tv_send.setBackgroundResource(R.drawable.vip_bg_buy_gray2);
            holder.item_sayhello_tv_send.setTextColor(activity.getResources().getColor(R.color.black));
        }
        holder.item_sayhello_tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectBean is null until the first tap, so the first tap has no earlier choice
                // to clear.
                if (selectBean != null)
                    selectBean.select = false;
                data.select = true;
                selectBean = data;
                notifyDataSetChanged();
                // The callback is optional; without one a tap only changes the highlight.
                if (mOnClickCallback != null)
                    mOnClickCallback.onClick(data);
            }
        });
    }

    /**
     * Holds the bean picked by the last tap, so the next tap can unset it without scanning the
     * list.
     */
    private SayHelloBean selectBean;
    private OnClickCallback mOnClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.mOnClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClick(SayHelloBean sayHelloBean);
    }
}
