/*
 * Runs a multiple-choice quiz. initData posts "answer/paper", and initInfo loads the questions
 * into a list shared with AnswerPagerAdapter, resetting every choice to -1, which means
 * unanswered. Each choice reported by the adapter re-checks whether every question has an answer,
 * and that enables or disables the confirm button. Pressing confirm switches the adapter into
 * confirm mode. Only when every chosen index matches the question's correct index does it post
 * "answer/award" and show the returned reward in a dialog. count records confirm presses so that
 * the disabled button asks the user to modify answers after an attempt.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.model.AnswerPagerBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.AnswerPagerAdapter;
import com.syravan.module.ui.dialog.AnswerRedPacketsDialogFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.LanguageUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class AnswerPagerActivity extends BaseActivity {
    @BindView(R.id.activity_answer_pager) LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img) ImageView backImg;
    @BindView(R.id.answer_pager_note) TextView notes;
    @BindView(R.id.answer_pager_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.answer_pager_confirm_btn) TextView answerConfirmBtn;

    private AnswerPagerAdapter answerPagerAdapter;
    /**
     * The same list instance the adapter renders; it is cleared and refilled, never reassigned.
     */
    private List<AnswerPagerBean.Question> questionList;

    /**
     * Number of confirm presses since the screen opened or the theme last changed; it is only
     * compared against zero.
     */
    private int count;

    @Override
    public int initContentView() {
        hasBack = true;
        hasSubscribe = true;
        topArrTitle = R.string.Answer_title;
        return R.layout.activity_answer_pager;
    }

    @Override
    public void initView() {
        // The button starts disabled with the choose-all prompt, since count is still 0.
        setConfirmUI(false);

        questionList = new ArrayList<>();
        answerPagerAdapter = new AnswerPagerAdapter(questionList, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(answerPagerAdapter);

        // The reported position is unused; every choice rescans the whole list to decide the
        // button state.
        answerPagerAdapter.setOnChooseListener(position -> setConfirmUI(isChooseAll(false)));
    }

    @Override
    public void initData() {
        reaPams = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.sendRequestRequestParams(activity, "answer/paper", reaPams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String response) {
        if (!TextUtils.isEmpty(response)) {
            AnswerPagerBean answerPagerBean = gson.fromJson(response, AnswerPagerBean.class);
            notes.setText(answerPagerBean.getNote());

            if(answerPagerBean.getChoice_question() != null && !answerPagerBean.getChoice_question().isEmpty()) {
                questionList.clear();
                questionList.addAll(answerPagerBean.getChoice_question());
                for (AnswerPagerBean.Question q : questionList) {
                    // Setting -1 marks every question unanswered, whatever chooseIndex the parsed
                    // bean carried.
                    q.setChooseIndex(-1);
                }
                answerPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {}

    @OnClick({R.id.answer_pager_confirm_btn})
    public void onPagerClick(View view) {
        // Incremented on every press, so later calls to setConfirmUI(false) show the modify-all
        // text instead of the choose-all text.
        count++;

        answerPagerAdapter.setConfirm(true);
        answerPagerAdapter.notifyDataSetChanged();

        // The award is requested only when every question is right; a partial score just leaves
        // the adapter in confirm mode.
        if (isChooseAll(true)) {
            getAward();
        }
    }

    private void getAward() {
        reaPams = new ReaderParams(activity);
        HttpUtils httpUtils = HttpUtils.getInstance();
        httpUtils.sendRequestRequestParams(activity, "answer/award", reaPams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if(!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing reward or unit key falls back to an empty string, so the
                        // dialog still opens.
                        String money = jsonObject.has("reward") ? jsonObject.getString("reward") : "";
                        String unit = jsonObject.has("unit") ? jsonObject.getString("unit") : "";
                        AnswerRedPacketsDialogFragment content = new AnswerRedPacketsDialogFragment(activity, money, unit);
                        content.show(getSupportFragmentManager(), "AnswerRedPacketsDialogFragment");
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onErrorResponse(String response) {}
        });
    }

    /**
     * When isJudge is true, counts the questions whose chosen index equals getR_a(); when false,
     * counts the answered ones (index not -1). Returns true only if the count equals the list
     * size. For example, choices 0, 2 and -1 on three questions give 2 answered, so the result is
     * false. An empty list yields true, since 0 == 0.
     */
    private boolean isChooseAll(boolean isJudge) {
        int i = 0;
        for (AnswerPagerBean.Question q : questionList) {
            if (isJudge) {
                if (q.getChooseIndex() == q.getR_a()) {
                    i++;
                }
            } else {
                if (q.getChooseIndex() != -1) {
                    i++;
                }
            }
        }
        return i == questionList.size();
    }

    private void setConfirmUI(boolean join) {
        if(!join) {
            answerConfirmBtn.setEnabled(false);
            answerConfirmBtn.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getComfitBgColor(activity)));
            answerConfirmBtn.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
            // A count above zero means confirm was pressed before, so the prompt asks the user to
            // modify answers rather than choose them.
            if (count > 0) {
                answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_modify_all));
            } else {
                answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_choose_all));
            }
        } else {
            answerConfirmBtn.setEnabled(true);
            answerConfirmBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30), 0));
            answerConfirmBtn.setTextColor(ContextCompat.getColor(activity, R.color.white));
            answerConfirmBtn.setText(LanguageUtil.getString(activity, R.string.Answer_now));
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);

        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBarTitleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        // A theme change resets the attempt count and leaves confirm mode, keeping the current
        // choices and recomputing the button state.
        count = 0;
        setConfirmUI(isChooseAll(false));
        answerPagerAdapter.setConfirm(false);
        answerPagerAdapter.notifyDataSetChanged();
    }
}
