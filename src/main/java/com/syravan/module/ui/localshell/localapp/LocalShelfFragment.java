/*
 * Shows the books stored on the local shelf in a list with a banner header, and lets the user open
 * a book or, after a long press, pick books and delete them. initView loads the shelf from
 * ObjectBox and builds the header holder and the adapter; initData then configures the banner
 * through that holder, so initView must run first. books and checkedBookList are handed to the
 * adapter, and the click handlers, refreshBtn and deleteRefarsh change them in place and then
 * notify the adapter. New books arrive on the main thread through the RefreshShelf event.
 */
package com.syravan.module.ui.localshell.localapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Constant;
import com.syravan.module.eventbus.RefreshBookSelf;
import com.syravan.module.eventbus.RefreshShelf;
import com.syravan.module.model.Book;
import com.syravan.module.ui.dialog.PublicDialog;
import com.syravan.module.ui.localshell.adapter.BookListAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地 书籍管理
 */
@SuppressLint("NonConstantResourceId")
public class LocalShelfFragment extends BaseFragment {
    @BindView(R.id.fragment_novel_cancel)
    TextView fragmentNovelCancle;
    @BindView(R.id.fragment_novel_all_choose)
    TextView fragment_novel_allchoose;
    @BindView(R.id.shelf_recyclerView)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelfBookDeleteBtn;
    @BindView(R.id.shelf_Book_delete_del)
    TextView mDeleteBtn;//删除按钮
    private BookListAdapter mAdapter;

    /**
     * Books ticked in delete mode. The adapter receives this same list instance, so the list is
     * cleared and refilled but never reassigned.
     */
    private final List<Book> checkedBookList = new ArrayList<>();
    List<Book> books;//书架上的书
    /**
     * True when the shelf was empty at initView time; it is passed to the adapter and is not
     * updated afterwards.
     */
    private boolean isAdd;
    private LocalShelfFragment.ViewHolder viewHolder;

