/*
 * Shows novels, comics or audiobooks as cover-and-title rows, with one product type for the whole
 * adapter. Binding loads the cover through MyGlide and tints the title for the current theme. A
 * tap goes through the static openInfo, which other screens can also call with their own type and
 * bean. openInfo chooses the detail activity and the matching id field from productType alone.
 */
package com.syravan.module.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.BaseBookComic;
import com.syravan.module.ui.activity.AudioInfoActivity;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.activity.ComicInfoActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;

import java.util.List;

/**
 * 小说、漫画、有声书的列表（搜索结果、书末推荐），点击进入详情
 */
public class BookComicListAdapter extends BaseRecAdapter<BaseBookComic, BookComicListAdapter.ViewHolder> {

    /**
     * 0 小说，1 漫画，2 有声书
     */
    private final int productType;

    public BookComicListAdapter(List<BaseBookComic> list, Activity activity, int productType) {
        super(list, activity);
        // Fixed for the adapter's lifetime, so every row opens the same kind of detail page.
        this.productType = productType;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_book_comic_list));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.getCover(), holder.cover);
        holder.name.setText(bean.getName());
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfo(activity, productType, bean);
            }
        });
    }

    /**
     * 打开作品详情
     */
    public static void openInfo(Activity activity, int productType, BaseBookComic bean) {
        // The target class is set per branch on a plain Intent, so exactly one id extra is
        // attached, and it matches the chosen activity.
        Intent intent = new Intent();
        // 1 opens ComicInfoActivity with comic_id and 2 opens AudioInfoActivity with audio_id.
        // Every other value, not just 0, falls through to BookInfoActivity with book_id; for
        // example, productType 5 opens a book page.
        if (productType == 1) {
            intent.setClass(activity, ComicInfoActivity.class);
            intent.putExtra("comic_id", bean.comic_id);
        } else if (productType == 2) {
            intent.setClass(activity, AudioInfoActivity.class);
            intent.putExtra("audio_id", bean.audio_id);
        } else {
            intent.setClass(activity, BookInfoActivity.class);
            intent.putExtra("book_id", bean.book_id);
        }
        activity.startActivity(intent);
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_book_comic_list_cover);
            name = view.findViewById(R.id.item_book_comic_list_name);
        }
    }
}
