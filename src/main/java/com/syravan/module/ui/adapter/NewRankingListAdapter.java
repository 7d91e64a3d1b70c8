/*
 * Shows a list of BaseBookComic entries as ranking rows, each row being either a book entry or an
 * ad slot. BaseRecAdapter gets a holder from onCreateHolder, which inflates item_ranking, and then
 * fills it for each item through onHolder; the item's ad_type decides which of the two row layouts
 * is visible. Taps on a book row go to the OnItemClick callback given at construction. The
 * productType, also fixed at construction, decides whether the ranking mark image is shown.
 */
package com.syravan.module.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.BaseTag;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

public class NewRankingListAdapter extends BaseRecAdapter<BaseBookComic, NewRankingListAdapter.ViewHolder> {
    /**
     * Receives the position and item of each tapped book row.
     */
    private OnItemClick onItemClick;
    /**
     * Only the value 2 makes rankingMark visible in onHolder.
     */
    private int productType;

    public NewRankingListAdapter(Activity cont, List<BaseBookComic> list, int productType, OnItemClick onItemClick) {
        super(list, cont);
        this.productType = productType;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_ranking));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder viewHolder, BaseBookComic item, int position) {
        // A null item binds nothing, so a recycled holder keeps the previous row's content.
        if (item == null) return;
        // ad_type 0 renders a book row; any other value renders an ad in listAdLayout.
        if (item.ad_type == 0) {
            // Both visibilities are set on every bind because one holder may be reused for book
            // rows and ad rows in turn.
            viewHolder.listAdLayout.setVisibility(View.GONE);
            viewHolder.item_layout.setVisibility(View.VISIBLE);
            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was bound.
                    onItemClick.OnItemClick(position, item);
                }
            });
            MyGlide.GlideImageNoSize(activity, item.getCover(), viewHolder.imageView);
            if (productType == 2) {
                viewHolder.rankingMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rankingMark.setVisibility(View.GONE);
            }
            viewHolder.name.setText(item.getName());
            viewHolder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Tags with empty text are skipped. Each tag is wrapped in font tags and followed by
            // two &nbsp for spacing. When tag is null the tag view keeps whatever text it had.
            StringBuilder contstr = new StringBuilder();
            List<BaseTag> tag = item.tag;
            if (tag != null) {
                for (BaseTag data : tag) {
                    if (!TextUtils.isEmpty(data.getTab())) {
                        contstr.append("<font>").append(data.getTab()).append("</font>&nbsp&nbsp");
                    }
                }
                // A non-null tag list with no non-empty tabs produces an empty string, which
                // clears the view.
                viewHolder.item_fenleipaihang_tag.setText(Html.fromHtml(contstr.toString()));
            }
            // Concatenating with an empty string turns the int rank into text.
            viewHolder.item_fenleipaihang_righttop_paihang.setText("" + item.display_no);
            // Any rank below 4 is red, so display_no 3 is red and 4 is gray; 0 and negative values
            // would also be red.
            if (item.display_no < 4) {
                viewHolder.item_fenleipaihang_righttop_paihang.setTextColor(ContextCompat.getColor(activity, R.color.red));
            } else {
                viewHolder.item_fenleipaihang_righttop_paihang.setTextColor(ContextCompat.getColor(activity, R.color.gray_be));

            }
            // A null or empty heat_number leaves the view with whatever text a previous row set.
            if (!TextUtils.isEmpty(item.heat_number))
                viewHolder.item_fenleipaihang_hot.setText(item.heat_number);
        } else {
            viewHolder.item_layout.setVisibility(View.GONE);
            viewHolder.listAdLayout.setVisibility(View.VISIBLE);
            // The item fills listAdLayout itself and is passed the fixed argument 4.
            item.setAd(activity, viewHolder.listAdLayout, 4);
        }

    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_fenleipaihang_img)
        ImageView imageView;
        @BindView(R.id.item_new_ranking_mark)
        ImageView rankingMark;
        @BindView(R.id.item_fenleipaihang_name)
        TextView name;
        @BindView(R.id.item_fenleipaihang_tag)
        TextView item_fenleipaihang_tag;
        @BindView(R.id.item_fenleipaihang_righttop_paihang)
        TextView item_fenleipaihang_righttop_paihang;
        @BindView(R.id.item_fenleipaihang_hot)
        TextView item_fenleipaihang_hot;
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout listAdLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Callback for taps on book rows; ad rows never call it.
     */
    public interface OnItemClick {
        void OnItemClick(int position, BaseBookComic item);
    }
}
