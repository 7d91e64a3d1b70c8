/*
 * Shows a FAQ screen with a banner image, a note, a question list and a button that opens
 * AnswerPagerActivity. initView sizes the banner and wires an adapter to faqList. initData posts
 * the "answer/faq" request, and initInfo parses the JSON reply into the banner, the note and the
 * list. The adapter holds the same faqList instance, so the list is refilled in place rather than
 * replaced. An AnswerRefresh event closes the screen, and onThemeChanged recolors the views for
 * the current theme.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.AnswerRefresh;
import com.syravan.module.model.AnswerFaqBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.AnswerFaqAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AnswerFaqActivity extends BaseActivity {
    @BindView(R.id.activity_answer_faq_layout) LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img) ImageView backImg;
    @BindView(R.id.activity_answer_faq_scrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.answer_faq_banner) ImageView imageView;
    @BindView(R.id.answer_faq_title) TextView title;
    @BindView(R.id.answer_faq_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.answer_faq_btn) TextView answerFapBtn;

    private AnswerFaqAdapter answerFaqAdapter;
    /**
     * Shared with answerFaqAdapter; reassigning it instead of clearing and refilling it would
     * leave the adapter showing a stale list.
     */
    private List<AnswerFaqBean.Faq> faqList;

    @Override
    public int initContentView() {
        hasBack = true;
        hasSubscribe = true;
        topArrTitle = R.string.Answer_title;
        return R.layout.activity_answer_faq;
    }

    @Override
    public void initView() {
        faqList = new ArrayList<>();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Keeps a 75:21 width-to-height ratio using integer division. For example, a 1080 px wide
        // screen gives 1080 * 21 / 75 = 302 px.
        params.height = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 21 / 75;
        imageView.setLayoutParams(params);

        // Two-color orange gradient background, with the radius given as 30 dp converted to
        // pixels.
        answerFapBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30), 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        answerFaqAdapter = new AnswerFaqAdapter(faqList, activity);
        recyclerView.setAdapter(answerFaqAdapter);

        initListener();
    }

    private void initListener() {
        // Each tap starts a new AnswerPagerActivity; this screen is not finished, so it stays
        // underneath.
        answerFapBtn.setOnClickListener(view -> activity.startActivity(new Intent(activity, AnswerPagerActivity.class)));
    }

    @Override
    public void initData() {
        reaPams = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.sendRequestRequestParams(activity, "answer/faq", reaPams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String response) {
        // An empty response leaves the banner, note and list as they were.
        if (!TextUtils.isEmpty(response)) {
            AnswerFaqBean answerFaqBean = gson.fromJson(response, AnswerFaqBean.class);
            Glide.with(activity).load(answerFaqBean.getBanner()).centerCrop().into(imageView);
            title.setText(answerFaqBean.getNote());

            // A missing or empty faq array keeps the previous items rather than clearing the list.
            if (answerFaqBean.getFaq() != null && !answerFaqBean.getFaq().isEmpty()) {
                faqList.clear();
                faqList.addAll(answerFaqBean.getFaq());
                answerFaqAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any posted AnswerRefresh event closes this screen; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh(AnswerRefresh answerRefresh) {
        finish();
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);

        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBarTitleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        nestedScrollView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));

        // Rebinds every row so the list is redrawn after the theme change.
        answerFaqAdapter.notifyDataSetChanged();
    }
}
