/*
 * Shows a comic's detail tab: its description, up to three comments from the first comment page,
 * and a list of recommended works. initView builds both lists and their adapters, then initData
 * sends two requests with the comic's id. The comment response is handled by an inline listener.
 * The recommend response goes through the inherited responseListener, and initInfo parses it. The
 * comic given to the constructor supplies the id for both requests, for the "more" button that
 * opens CommentActivity, and for matching CommentRefresh events, which rerun initData.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.constant.Api;
import com.syravan.module.eventbus.CommentRefresh;
import com.syravan.module.model.BaseLabelBean;
import com.syravan.module.model.Comic;
import com.syravan.module.model.Comment;
import com.syravan.module.model.CommentItem;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.activity.CommentActivity;
import com.syravan.module.ui.adapter.CommentAdapter;
import com.syravan.module.ui.adapter.PublicMainAdapter;
import com.syravan.module.ui.view.AutoTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画详情：简介（可展开）、评论、推荐
 */
@SuppressLint("NonConstantResourceId")
public class ComicInfoCommentFragment extends BaseFragment {

    /**
     * Nothing in this class assigns these public views; initView and setDesc use them as already
     * set.
     */
    public RecyclerView fragment_comment_rcy;
    public TextView descBtnTitle;
    public View desLayout;
    public AutoTextView descTv;
    public ImageView descBtn;
    public View space;
    public RecyclerView fragment_like_rcy;
    public FrameLayout list_ad_view_layout;

    private Comic comic;
    /**
     * Flipped by onCommentClick; setDesc reads it to choose the line cap and the arrow rotation,
     * and it starts false, so the description opens collapsed.
     */
    private boolean isOpenDesc;
    /**
     * Backs commentAdapter; it is cleared and refilled in place on every comment response, so the
     * adapter always holds the same list instance.
     */
    private final List<Comment> commentList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    /**
     * Backs likeAdapter and is refilled in place by initInfo for the same reason.
     */
    private final List<BaseLabelBean> labelList = new ArrayList<>();
    private PublicMainAdapter likeAdapter;

    public ComicInfoCommentFragment() {
    }

    public ComicInfoCommentFragment(Comic comic) {
        this.comic = comic;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_comic_info_comment;
    }

    @Override
    public void initView() {
        descBtnTitle.setText("简介");
        // Runs before the lists are set up, so the description shows collapsed to three lines from
        // the start.
        setDesc();
        fragment_comment_rcy.setLayoutManager(new LinearLayoutManager(activity));
        // Both lists turn off their own nested scrolling and use the same vertical
        // LinearLayoutManager setup.
        fragment_comment_rcy.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(activity, commentList);
        fragment_comment_rcy.setAdapter(commentAdapter);
        fragment_like_rcy.setLayoutManager(new LinearLayoutManager(activity));
        fragment_like_rcy.setNestedScrollingEnabled(false);
        likeAdapter = new PublicMainAdapter(labelList, 1, activity, false, false);
        fragment_like_rcy.setAdapter(likeAdapter);
        getView().findViewById(R.id.fragment_comic_info_comment_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommentActivity.class);
                // The id and productType 1 passed here are the same values refresh later matches
                // against.
                intent.putExtra("current_id", comic.comic_id);
                intent.putExtra("productType", 1);
                startActivity(intent);
            }
        });
    }

    private void setDesc() {
        descTv.setText(comic.description);
        // Integer.MAX_VALUE lifts the cap when expanded; collapsed shows at most 3 lines.
        descTv.setMaxLines(isOpenDesc ? Integer.MAX_VALUE : 3);
        // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
        descBtn.setRotation(isOpenDesc ? 180 : 0);
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comic.comic_id + "");
        // Only page 1 is ever requested; this tab shows a preview, not a paged list.
        params.putExtraParams("page_num", "1");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_comment_list, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Clearing comes before the empty check, so an empty response empties the shown
                // comments rather than keeping old ones.
                commentList.clear();
                if (!TextUtils.isEmpty(response)) {
                    CommentItem commentItem = gson.fromJson(response, CommentItem.class);
                    if (commentItem.list != null) {
                        // Keeps at most the first three: 5 comments give indexes 0 to 2, 2
                        // comments give both, and an empty list adds none.
                        commentList.addAll(commentItem.list.subList(0, Math.min(3, commentItem.list.size())));
                    }
                }
                // Set to the last shown index: 2 for three comments, 0 for one, -1 when nothing
                // was added.
                commentAdapter.NoLinePosition = commentList.size() - 1;
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
        ReaderParams recommendParams = new ReaderParams(activity);
        recommendParams.putExtraParams("comic_id", comic.comic_id + "");
        // This response is handled by the inherited responseListener, not an inline one, and ends
        // up in initInfo.
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.COMIC_recommend, recommendParams.generateParamsJson(), responseListener);
    }

    /**
     * 推荐的漫画
     */
    @Override
    public void initInfo(String json) {
        // Cleared first so an empty response leaves no earlier recommendations behind.
        labelList.clear();
        if (!TextUtils.isEmpty(json)) {
            try {
                // The "label" field holds a JSON array, and the TypeToken gives Gson the generic
                // List<BaseLabelBean> type to build it.
                List<BaseLabelBean> list = gson.fromJson(new JSONObject(json).getString("label"),
                        new TypeToken<List<BaseLabelBean>>() {
                        }.getType());
                if (list != null) {
                    labelList.addAll(list);
                }
            } catch (JSONException e) {
            }
        }
        likeAdapter.notifyDataSetChanged();
    }

    public void onCommentClick(View view) {
        switch (view.getId()) {
            // A tap on either the description layout or its arrow image flips the expanded state
            // and redraws through setDesc.
            case R.id.fragment_comic_info_des_layout:
            case R.id.fragment_comic_info_des_img:
                isOpenDesc = !isOpenDesc;
                setDesc();
                break;
        }
    }

    /**
     * Runs on the main thread and reloads only for comic events (productType 1) whose id equals
     * this comic's; a comment on another comic, or a novel with the same id, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CommentRefresh refresh) {
        if (refresh.productType == 1 && refresh.id == comic.comic_id) {
            initData();
        }
    }
}
