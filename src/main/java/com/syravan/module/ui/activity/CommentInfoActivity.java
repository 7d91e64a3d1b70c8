/*
 * Loads one comment thread from "user/comment-info" page by page, using the "type" and
 * "comment_id" extras read in initView. initInfo clears the list on the first page and appends
 * each page after it. On the last page it turns off load-more and points the adapter's
 * NoLinePosition at the final row.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.Comment;
import com.syravan.module.model.CommentItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.adapter.MyCommentAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 * One of the user's comments with its replies ("user/comment-info"), page by page. Extras: "type"
 * (product type) and "comment_id".
 */
@SuppressLint("NonConstantResourceId")
public class CommentInfoActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;

    private int type;
    private String comment_id;
    private List<Comment> commentList;
    private MyCommentAdapter commentAdapter;

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackButton = true;
        return R.layout.activity_comment_detail;
    }

    @Override
    public void initView() {
        titleView.setText("评论详情");
        type = intent.getIntExtra("type", 0);
        // Going through getExtras().get and String.valueOf turns a comment_id stored as either a
        // number or a string into text. getExtras must not be null here.
        comment_id = String.valueOf(intent.getExtras().get("comment_id"));
        commentList = new ArrayList<>();
        initRecyclerView(recyclerView, 1, 0);
        commentAdapter = new MyCommentAdapter(activity, commentList);
        recyclerView.setAdapter(commentAdapter, true);
        // Called here so the background color is set before any data arrives. commentAdapter must
        // already exist, because onThemeChanged uses it.
        onThemeChanged();
    }

    @Override
    public void initData() {
        // readerParams is inherited from BaseActivity and is filled again on every page request.
        readerParams.putExtraParams("type", type);
        readerParams.putExtraParams("comment_id", comment_id);
        readerParams.putExtraParams("page_num", currentPage);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/comment-info", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty response is ignored entirely: the list, the load-more state and NoLinePosition
        // keep their previous values.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CommentItem item = gson.fromJson(json, CommentItem.class);
        if (currentPage == 1) {
            commentList.clear();
            // Stays -1 while more pages may follow; it moves to the last row only when the final
            // page arrives.
            commentAdapter.NoLinePosition = -1;
            recyclerView.setLoadingMoreEnabled(true);
        }
        if (item.current_page <= item.total_page && item.list != null) {
            commentList.addAll(item.list);
        }
        // For example, page 3 of 3 sets NoLinePosition to size minus one and stops load-more. Page
        // 2 of 3 leaves both as page 1 set them.
        if (item.current_page >= item.total_page) {
            commentAdapter.NoLinePosition = commentList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        recyclerViewLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        commentAdapter.notifyDataSetChanged();
    }
}
