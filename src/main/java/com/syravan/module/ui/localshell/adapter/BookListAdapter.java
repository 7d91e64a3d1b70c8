/*
 * Shows Books in a grid of cover, name and check cells. The caller owns the selection: it flips
 * isDeleteButtonVisible and edits checkedBookList, and this adapter only reads both when binding.
 * A tap goes to the listener first. In delete mode the cell is then rebound, so a selection change
 * made by the listener shows at once.
 */
package com.syravan.module.ui.localshell.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.model.Book;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

/**
 * 本地书架：封面和书名，删除模式下显示选中状态。点击和长按交给调用方。
 */
public class BookListAdapter extends BaseRecAdapter<Book, BookListAdapter.ViewHolder> {
    /**
     * 删除模式
     */
    public boolean isDeleteButtonVisible;
    /**
     * Held by reference, not copied, so the caller's later edits show on the next bind; contains
     * compares with Book.equals.
     */
    private final List<Book> checkedBookList;
    private final SCOnItemClickListener<Book> onItemClickListener;

    /**
     * @param isAdd true when the shelf was empty; the add-book prompt is then the page header's,
     *              so the grid itself stays the same
     */
    public BookListAdapter(Activity activity, List<Book> list, boolean isAdd, List<Book> checkedBookList, SCOnItemClickListener<Book> onItemClickListener) {
        super(list, activity);
        this.checkedBookList = checkedBookList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_local_shelf_book));
    }

    @Override
    public void onHolder(ViewHolder holder, final Book book, final int position) {
        MyGlide.GlideImageNoSize(activity, book.cover, holder.cover);
        holder.name.setText(book.name);
        // The text colour is read on every bind, so a theme change shows as cells are rebound.
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if (isDeleteButtonVisible) {
            holder.check.setVisibility(View.VISIBLE);
            // Example: a book in checkedBookList gets book_checked, and any other book gets
            // book_unchecked.
            holder.check.setImageResource(checkedBookList.contains(book) ? R.mipmap.book_checked : R.mipmap.book_unchecked);
        } else {
            holder.check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tap and long press send flag 0 with the position and book captured at bind
                // time.
                onItemClickListener.OnItemClickListener(0, position, book);
                if (isDeleteButtonVisible) {
                    // The holder's current adapter position is used for the rebind, so only this
                    // cell is redrawn.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.OnItemLongClickListener(0, position, book);
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    public static class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        ImageView check;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_local_shelf_book_cover);
            check = view.findViewById(R.id.item_local_shelf_book_check);
            name = view.findViewById(R.id.item_local_shelf_book_name);
        }
    }
}
