/*
 * Loads "welfare/center" and spreads the reply over the header (title and gold remaining), the
 * task group list and a grid of promoted apps. The sign-in section is a child SignCenterFragment
 * placed in its own container during initView. It is recoloured together with the rest in
 * onThemeChanged once it is attached. A tap on an installed app opens it and reports it through
 * "welfare/finish-welfare", which reloads the centre. RefreshMine and AnswerRefresh events also
 * trigger a full reload.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.eventbus.AnswerRefresh;
import com.syravan.module.eventbus.RefreshMine;
import com.syravan.module.model.WelfareApp;
import com.syravan.module.model.WelfareBean;
import com.syravan.module.model.WelfareTasksBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.adapter.OpenAppAdapter;
import com.syravan.module.ui.adapter.WelfareTopAdapter;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.view.screcyclerview.SCOnItemClickListener;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 福利中心
 * Main-screen tab of rewards: the user's gold, the sign-in centre (SignCenterFragment), the task
 * groups of "welfare/center" (each task opens its page through WelfareTaskListBean.goTask) and the
 * promoted apps.
 */
@SuppressLint("NonConstantResourceId")
public class WelfareCenterFragment extends BaseFragment {

    @BindView(R.id.fragment_welfare_head_layout)
    LinearLayout headLayout;
    @BindView(R.id.fragment_welfare_title)
    TextView titleView;
    @BindView(R.id.fragment_welfare_gold)
    TextView goldView;
    @BindView(R.id.fragment_welfare_gold_title)
    TextView goldTitleView;
    @BindView(R.id.fragment_welfare_sign_container)
    FrameLayout signContainer;
    @BindView(R.id.fragment_welfare_task_recyclerView)
    RecyclerView taskRecyclerView;
    @BindView(R.id.fragment_welfare_app_title)
    TextView appTitleView;
    @BindView(R.id.fragment_welfare_app_grid)
    GridView appGridView;

    /**
     * Whether the status bar over this tab uses dark text.
     */
    public boolean isDark = true;

    private List<WelfareTasksBean> tasksList;
    private WelfareTopAdapter welfareTopAdapter;
    private List<WelfareApp> appList;
    private OpenAppAdapter openAppAdapter;
    private SignCenterFragment signCenterFragment;

    @Override
    public int initContentView() {
        return R.layout.fragment_welfare_center;
    }

    @Override
    public void initView() {
        // The header sits under the status bar: the notch height is used when known, and 20dp
        // otherwise.
        headLayout.setPadding(0, notchHeight != 0 ? notchHeight : ImageUtil.dp2px(activity, 20), 0, 0);
        tasksList = new ArrayList<>();
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Turned off so the task list scrolls with the page rather than on its own.
        taskRecyclerView.setNestedScrollingEnabled(false);
        welfareTopAdapter = new WelfareTopAdapter(tasksList, activity);
        taskRecyclerView.setAdapter(welfareTopAdapter);
        appList = new ArrayList<>();
        openAppAdapter = new OpenAppAdapter(activity, appList, new SCOnItemClickListener<WelfareApp>() {
            @Override
            public void OnItemClickListener(int flag, int position, WelfareApp app) {
                openApp(app);
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, WelfareApp app) {
            }
        });
        appGridView.setAdapter(openAppAdapter);
        signCenterFragment = new SignCenterFragment();
        // commitAllowingStateLoss does not add the child at once. This is why onThemeChanged
        // checks isAdded before calling it.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_welfare_sign_container, signCenterFragment)
                .commitAllowingStateLoss();
        onThemeChanged();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/center", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        WelfareBean welfareBean = gson.fromJson(json, WelfareBean.class);
        // Without a user block the title and gold keep their previous text.
        if (welfareBean.user != null) {
            titleView.setText(welfareBean.user.title);
            goldView.setText(welfareBean.user.goldRemain);
        }
        tasksList.clear();
        if (welfareBean.tasks != null) {
            tasksList.addAll(welfareBean.tasks);
        }
        welfareTopAdapter.notifyDataSetChanged();
        appList.clear();
        if (welfareBean.welfare != null) {
            appList.addAll(welfareBean.welfare);
        }
        // The app section's title and grid are hidden together when there are no apps.
        appTitleView.setVisibility(appList.isEmpty() ? View.GONE : View.VISIBLE);
        appGridView.setVisibility(appList.isEmpty() ? View.GONE : View.VISIBLE);
        openAppAdapter.notifyDataSetChanged();
    }

    /**
     * An installed app is opened and its task reported ("welfare/finish-welfare"), after which the
     * centre is loaded again; otherwise its download page is opened.
     */
    private void openApp(WelfareApp app) {
        // A launch intent is looked up only for a non-empty package name. A null result means the
        // app is not installed or cannot be launched.
        Intent launch = TextUtils.isEmpty(app.getPackage_name()) ? null
                : activity.getPackageManager().getLaunchIntentForPackage(app.getPackage_name());
        if (launch != null) {
            startActivity(launch);
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("id", app.getId());
            // Only a successful report reloads the centre. Errors are ignored, and the app has
            // already been opened either way.
            HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/finish-welfare", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    initData();
                }

                @Override
                public void onErrorResponse(String error) {
                }
            });
        } else if (!TextUtils.isEmpty(app.getUrl())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
        }
    }

    public void onThemeChanged() {
        headLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        goldTitleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        appTitleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        isDark = !SystemUtil.isAppDarkMode(activity);
        welfareTopAdapter.notifyDataSetChanged();
        // Skipped until the child transaction has attached the sign-in fragment.
        if (signCenterFragment != null && signCenterFragment.isAdded()) {
            signCenterFragment.onThemeChanged();
        }
    }

    /**
     * Any RefreshMine type reloads the centre.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AnswerRefresh answerRefresh) {
        initData();
    }
}
