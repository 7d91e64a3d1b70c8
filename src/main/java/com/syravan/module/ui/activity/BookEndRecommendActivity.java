/*
 * Shown after the reader reaches the end of a book. It sends one request with the book's id and
 * fills a header (title, description, comment count) plus a guess-you-like list from the reply.
 * The header is a RecyclerView header, so it scrolls with the recommendations. Leaving the screen
 * always posts a BookEndRecommendRefresh on EventBus: the exit button posts (true, true), while
 * the title-bar back and the hardware back both post (false, false) through back().
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.BookEndRecommendRefresh;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.model.Book;
import com.syravan.module.model.BookEndRecommendBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 读完一本书：完结/更新中的提示、去评论、猜你喜欢
 */
public class BookEndRecommendActivity extends BaseActivity {

    /**
     * Taken from the "book" extra. Its book_id feeds the comment screen, the request and the
     * adapter, so the extra must be present.
     */
    private Book book;
    private SCRecyclerView recyclerView;
    private TextView titleTv;
    private TextView descTv;
    private TextView commentTv;
    /**
     * The adapter holds this same instance, so initInfo refills it in place and then notifies.
     */
    private final List<BaseLabelBean> list = new ArrayList<>();
    private PublicMainAdapter adapter;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_book_end_recommend;
    }

    @Override
    public void initView() {
        titleView.setText("读完了");
        book = (Book) intent.getSerializableExtra("book");
        recyclerView = findViewById(R.id.activity_book_end_recommend_recyclerView);
        initRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        // Refresh and load-more are both off because the screen shows only the single reply from
        // initData.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // The RecyclerView is passed as parent only so layout params resolve; attachToRoot is
        // false because addHeaderView attaches it.
        View headView = layoutInflater.inflate(R.layout.activity_book_end_recommend_head, recyclerView, false);
        titleTv = headView.findViewById(R.id.activity_book_end_recommend_title);
        descTv = headView.findViewById(R.id.activity_book_end_recommend_desc);
        commentTv = headView.findViewById(R.id.activity_book_end_recommend_comment);
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentIntent = new Intent(activity, CommentActivity.class);
                commentIntent.putExtra("current_id", book.book_id);
                // productType 0 is passed together with the book id as current_id.
                commentIntent.putExtra("productType", 0);
                startActivity(commentIntent);
            }
        });
        headView.findViewById(R.id.activity_book_end_recommend_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出阅读
                EventBus.getDefault().post(new BookEndRecommendRefresh(true, true));
                finish();
            }
        });
        recyclerView.addHeaderView(headView);
        adapter = new PublicMainAdapter(list, 0, activity, true, false);
        adapter.setBookEndBookId(book.book_id);
        recyclerView.setAdapter(adapter);
        // The title-bar back is routed through back(), so it posts the same event as the hardware
        // back key.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        // book_id is sent as a string, for example 42 becomes "42".
        params.putExtraParams("book_id", book.book_id + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.READ_END_RECOMMEND, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty reply leaves the header texts and the list as they were.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        BookEndRecommendBean bean = gson.fromJson(json, BookEndRecommendBean.class);
        titleTv.setText(bean.getTitle());
        descTv.setText(bean.getDesc());
        // For example, comment_num 12 shows 去评论（12）.
        commentTv.setText("去评论（" + bean.getComment_num() + "）");
        list.clear();
        // After clear, a null guess_like leaves the list empty, and the notify below shows no
        // recommendations.
        if (bean.getGuess_like() != null) {
            list.addAll(bean.getGuess_like());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回阅读页继续阅读
     */
    private void back() {
        EventBus.getDefault().post(new BookEndRecommendRefresh(false, false));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the key, so the default back handling does not close the
            // screen without posting the event.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Rebinds visible rows so the adapter can draw with the new theme.
        adapter.notifyDataSetChanged();
    }
}
