/*
 * Shows the help FAQ as one flat list of category names, each followed by its questions, and opens
 * the feedback screens. initData requests the FAQ. initInfo flattens each category into its name
 * followed by its questions. AnswerAdapter renders Strings as headers and beans as questions whose
 * answers toggle on tap. Each bean's isClick holds its open or closed state, so the state survives
 * scrolling but is reset to closed whenever initInfo runs.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.FeedBackAnswerBean;
import com.syravan.module.model.FeedBackAnswerListBean;
import com.syravan.module.model.FeedBackAnswerNameBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.LoginUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈：常见问题（点问题展开答案），去反馈，我的反馈
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackActivity extends BaseActivity {

    public LinearLayout layout;
    public ImageView backImg;
    public LinearLayout headLayout;
    public View headLine;
    public ListView listView;
    public List<TextView> textViews;

    // 分类名（String）和问题（FeedBackAnswerListBean）
    private final List<Object> rows = new ArrayList<>();
    private AnswerAdapter answerAdapter;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        titleView.setText("帮助与反馈");
        answerAdapter = new AnswerAdapter();
        listView.setAdapter(answerAdapter);
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.FaceBcakAnswer, readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        FeedBackAnswerBean answerBean = gson.fromJson(json, FeedBackAnswerBean.class);
        // Rebuilt from scratch on each response. For example, two categories of three questions
        // each give eight rows, with a header first in each group.
        rows.clear();
        if (answerBean.help_list != null) {
            for (FeedBackAnswerNameBean nameBean : answerBean.help_list) {
                // The name is added even when the category's list is null, so a category can
                // appear as a header with no questions under it.
                rows.add(nameBean.name);
                if (nameBean.list != null) {
                    for (FeedBackAnswerListBean listBean : nameBean.list) {
                        // isClick 为 true 表示答案收起
                        listBean.isClick = true;
                        rows.add(listBean);
                    }
                }
            }
        }
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Both screens need login: each activity starts only when LoginUtils.goToLogin returns true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_yijian_feedback_layout:
                if (LoginUtils.goToLogin(activity)) {
                    startActivity(new Intent(activity, FeedBackPostActivity.class));
                }
                break;
            case R.id.activity_my_feed_back_layout:
                if (LoginUtils.goToLogin(activity)) {
                    startActivity(new Intent(activity, FeedBackListActivity.class));
                }
                break;
        }
    }

    private class AnswerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, because rows has no stable keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled across both row kinds, so every call sets the text, color, answer
            // visibility and click listener, not just the call that inflates.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_feed_back_answer, parent, false);
            }
            TextView title = convertView.findViewById(R.id.item_feed_back_answer_title);
            TextView answer = convertView.findViewById(R.id.item_feed_back_answer_content);
            Object row = rows.get(position);
            if (row instanceof String) {
                title.setText((String) row);
                title.setTextColor(ColorsUtil.getAlphaColor(0.6f, ColorsUtil.getFontWhiteOrBlackColor(activity)));
                answer.setVisibility(View.GONE);
                // Clearing the listener stops a recycled question view from letting a header row
                // toggle an old bean.
                convertView.setOnClickListener(null);
            } else {
                // This cast relies on rows holding only Strings and FeedBackAnswerListBean, as
                // initInfo builds it.
                FeedBackAnswerListBean bean = (FeedBackAnswerListBean) row;
                title.setText(bean.title);
                title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                answer.setText(bean.answer);
                answer.setVisibility(bean.isClick ? View.GONE : View.VISIBLE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips only this bean and redraws the list; the other questions keep
                        // their state.
                        bean.isClick = !bean.isClick;
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        answerAdapter.notifyDataSetChanged();
    }
}
