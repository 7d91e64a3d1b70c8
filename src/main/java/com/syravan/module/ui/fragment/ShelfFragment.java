/*
 * Shows the bookshelf as a three-column grid of books read from the local ObjectBox store. After
 * login, the server's collected books are merged into that store before the grid is redrawn. Every
 * redraw goes through showLocal, which reloads bookList from the database, so what is shown always
 * matches the database. A tap opens the reader or the detail page. A long press enters delete
 * mode, where taps toggle checkedList and the bottom bar's labels track the selection; deleting
 * clears is_collect locally and asks ShelfOperationUtil to remove the ids from the server.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.LoginRefreshShelf;
import com.syravan.module.eventbus.RefreshShelf;
import com.syravan.module.eventbus.RefreshShelfCurrent;
import com.syravan.module.eventbus.ShelfBackupRefresh;
import com.syravan.module.eventbus.ShelfDeleteRefresh;
import com.syravan.module.eventbus.ToStore;
import com.syravan.module.model.Book;
import com.syravan.module.model.ShelfBookBeen;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.activity.BookInfoActivity;
import com.syravan.module.ui.read.manager.ChapterManager;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架：本地书架和服务器收藏合并显示，点击继续阅读，长按进入删除
 */
@SuppressLint("NonConstantResourceId")
public class ShelfFragment extends BaseFragment {

    public SCRecyclerView shelfRecyclerView;
    public LinearLayout shelfBookDeleteBtn;
    /**
     * Index 0 is the select-all label and index 1 the delete label; refreshDeleteButton writes
     * both, so the list needs at least two entries before any selection change.
     */
    public List<TextView> textViews;

    /**
     * 0 小说
     */
    private int productType;
    /**
     * Rows shown by the adapter; always reloaded from ObjectBox rather than patched, so server
     * merges and deletions appear only after showLocal.
     */
    private final List<Book> bookList = new ArrayList<>();
    /**
     * Books ticked in delete mode; membership is tested with contains and remove, so it relies on
     * Book.equals.
     */
    private final List<Book> checkedList = new ArrayList<>();
    private ShelfAdapter shelfAdapter;
    /**
     * Read by the adapter to decide whether check marks show and whether a tap toggles selection
     * or opens the book.
     */
    private boolean isDeleteMode;

    public ShelfFragment() {
    }

    public ShelfFragment(int productType, int position) {
        // productType is later passed to ShelfOperationUtil when books are removed.
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shelf;
    }

    @Override
    public void initView() {
        // Three books per row; pull-to-refresh and load-more are off because showLocal loads the
        // whole shelf at once.
        shelfRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        shelfRecyclerView.setPullRefreshEnabled(false);
        shelfRecyclerView.setLoadingMoreEnabled(false);
        shelfAdapter = new ShelfAdapter(bookList, activity);
        shelfRecyclerView.setAdapter(shelfAdapter);
        shelfBookDeleteBtn.setVisibility(View.GONE);
        onThemeChanged();
    }

    /**
     * 先显示本地书架，登录后再和服务器的收藏合并
     */
    @Override
    public void initData() {
        // initData can arrive before initView has created the adapter; returning early keeps
        // showLocal from touching a null adapter.
        if (shelfAdapter == null) {
            return;
        }
        // Local books appear at once; the collection request runs only for a signed-in user, and
        // its result is merged in initInfo.
        showLocal();
        if (UserUtils.isLogin(activity)) {
            HttpUtils.getInstance().sendRequestRequestParams(activity, Api.mBookCollectUrl, readerParams.generateParamsJson(), responseListener);
        }
    }

