/*
 * Binds a list of cash-out options in which only one can be chosen. Each option shows a name, an
 * optional tip badge, and a sub-name that is shown only when isGold is true. Tapping a row clears
 * isChoose on every item in the list, sets it on the tapped one, and redraws everything. It then
 * reports the item to the click listener from the base class. The chosen state is kept in the
 * beans, not in the views, so highlighting survives recycling.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.CashOutBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class CashOutAdapter extends BaseRecAdapter<CashOutBean.CashBean, CashOutAdapter.ViewHolder> {

    /**
     * This is fixed at construction; when it is false, the second text line is always hidden.
     */
    private boolean isGold;//是否金币

    public CashOutAdapter(List<CashOutBean.CashBean> list, Activity mActivity, boolean isGold,
                          SCOnItemClickListener mSCOnItemClickListener) {
        super(list, mActivity, mSCOnItemClickListener);
        this.isGold = isGold;
    }


    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_cash_out));
    }

    @Override
    public void onHolder(ViewHolder holder, CashOutBean.CashBean bean, int position) {
        // A null bean leaves the holder with whatever it showed before, and no click handler is
        // attached.
        if (null != bean) {
            // The chosen row gets a main-color stroke, main-color text and the check image; other
            // rows get the app background stroke, the default text color and a gray second line.
            if (bean.isChoose) {
                holder.relativeLayout.setBackground(MyShape.setMyshapeStroke(activity, 5, 1, ContextCompat.getColor(activity, R.color.main_color)));
                holder.textViews.get(0).setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                holder.textViews.get(1).setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.relativeLayout.setBackground(MyShape.setMyshapeStroke(activity, 5, 1, ColorsUtil.getAppBackGroundColor(activity)));
                holder.textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                holder.textViews.get(1).setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                holder.imageView.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty is true for null or "", so the badge is shown only for tips that
            // have text.
            if (null != bean.getTips() && !TextUtils.isEmpty(bean.getTips())) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                // The badge is an orange gradient, rounded on only some corners by the radius
                // arguments.
                holder.tipsLayout.setBackground(MyShape.setGradient(activity, Color.parseColor("#ff8c52"),
                        Color.parseColor("#ff7e3e"), 0, 5, 0, 5, 0));
                holder.textViews.get(2).setText(bean.getTips());
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
            }
            holder.textViews.get(0).setText(bean.getName());
            if (isGold) {
                holder.textViews.get(1).setVisibility(View.VISIBLE);
                holder.textViews.get(1).setText(bean.getSub_name());
            } else {
                holder.textViews.get(1).setVisibility(View.GONE);
            }


            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every item first keeps exactly one item chosen; without this loop,
                    // several rows could stay highlighted.
                    for (CashOutBean.CashBean cash : list) {
                        cash.isChoose = false;
                    }
                    bean.isChoose = true;
                    // Rebinding all rows is needed because the row that was chosen before also has
                    // to lose its highlight.
                    notifyDataSetChanged();
                    if (BasescOnItemClickListener != null) {
                        // The first argument is always 0 here, and the listener gets the row
                        // position and the chosen bean.
                        BasescOnItemClickListener.OnItemClickListener(0, position, bean);
                    }
                }
            });
        }
    }


    /**
     * The fields are filled by CashOutAdapter$ViewHolder_ViewBinding, and textViews keeps the
     * order of the ids listed.
     */
    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_get_cash_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_get_cash_tips_layout)
        LinearLayout tipsLayout;
        @BindView(R.id.item_get_cash_image)
        ImageView imageView;
        @BindViews({R.id.item_get_cash_num, R.id.item_get_cash_need_num, R.id.item_get_cash_tips})
        List<TextView> textViews;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
