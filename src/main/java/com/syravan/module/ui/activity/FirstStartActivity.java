/*
 * Runs the first-launch flow in two panels. The user first picks a channel; that choice is saved
 * and sent with the recommendation request. The recommended books then appear in a grid, all of
 * them selected. initInfo fills both bookList and checkedList from the reply and switches panels,
 * while an empty reply or a request error goes straight to MainActivity. Tapping a book toggles it
 * in checkedList, and the confirm button saves the checked books locally, broadcasts a shelf
 * refresh and registers them with the server before opening MainActivity.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.FinaShActivity;
import com.syravan.module.eventbus.RefreshBookSelf;
import com.syravan.module.eventbus.RefreshShelf;
import com.syravan.module.model.Book;
import com.syravan.module.model.FirstNovelRecommend;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.utils.ShelfOperationUtil;
import com.syravan.module.utils.ObjectBoxUtils;
import com.syravan.module.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次安装后：选择男生/女生频道，再选几本书加入书架
 */
@SuppressLint("NonConstantResourceId")
public class FirstStartActivity extends BaseActivity {

    public FrameLayout layout;
    public ImageView chooseBoyImage;
    public ImageView chooseGirlImage;
    public GridView bookGridView;
    public TextView commit;
    /**
     * Indexed views: textViews 0 and 1 are the two panel captions, and linearLayouts 0 is the
     * channel panel while 1 is the book panel.
     */
    public List<TextView> textViews;
    public List<LinearLayout> linearLayouts;

    private final List<Book> bookList = new ArrayList<>();
    /**
     * Books to add to the shelf. It holds the same Book objects as bookList, so contains and
     * remove find them even by identity.
     */
    private final List<Book> checkedList = new ArrayList<>();
    private BookAdapter bookAdapter;

    @Override
    public int initContentView() {
        fullScreen = true;
        return R.layout.activity_first_start;
    }

    @Override
    public void initView() {
        textViews.get(0).setText("选择你的阅读偏好");
        textViews.get(1).setText("为你推荐，选择加入书架");
        // Starts on the channel panel; the book panel appears only once recommendations arrive.
        linearLayouts.get(0).setVisibility(View.VISIBLE);
        linearLayouts.get(1).setVisibility(View.GONE);
        bookAdapter = new BookAdapter();
        bookGridView.setAdapter(bookAdapter);
    }

    @Override
    public void initData() {
        // 启动页已交给本页，通知它关闭，返回时不再露出空白启动页
        EventBus.getDefault().post(new FinaShActivity());
    }

    @Override
    public void initInfo(String json) {
        // Both lists are cleared first, so a repeated reply replaces the earlier recommendations
        // instead of appending to them.
        bookList.clear();
        checkedList.clear();
        if (!TextUtils.isEmpty(json)) {
            FirstNovelRecommend recommend = gson.fromJson(json, FirstNovelRecommend.class);
            if (recommend.getBook() != null) {
                bookList.addAll(recommend.getBook());
                // Every recommended book starts selected, and the user deselects the ones to leave
                // out.
                checkedList.addAll(recommend.getBook());
            }
        }
        // No books, from an empty reply or a null book list, leaves nothing to choose, so the flow
        // ends at MainActivity.
        if (bookList.isEmpty()) {
            gotoMain();
            return;
        }
        bookAdapter.notifyDataSetChanged();
        linearLayouts.get(0).setVisibility(View.GONE);
        linearLayouts.get(1).setVisibility(View.VISIBLE);
    }

    @Override
    public void errorInfo(String error) {
        // A failed recommendation request also ends the flow instead of leaving the user on the
        // channel panel.
        gotoMain();
    }

    /**
     * 保存选择的频道，取推荐的书
     */
    private void chooseSex(int sex) {
        // Stores the same value under two keys: picking the second button stores 2 under both sex
        // and ChooseSex and sends channel_id 2.
        ShareUitls.putInt(activity, "sex", sex);
        ShareUitls.putInt(activity, "ChooseSex", sex);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("channel_id", sex + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.start_recommend, params.generateParamsJson(), responseListener);
    }

    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_home_viewpager_sex_boy:
                chooseSex(1);
                break;
            case R.id.activity_home_viewpager_sex_gril:
                chooseSex(2);
                break;
            case R.id.activity_first_viewpager_ok:
                // Confirm saves the checked books before leaving, while the next button below
                // leaves without saving.
                addShelf();
                gotoMain();
                break;
            case R.id.activity_home_viewpager_next:
                gotoMain();
                break;
        }
    }

    /**
     * 选中的书加入书架
     */
    private void addShelf() {
        // With nothing checked there is nothing to save or send, so confirm then only opens
        // MainActivity.
        if (checkedList.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (Book book : checkedList) {
            // Marks each book as collected before it is stored, so the local copy matches the
            // shelf; two books with ids 12 and 34 build the ids 12,34.
            book.is_collect = 1;
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(book.book_id);
        }
        ObjectBoxUtils.addData(checkedList, Book.class);
        // Posts a copy of the list, so later changes to checkedList do not reach subscribers.
        EventBus.getDefault().post(new RefreshShelf(0, new RefreshBookSelf(new ArrayList<>(checkedList))));
        ShelfOperationUtil.addBeanIntoShelf(activity, 0, ids.toString(), false, false, null);
    }

    private void gotoMain() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("isDefaultOpen", true);
        startActivity(mainIntent);
        // Finishing here means that going back from MainActivity does not return to the
        // first-launch flow.
        finish();
    }

    private class BookAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bookList.size();
        }

        @Override
        public Object getItem(int position) {
            return bookList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_first_start_book, parent, false);
            }
            Book book = bookList.get(position);
            ImageView cover = convertView.findViewById(R.id.item_first_start_book_cover);
            ImageView check = convertView.findViewById(R.id.item_first_start_book_check);
            TextView name = convertView.findViewById(R.id.item_first_start_book_name);
            MyGlide.GlideImageNoSize(activity, book.cover, cover);
            name.setText(book.name);
            // The check mark is read from checkedList on every bind, so notifyDataSetChanged after
            // a toggle redraws it.
            check.setImageResource(checkedList.contains(book) ? R.mipmap.book_checked : R.mipmap.book_unchecked);
            // The listener is replaced on every bind and captures the book at this position, so a
            // recycled view toggles the book it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedList.contains(book)) {
                        checkedList.remove(book);
                    } else {
                        checkedList.add(book);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
