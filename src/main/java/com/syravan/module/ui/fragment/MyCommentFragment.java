/*
 * Shows the user's own comments for one content type as a paged list, with an empty state that
 * offers a login button when no user is signed in. initView creates the list and its adapter over
 * the same List instance. initData requests the current page from the endpoint chosen by
 * productType. initInfo parses a JSON page into that list and decides whether more pages can load.
 * A RefreshMine event of type 1 or 3 restarts from page 1, and tapping a row opens
 * CommentInfoActivity for that comment.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.Comment;
import com.syravan.module.model.MyCommentItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.CommentInfoActivity;
import com.syravan.module.ui.adapter.MyCommentAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginTypeJudge;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MyCommentFragment extends BaseFragment {

    /**
     * Shared with commentAdapter by reference: initInfo changes it in place and then notifies, so
     * it is never replaced after initView.
     */
    private List<Comment> commentList;
    private MyCommentAdapter commentAdapter;
    //产品类型（小说，漫画，听书）
    private int productType;
    @BindView(R.id.public_recycleview)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout layout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResult;
    @BindView(R.id.fragment_option_noresult_try)
    TextView goLogin;

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_readhistory;
    }

    /**
     * productType picks the endpoint in initData. A fragment the system recreates through the
     * no-argument constructor takes it back from its saved state in onCreate.
     */
    public MyCommentFragment(int productType) {
        super();
        this.productType = productType;
    }

    /**
     * Leaves productType at 0 until onCreate restores a saved value, so an instance made this way
     * and never restored loads the novel endpoint.
     */
    public MyCommentFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the constructor's value stands; only a recreated fragment
        // overwrites it.
        if (savedInstanceState != null) {
            productType = savedInstanceState.getInt("productType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("productType", productType);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void initData() {
        String string = "";
        if (productType == 0) {
            string = "user/comments";//小说的我的评论
        } else if (productType == 1) {
            string = "user/comic-comments";//漫画的我的评论
        } else if (productType == 2) {
            string = "user/audio-comment";//听书的我的评论
        }
        // A new ReaderParams is built on each call, so the request carries the page value current
        // at that moment.
        readerParams = new ReaderParams(activity);
        // page is sent as page_num. refresh resets it to 1 to reload from the start.
        readerParams.putExtraParams("page_num", page);
        HttpUtils.getInstance().sendRequestRequestParams(activity, string, readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        MyCommentItem item = gson.fromJson(json, MyCommentItem.class);
        // A page is added only while current_page is within total_page and it has items. Page 1
        // replaces the list and turns loading more back on; an empty page 1 clears it.
        if (page == 1 && item.list.isEmpty()) {
            commentList.clear();
        }
        // Example: with total_page 3, current_page 3 and five items, the items are appended here,
        // then the check below marks the last row and stops loading more.
        if (item.current_page <= item.total_page && !item.list.isEmpty()) {
            if (page == 1) {
                commentList.clear();
                // Resets the adapter's NoLinePosition, which the last-page branch below sets to
                // the final index.
                commentAdapter.NoLinePosition = -1;
                recyclerView.setLoadingMoreEnabled(true);
            }
            commentList.addAll(item.list);//加入新的数据
        }
        // Runs after the append, so size() - 1 is the index of the last comment now in the list.
        if (!commentList.isEmpty() && item.current_page >= item.total_page) {
            commentAdapter.NoLinePosition = commentList.size() - 1;
            recyclerView.setLoadingMoreEnabled(false);
        }
        // The empty state shows whether page 1 came back empty or no page has arrived yet; its
        // text depends on login state.
        if(commentList.isEmpty()){
            setNoResult(true);
        }else{
            setNoResult(false);
        }
        // A single full refresh covers the clear, the append and the NoLinePosition change
        // together.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Created before the adapter because the adapter is handed this same instance.
        commentList = new ArrayList<>();
        setupRecyclerView(recyclerView, 1, 0);
        goLogin.setText(LanguageUtil.getString(activity, R.string.app_login_now));
        goLogin.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.main_color)));
        commentAdapter = new MyCommentAdapter(activity, commentList);
        recyclerView.setAdapter(commentAdapter, true);

        // The empty state stays until initInfo receives a non-empty page.
        setNoResult(true);
        initListener();
    }

    private void initListener() {
        commentAdapter.setOnCommentListener(new MyCommentAdapter.OnCommentListener() {
            @Override
            public void onClick(Comment bean) {
                Intent intent = new Intent();
                // The product type is sent as "type" along with the comment id, so the detail
                // screen knows which kind of comment the id refers to.
                intent.putExtra("type",productType);
                intent.putExtra("comment_id", bean.comment_id);
                intent.setClass(activity, CommentInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setNoResult(boolean isShow) {
        if (isShow) {
            recyclerView.setVisibility(View.GONE);
            fragment_option_noresult.setVisibility(View.VISIBLE);
            // Only a signed-out user sees the login button; a signed-in user with no comments gets
            // just the no-comments text.
            if (!UserUtils.isLogin(activity)) {
                goLogin.setVisibility(View.VISIBLE);
                noResult.setText(LanguageUtil.getString(activity, R.string.app_comment_no_login));
            } else {
                goLogin.setVisibility(View.GONE);
                noResult.setText(LanguageUtil.getString(activity, R.string.app_no_pinglun));
            }
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /* 去登录
     */
    @OnClick(R.id.fragment_option_noresult_try)
    public void onClick(View view) {
        new LoginTypeJudge().gotoLogin(activity);
    }

    public void onThemeChanged() {
        // Both backgrounds take the current theme color; notifyDataSetChanged then rebinds every
        // visible row.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        fragment_option_noresult.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        commentAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine eventMessage) {
        // Other event types are ignored. Resetting page to 1 makes initInfo clear the list and
        // turn loading more back on.
        if (eventMessage.type == 1 || eventMessage.type == 3) {
            page = 1;
            initData();//刷新
        }
    }

}
