/*
 * Shows a list of welfare tasks. onCreateHolder inflates the item_welfare layout into a ViewHolder
 * whose fields are tied to view ids. onHolder then fills one row from a WelfareTaskListBean:
 * title, award text and colour, an optional award icon, an optional description, a button
 * background chosen by completion state, and a divider hidden only on the first row. The button
 * starts the task only while it is still uncompleted.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.WelfareTaskListBean;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

public class WelfareAdapter extends BaseRecAdapter<WelfareTaskListBean,WelfareAdapter.ViewHolder> {

    public WelfareAdapter(List<WelfareTaskListBean> data, Activity activity) {
        super(data, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare));
    }

    @Override
    public void onHolder(ViewHolder holder, final WelfareTaskListBean item, int position) {

        holder.itemWelfareTitle.setText(item.title);
        // The title colour comes from ColorsUtil for the current activity, not from the item.
        holder.itemWelfareTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        holder.itemWelfareGold.setText(item.award_desc);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        if(!TextUtils.isEmpty(item.award_color)){
            holder.itemWelfareGold.setTextColor(Color.parseColor(item.award_color));
        }
        holder.itemWelfareBtn.setText(item.button);

        // The icon shows only when award_icon is non-empty. GONE frees its space in the layout.
        if(!TextUtils.isEmpty(item.award_icon)){
            holder.itemWelfareTitleRightImg.setVisibility(View.VISIBLE);
            MyGlide.GlideImageNoSize(activity,item.award_icon,holder.itemWelfareTitleRightImg);
        }else{
            holder.itemWelfareTitleRightImg.setVisibility(View.GONE);
        }

        String s = item.desc;
        // A null or empty desc hides the content line entirely instead of leaving a blank row.
        if(s!=null && !s.isEmpty()){
            holder.itemWelfareContent.setVisibility(View.VISIBLE);
            holder.itemWelfareContent.setText(item.desc);
        }else{
            holder.itemWelfareContent.setVisibility(View.GONE);
        }

        // completed 0 gets the regular button image. Any other value, for example 1, gets the
        // success image.
        if(item.completed==0){
            holder.itemWelfareBtn.setBackgroundResource(R.mipmap.img_welfare_btn);
        }else{
            holder.itemWelfareBtn.setBackgroundResource(R.mipmap.img_welfare_success);
        }

        // The row at position 0 has no divider. Every later row shows one, tinted with the app's
        // line colour.
        if(position==0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        }

        // A new listener is set on each bind so it captures this row's item. It reads completed at
        // click time, not bind time.
        holder.itemWelfareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.completed==0){
                    item.goTask(activity);
                }
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_welfare_title)
        TextView itemWelfareTitle;
        @BindView(R.id.item_welfare_title_right_img)
        ImageView itemWelfareTitleRightImg;

        @BindView(R.id.item_welfare_gold)
        TextView itemWelfareGold;
        @BindView(R.id.item_welfare_content)
        TextView itemWelfareContent;
        @BindView(R.id.item_welfare_btn)
        TextView itemWelfareBtn;
        @BindView(R.id.public_list_line_id)
        View line;


        public ViewHolder(View v) {
            super(v);
        }

    }

}