    /**
     * Holds the views of the header that initView inflates; the holder binds itself in its
     * constructor.
     */
    public class ViewHolder {
        @BindView(R.id.local_shelf_banner)
        Banner banner;
        @BindView(R.id.fragment_head_addbook)
        TextView fragment_head_addbook;
        @BindView(R.id.fragment_head_addbook_layout)
        View fragment_head_addbook_layout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.fragment_head_addbook})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fragment_head_addbook:
                    // The host activity is cast to LoaclMainActivity, so the tap fails with a cast
                    // error if the fragment sits in any other activity.
                    if (!PublicDialog.isHasPermission(activity, true)) return;
                    ((LoaclMainActivity) activity).getActivity_main_Bookstore().performClick();
                    break;
            }
        }
    }

    @OnClick({R.id.fragment_novel_all_choose, R.id.fragment_novel_cancel, R.id.shelf_Book_delete_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_cancel:
                deleteRefarsh();
                break;
            case R.id.fragment_novel_all_choose:
                // Toggle: if every book is already checked, the selection is emptied; otherwise
                // all books are checked. With 3 books and 3 checked, the list ends empty; with 2
                // checked, it ends holding all 3.
                boolean isAll = checkedBookList.size() == books.size();
                checkedBookList.clear();
                if (!isAll) {
                    checkedBookList.addAll(books);
                }
                mAdapter.notifyDataSetChanged();
                refreshBtn();
                break;
            case R.id.shelf_Book_delete_del:
                // Deletes the checked books from the database, then drops them from the shared
                // books list before leaving delete mode. An empty selection does nothing.
                if (!checkedBookList.isEmpty()) {
                    ObjectBoxUtils.deletALLeData(checkedBookList, Book.class);
                    books.removeAll(checkedBookList);
                    deleteRefarsh();
                }
                break;
        }
    }

    /**
     * 刷新全选及删除按钮状态
     */
    public void refreshBtn() {
        // With 4 books, 4 checked shows the cancel-select-all label and 2 checked shows the
        // select-all label. An empty shelf with nothing checked also counts as all selected.
        int count = checkedBookList.size();
        if (count == books.size()) {
            fragment_novel_allchoose.setText(LanguageUtil.getString(activity, R.string.app_cancel_select_all));
        } else {
            fragment_novel_allchoose.setText(LanguageUtil.getString(activity, R.string.app_allchoose));
        }
        // With nothing checked, the delete button is greyed, made unclickable and shows a count of
        // 0. Any selection makes it clickable and red, and it shows the count.
        if (count == 0) {
            mDeleteBtn.setClickable(false);
            mDeleteBtn.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity, R.string.app_delete_plural), 0));
        } else {
            mDeleteBtn.setClickable(true);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity, R.string.app_delete_plural), count));
            mDeleteBtn.setTextColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            mDeleteBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
        }
    }

    /**
     * Leaves delete mode: it empties the selection, hides the delete bar and clears the adapter's
     * delete flag.
     */
    private void deleteRefarsh() {
        mAdapter.notifyDataSetChanged();
        checkedBookList.clear();
        shelfBookDeleteBtn.setVisibility(View.GONE);
        mAdapter.isDeleteButtonVisible = false;
    }

    private void startBanner(List<Book> list) {
        //设置Banner
        List<String> strings = new ArrayList<>();
        for (Book book : list) {
            strings.add(book.cover);
        }
        viewHolder.banner.setImages(strings);
        viewHolder.banner.setBannerAnimation(Transformer.Default);
        viewHolder.banner.start();
    }

    public void addBookFromFile(final Activity context, List<File> filesList) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBookRack(RefreshShelf refreshShelf) {
        viewHolder.fragment_head_addbook_layout.setVisibility(View.GONE);
        RefreshBookSelf refreshBookSelf = refreshShelf.refreshBookSelf;
        books.add(refreshBookSelf.Book);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int initContentView() {
        // Turns on event-bus use for this fragment; addBookRack is the subscriber that depends on
        // it.
        useEventBus = true;
        return R.layout.fragment_shelf;
    }

    @Override
    public void initData() {
        // viewHolder is created in initView, so that method must have run before this one. Banner
        // pages switch every 5000 ms.
        viewHolder.banner.setBannerStyle(0);
        viewHolder.banner.setDelayTime(5000);
        viewHolder.banner.setImageLoader(new ImageLoaderInterface() {

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Loads each banner path with Glide into the view the banner supplies, which must
                // be an ImageView.
                Glide.with(activity)
                        .load(path)
                        .into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return null;
            }
        });
        //设置Banner点击事件
        viewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void initView() {
        // Refresh and load-more are switched off because the whole shelf is read from the database
        // in one go.
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        publicRecycleview.setPadding(ImageUtil.dp2px(activity, 8), ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 8), 0);
        View headView = LayoutInflater.from(activity).inflate(R.layout.fragment_local_head_shelf_banner, null);
        viewHolder = new ViewHolder(headView);
        publicRecycleview.addHeaderView(headView);
        books = ObjectBoxUtils.getBookShelfData();
        // An empty shelf shows the add-book prompt with a stroked background; a shelf that already
        // has books hides the prompt.
        if (books.size() > 0) {//是否需要添加（增加逻辑）
            isAdd = false;
            viewHolder.fragment_head_addbook_layout.setVisibility(View.GONE);
        } else {
            isAdd = true;
            viewHolder.fragment_head_addbook.setBackground(MyShape.setMyshapeStroke(activity, 4, 1, ContextCompat.getColor(activity, R.color.black_3), 0));
            viewHolder.fragment_head_addbook_layout.setVisibility(View.VISIBLE);
        }

        setupRecyclerView(publicRecycleview, 1, 3);
        mAdapter = new BookListAdapter(activity, books, isAdd, checkedBookList, new SCOnItemClickListener<Book>() {
            @Override
            public void OnItemClickListener(int flag, int position, Book localBook) {
                // Without the permission, an item tap does nothing. Otherwise the adapter's delete
                // flag decides between opening the book and toggling its selection.
                if (!PublicDialog.isHasPermission(activity, true)) return;
                if (!mAdapter.isDeleteButtonVisible) {//普通模式下 删除按钮 没有显示
                    // If the book is missing from the database, a new record is stored. Its name
                    // is cut to at most 5 characters ("Abcdefg" becomes "Abcde", "Abc" stays), and
                    // its id combines Constant.LOCAL_BOOKID with the item's id. The detail screen
                    // then receives that record's id.
                    Book book = ObjectBoxUtils.getBook(localBook.book_id);
                    if (book == null) {
                        book = new Book();
                        book.name = localBook.name.substring(0, Math.min(5, localBook.name.length()));//名字最多5位;
                        book.book_id = Constant.LOCAL_BOOKID + localBook.book_id;
                        book.setCurrent_chapter_id(0L);//章节id
                        ObjectBoxUtils.addData(book, Book.class);
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, LocalStoreDetailActivity.class);
                    intent.putExtra("book_id", book.book_id);
                    startActivity(intent);
                } else {//删除模式下 删除按钮 显示
                    // Tapping a checked book unchecks it and tapping an unchecked one checks it;
                    // the button labels are then refreshed.
                    if (checkedBookList.contains(localBook)) {
                        checkedBookList.remove(localBook);
                    } else {
                        checkedBookList.add(localBook);
                    }
                    refreshBtn();
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Book localBook) {
                if (!PublicDialog.isHasPermission(activity, true)) return;
                // A long press switches the adapter into delete mode, shows the delete bar and
                // redraws the list.
                mAdapter.isDeleteButtonVisible = true;
                shelfBookDeleteBtn.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });
        publicRecycleview.setAdapter(mAdapter);
    }

    @Override
    public void initInfo(String json) {
    }
}
