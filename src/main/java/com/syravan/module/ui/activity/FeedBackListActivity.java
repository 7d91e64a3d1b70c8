/*
 * Lists the user's submitted feedback a page at a time, each entry showing its text, time, any
 * reply and a row of thumbnail images. initData sends the page number from BaseActivity's
 * currentPage. initInfo parses the "list" array with Gson and the paging fields with JSONObject,
 * then sets load-more and the empty view. Tapping a thumbnail opens LookBigImageActivity with all
 * of that entry's images and the tapped index.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.base.BaseRecAdapter;
import com.syravan.module.base.BaseRecViewHolder;
import com.syravan.module.constant.Api;
import com.syravan.module.model.AnswerFeedBackListBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyGlide;
import com.syravan.module.ui.view.screcyclerview.SCRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈：提交过的反馈和回复
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackListActivity extends BaseActivity {

    public ImageView backImg;
    public RelativeLayout recyclerViewLayout;
    public SCRecyclerView activityMyFeedBack;
    public LinearLayout noResultLayout;
    public TextView noResultLayoutText;

    /**
     * Shared with FeedBackAdapter through its constructor; initInfo changes it in place.
     */
    private final List<AnswerFeedBackListBean> list = new ArrayList<>();
    private FeedBackAdapter adapter;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void initView() {
        titleView.setText("我的反馈");
        initRecyclerView(activityMyFeedBack, RecyclerView.VERTICAL, 0);
        adapter = new FeedBackAdapter(list, activity);
        activityMyFeedBack.setAdapter(adapter);
        noResultLayoutText.setText("暂无反馈");
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("page_num", currentPage + "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.AnswerFaceBcakList, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Cleared before parsing, so a first page that is empty or fails to parse still ends with
        // an empty list and the no-result view.
        if (currentPage == 1) {
            list.clear();
        }
        // Stays false unless parsing gets through, so an empty or unparsable response turns
        // load-more off.
        boolean hasMore = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when "list" is absent, which skips both the
                // append and the hasMore update.
                List<AnswerFeedBackListBean> page = gson.fromJson(jsonObject.getString("list"),
                        new TypeToken<List<AnswerFeedBackListBean>>() {
                        }.getType());
                if (page != null) {
                    list.addAll(page);
                }
                // optInt returns 0 for missing keys, so missing paging fields give 0 < 0 and
                // disable load-more. Page 1 of 2 keeps it on.
                hasMore = jsonObject.optInt("current_page") < jsonObject.optInt("total_page");
            } catch (JSONException e) {
            }
        }
        activityMyFeedBack.setLoadingMoreEnabled(hasMore);
        adapter.notifyDataSetChanged();
        noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class FeedBackAdapter extends BaseRecAdapter<AnswerFeedBackListBean, FeedBackAdapter.ViewHolder> {

        FeedBackAdapter(List<AnswerFeedBackListBean> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_feed_back_list));
        }

        @Override
        public void onHolder(ViewHolder holder, AnswerFeedBackListBean bean, int position) {
            holder.content.setText(bean.getContent());
            holder.content.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            holder.time.setText(bean.getCreated_at());
            // The reply is hidden when empty or null, but its text is still set on every call.
            holder.reply.setVisibility(TextUtils.isEmpty(bean.getReply()) ? View.GONE : View.VISIBLE);
            holder.reply.setText("回复：" + bean.getReply());
            // Holders are recycled, so the previous entry's thumbnails are removed before this
            // entry's are added.
            holder.images.removeAllViews();
            if (bean.getImages() != null) {
                for (int i = 0; i < bean.getImages().size(); i++) {
                    ImageView imageView = new ImageView(activity);
                    // Thumbnails are 70dp squares with an 8dp right gap, converted to pixels for
                    // the device.
                    int size = ImageUtil.dp2px(activity, 70);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.rightMargin = ImageUtil.dp2px(activity, 8);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    MyGlide.GlideImageNoSize(activity, bean.getImages().get(i), imageView);
                    // Copied into a final local so each listener keeps its own index.
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, LookBigImageActivity.class);
                            // A new ArrayList is passed because putStringArrayListExtra takes an
                            // ArrayList. All the images go along, so the viewer can start from the
                            // tapped one.
                            intent.putStringArrayListExtra("imgList", new ArrayList<>(bean.getImages()));
                            intent.putExtra("position", index);
                            activity.startActivity(intent);
                        }
                    });
                    holder.images.addView(imageView, params);
                }
            }
        }

        class ViewHolder extends BaseRecViewHolder {
            TextView content;
            TextView time;
            TextView reply;
            LinearLayout images;

            ViewHolder(View view) {
                super(view);
                content = view.findViewById(R.id.item_feed_back_list_content);
                time = view.findViewById(R.id.item_feed_back_list_time);
                reply = view.findViewById(R.id.item_feed_back_list_reply);
                images = view.findViewById(R.id.item_feed_back_list_images);
            }
        }
    }
}