    private void showLocal() {
        // Clearing and reloading keeps bookList identical in order and content to
        // ObjectBoxUtils.getBookShelfData().
        bookList.clear();
        bookList.addAll(ObjectBoxUtils.getBookShelfData());
        shelfAdapter.notifyDataSetChanged();
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShelfBookBeen shelfBookBeen = gson.fromJson(json, ShelfBookBeen.class);
        // A server book missing locally is stored with is_collect 1. A local copy is re-saved only
        // if its flag was not already 1, so books already collected cause no write. For example,
        // with server books A and B, where A is a collected local book and B is absent, only B is
        // saved.
        if (shelfBookBeen.list != null) {
            List<Book> save = new ArrayList<>();
            for (Book book : shelfBookBeen.list) {
                Book local = ObjectBoxUtils.getBook(book.book_id);
                if (local == null) {
                    book.is_collect = 1;
                    save.add(book);
                } else if (local.is_collect != 1) {
                    local.is_collect = 1;
                    save.add(local);
                }
            }
            if (!save.isEmpty()) {
                ObjectBoxUtils.addData(save, Book.class);
            }
        }
        setHttp_flag(1);
        // Redraws from the database so the merged books appear.
        showLocal();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_all_choose:
                // Select-all toggles: if every book is already checked the selection empties,
                // otherwise it becomes all books; 5 of 5 checked becomes 0, and 3 of 5 becomes 5.
                if (checkedList.size() == bookList.size()) {
                    checkedList.clear();
                } else {
                    checkedList.clear();
                    checkedList.addAll(bookList);
                }
                refreshDeleteButton();
                shelfAdapter.notifyDataSetChanged();
                break;
            case R.id.shelf_Book_delete_del:
                deleteChecked();
                break;
            case R.id.fragment_novel_cancel:
                setDeleteMode(false);
                break;
        }
    }

    private void deleteChecked() {
        // With nothing ticked the tap does nothing and delete mode stays on.
        if (checkedList.isEmpty()) {
            return;
        }
        // Builds a comma-separated id string while clearing is_collect on each checked book; ids
        // 12, 40 and 7 become "12,40,7".
        StringBuilder ids = new StringBuilder();
        for (Book book : checkedList) {
            book.is_collect = 0;
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(book.book_id);
        }
        // The cleared flags are saved locally, as a separate copy of the list, before the server
        // removal is requested.
        ObjectBoxUtils.addData(new ArrayList<>(checkedList), Book.class);
        ShelfOperationUtil.removeBeanFromShelf(activity, productType, ids.toString(), null);
        setDeleteMode(false);
        // Redraws from the database after leaving delete mode.
        showLocal();
    }

    private void setDeleteMode(boolean isDeleteMode) {
        // Entering or leaving delete mode always starts with an empty selection, and the bottom
        // bar is visible only while deleting.
        this.isDeleteMode = isDeleteMode;
        checkedList.clear();
        shelfBookDeleteBtn.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
        refreshDeleteButton();
        shelfAdapter.notifyDataSetChanged();
        // 删除时隐藏底部的页签
        ToStore toStore = new ToStore(-1);
        // The mode is broadcast in a ToStore event through SHELF_DELETE_OPEN so the bottom tabs
        // can be hidden while deleting.
        toStore.SHELF_DELETE_OPEN = isDeleteMode;
        EventBus.getDefault().post(toStore);
    }

    private void refreshDeleteButton() {
        // The first label shows cancel-all only when every book is checked and the shelf is not
        // empty, so an empty shelf shows select-all. The delete label adds the count, so 3 ticked
        // gives 删除(3).
        textViews.get(0).setText(checkedList.size() == bookList.size() && !bookList.isEmpty() ? "取消全选" : "全选");
        textViews.get(1).setText(checkedList.isEmpty() ? "删除" : "删除(" + checkedList.size() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShelfDeleteRefresh refresh) {
        // Leaves delete mode only if it is on, so no needless ToStore event is posted.
        if (isDeleteMode) {
            setDeleteMode(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShelf refresh) {
        showLocal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshShelfCurrent refresh) {
        showLocal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(LoginRefreshShelf refresh) {
        // A login event runs the full initData so the server collection is merged too.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShelfBackupRefresh refresh) {
        showLocal();
    }

    public void onThemeChanged() {
        // Guards calls made before the views exist; initView calls this once its views are set up.
        if (shelfRecyclerView == null) {
            return;
        }
        shelfRecyclerView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        shelfBookDeleteBtn.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        shelfAdapter.notifyDataSetChanged();
    }

    class ShelfAdapter extends BaseRecAdapter<Book, ShelfAdapter.ViewHolder> {

        ShelfAdapter(List<Book> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_shelf_book));
        }

        @Override
        public void onHolder(ViewHolder holder, Book book, int position) {
            MyGlide.GlideImageNoSize(activity, book.cover, holder.cover);
            holder.name.setText(book.name);
            holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // The check mark is visible only in delete mode and reflects current membership in
            // checkedList.
            holder.check.setVisibility(isDeleteMode ? View.VISIBLE : View.GONE);
            holder.check.setImageResource(checkedList.contains(book) ? R.mipmap.book_checked : R.mipmap.book_unchecked);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In delete mode a tap toggles this book. Otherwise, is_read 1 opens the
                    // reader through ChapterManager, and any other value opens BookInfoActivity
                    // with the book_id extra.
                    if (isDeleteMode) {
                        if (checkedList.contains(book)) {
                            checkedList.remove(book);
                        } else {
                            checkedList.add(book);
                        }
                        refreshDeleteButton();
                        notifyDataSetChanged();
                    } else if (book.is_read == 1) {
                        ChapterManager.getInstance().openBook(activity, book);
                    } else {
                        Intent intent = new Intent(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", book.book_id);
                        activity.startActivity(intent);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Outside delete mode a long press enters it and pre-selects the pressed book;
                    // setDeleteMode clears the selection, so the add must come after it. Returning
                    // true consumes the press, so no click follows.
                    if (!isDeleteMode) {
                        setDeleteMode(true);
                        checkedList.add(book);
                        refreshDeleteButton();
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {
            ImageView cover;
            ImageView check;
            TextView name;

            ViewHolder(View view) {
                super(view);
                cover = view.findViewById(R.id.item_shelf_book_cover);
                check = view.findViewById(R.id.item_shelf_book_check);
                name = view.findViewById(R.id.item_shelf_book_name);
            }
        }
    }
}
