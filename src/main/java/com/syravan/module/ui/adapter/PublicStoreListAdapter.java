/*
 * Inflates one of five cell layouts chosen by a fixed style, then fills only those optional views
 * that the inflated layout actually contains. Rank, divider and tag text are worked out per
 * position at bind time. Every click goes through BookComicListAdapter.openInfo with a product
 * type derived from the work's ids. Because the style is final, one adapter instance always
 * produces one kind of cell.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.model.BaseTag;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * The works of one store section (PublicMainAdapter). The style picks the cell:
 * 1 cover in a 3-column grid, 2 one wide item, 3 wide cover in a 2-column grid, 4 list row
 * (no divider at NoLinePosition), 5 small ranked row in a 2-column grid, 6 cover in a
 * horizontal strip. A click opens the work's detail page: comic when comic_id is set, audio
 * book when audio_id is set, otherwise novel.
 */
public class PublicStoreListAdapter extends BaseRecAdapter<BaseBookComic, PublicStoreListAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's life. Values other than 2 to 5 use the 3-column grid layout, and 6
     * additionally fixes the cell width.
     */
    private final int style;

    public PublicStoreListAdapter(Activity activity, int style, List<BaseBookComic> list) {
        super(list, activity);
        this.style = style;
        // -1 matches no position, so every list row shows its divider until a caller sets a real
        // index.
        NoLinePosition = -1;
    }

    @Override
    public ViewHolder onCreateHolder() {
        int res;
        // Style 1, style 6 and any unknown value all fall through to item_store_grid.
        switch (style) {
            case 2:
                res = R.layout.item_store_wide;
                break;
            case 3:
                res = R.layout.item_store_grid2;
                break;
            case 4:
                res = R.layout.item_store_list;
                break;
            case 5:
                res = R.layout.item_store_small;
                break;
            default:
                res = R.layout.item_store_grid;
                break;
        }
        View view = getViewByRes(res);
        if (style == 6) {
            // A horizontal strip shows about three and a half covers.
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels / 3.5f);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // When the view comes back without layout params, new ones are made with wrap-content
            // height; otherwise only the width of the existing params is replaced.
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = width;
            }
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getCover(), holder.cover);
        holder.name.setText(bean.getName());
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // author, desc, tag, rank and line are null in layouts that lack those ids, so each is
        // filled only when it is present.
        if (holder.author != null) {
            holder.author.setText(bean.author == null ? "" : bean.author);
        }
        if (holder.desc != null) {
            holder.desc.setText(bean.description == null ? "" : bean.description);
        }
        if (holder.tag != null) {
            // Tag names are joined with single spaces, and null or empty names are skipped. For
            // example, tags "A", "" and "B" give "A B".
            StringBuilder tags = new StringBuilder();
            if (bean.tag != null) {
                for (BaseTag tag : bean.tag) {
                    if (tag != null && !TextUtils.isEmpty(tag.getTab())) {
                        if (tags.length() > 0) tags.append(' ');
                        tags.append(tag.getTab());
                    }
                }
            }
            // heat_number is used only when the tags produced no text at all.
            if (tags.length() == 0 && !TextUtils.isEmpty(bean.heat_number)) {
                tags.append(bean.heat_number);
            }
            holder.tag.setText(tags);
        }
        if (holder.rank != null) {
            // A positive display_no from the data wins; otherwise the 1-based position is shown,
            // so position 0 shows "1".
            holder.rank.setText(String.valueOf(bean.display_no > 0 ? bean.display_no : position + 1));
        }
        if (holder.line != null) {
            holder.line.setVisibility(position == NoLinePosition ? View.GONE : View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookComicListAdapter.openInfo(activity, productTypeOf(bean), bean);
            }
        });
    }

    /**
     * 0 小说，1 漫画，2 有声书（按作品带的id判断）
     */
    private static int productTypeOf(BaseBookComic bean) {
        // comic_id is checked first, so a work that carries both a comic id and an audio id opens
        // as a comic.
        if (bean.comic_id != 0) return 1;
        if (bean.audio_id != 0) return 2;
        return 0;
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        TextView name;
        TextView author;
        TextView desc;
        TextView tag;
        TextView rank;
        View line;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_store_cover);
            name = view.findViewById(R.id.item_store_name);
            author = view.findViewById(R.id.item_store_author);
            desc = view.findViewById(R.id.item_store_desc);
            tag = view.findViewById(R.id.item_store_tag);
            rank = view.findViewById(R.id.item_store_rank);
            line = view.findViewById(R.id.item_store_line);
        }
    }
}
