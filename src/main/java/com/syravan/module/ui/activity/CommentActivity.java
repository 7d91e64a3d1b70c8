/*
 * Shows the paged comment list for a work, or for one of its chapters, and posts new comments from
 * the bottom input box. initView reads the product type and ids from the intent. getIdKey and the
 * URL switches in initData and sendComment turn that type into a request key and an endpoint, so
 * the same three values drive both loading and posting. Each response reaches initInfo, which
 * replaces the list on page 1 and appends on later pages, using the currentPage inherited from
 * BaseActivity. A successful post resets to page 1, reloads, and broadcasts CommentRefresh over
 * EventBus.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.BookBottomTabRefresh;
import com.syravan.module.eventbus.CommentRefresh;
import com.syravan.module.model.Comment;
import com.syravan.module.model.CommentItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.CommentAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.ui.utils.MyToash;
import com.syravan.module.ui.view.EditTextMaxLength;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品或章节的评论列表，底部输入框发表评论
 */
@SuppressLint("NonConstantResourceId")
public class CommentActivity extends BaseActivity {

    public RelativeLayout layout;
    public ImageView backImg;
    public RelativeLayout recyclerViewLayout;
    public SCRecyclerView publicRecycleview;
    public LinearLayout noResultLayout;
    public TextView fragment_option_noresult_text;
    public RelativeLayout addCommentLayout;
    public EditTextMaxLength editText;

    /**
     * 0 小说，1 漫画，2 有声书
     */
    private int productType;
    /**
     * Id of the work, sent under the key chosen by getIdKey. It is 0 when the extra is missing.
     */
    private long currentId;
    /**
     * 0 means no chapter: "chapter_id" is then left out of both the list and post requests, and no
     * chapter count event is sent.
     */
    private long chapterId;
    /**
     * Final, so the adapter built in initView keeps this same list instance; initInfo only clears
     * it and appends to it.
     */
    private final List<Comment> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        titleView.setText("评论");
        productType = intent.getIntExtra("productType", 0);
        currentId = intent.getLongExtra("current_id", 0);
        chapterId = intent.getLongExtra("chapter_id", 0);
        initRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 0);
        commentAdapter = new CommentAdapter(activity, commentList);
        publicRecycleview.setAdapter(commentAdapter);
        fragment_option_noresult_text.setText("还没有评论，快来抢沙发吧");
        // The keyboard's send action and the send button both go through sendComment, so the empty
        // check and the login check live in one place. Returning true only for IME_ACTION_SEND
        // consumes that action and lets other editor actions fall through.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.activity_comment_list_add_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    /**
     * Maps productType to the id parameter name: 1 gives "comic_id", 2 gives "audio_id", and 0 or
     * any other value gives "book_id". It must match the URL switches in initData and sendComment,
     * which use the same cases.
     */
    private String getIdKey() {
        switch (productType) {
            case 1:
                return "comic_id";
            case 2:
                return "audio_id";
            default:
                return "book_id";
        }
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams(getIdKey(), currentId + "");
        if (chapterId != 0) {
            params.putExtraParams("chapter_id", chapterId + "");
        }
        params.putExtraParams("page_num", currentPage + "");
        String url;
        switch (productType) {
            case 1:
                url = Api.COMIC_comment_list;
                break;
            case 2:
                url = Api.AUDIO_CHAPTER_COMMENT_LIST;
                break;
            default:
                url = Api.mCommentListUrl;
                break;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty response is treated as an empty page rather than skipped, so page 1 still
        // clears the list and shows the empty view.
        CommentItem commentItem = TextUtils.isEmpty(json) ? null : gson.fromJson(json, CommentItem.class);
        // Only the first page replaces the list; later pages append. A reload after posting must
        // therefore set currentPage to 1 first.
        if (currentPage == 1) {
            commentList.clear();
        }
        if (commentItem != null && commentItem.list != null) {
            commentList.addAll(commentItem.list);
        }
        // Load-more stays on only while current_page is below total_page. For example, page 2 of 3
        // enables it, page 3 of 3 disables it, and a null item disables it.
        publicRecycleview.setLoadingMoreEnabled(commentItem != null && commentItem.current_page < commentItem.total_page);
        // Index of the last row: 12 comments give 11, and an empty list gives -1.
        commentAdapter.NoLinePosition = commentList.size() - 1;
        commentAdapter.notifyDataSetChanged();
        noResultLayout.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
        // 阅读页章末的评论数
        if (productType == 0 && chapterId != 0 && commentItem != null) {
            // total_count is posted as a string together with chapterId.
            EventBus.getDefault().post(new BookBottomTabRefresh(3, commentItem.total_count + "", chapterId));
        }
    }

    /**
     * 发表评论，需要登录
     */
    private void sendComment() {
        // The text is trimmed, so a box holding only spaces counts as empty and shows the error
        // toast.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToash.ToashError(activity, "请输入评论内容");
            return;
        }
        // Posting goes on only when LoginUtils.goToLogin returns true; otherwise the typed text
        // stays in the box.
        if (!LoginUtils.goToLogin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams(getIdKey(), currentId + "");
        if (chapterId != 0) {
            params.putExtraParams("chapter_id", chapterId + "");
        }
        params.putExtraParams("content", content);
        String url;
        switch (productType) {
            case 1:
                url = Api.COMIC_sendcomment;
                break;
            case 2:
                url = Api.AUDIO_CHAPTER_COMMENT_POST;
                break;
            default:
                url = Api.mCommentPostUrl;
                break;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, url, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, "评论成功");
                editText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                // Setting page 1 before initData makes initInfo clear and rebuild the list, so the
                // new comment replaces the stale pages.
                currentPage = 1;
                initData();
                EventBus.getDefault().post(new CommentRefresh(productType, currentId));
            }

            // On error nothing changes: the text stays in the box and the list is not reloaded.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    public void onThemeChanged() {
        // Re-applies the theme and title bar, recolors the background, then redraws the rows so
        // the adapter picks up the new colors.
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        commentAdapter.notifyDataSetChanged();
    }
}
