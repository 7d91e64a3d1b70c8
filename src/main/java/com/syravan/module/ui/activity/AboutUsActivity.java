/*
 * Shows the app version from the package, then fills a company line and a list of about rows from
 * a server request. Each row's action picks what a tap does: "url" opens its content in
 * WebViewActivity, and any other action copies the content.
 */
package com.syravan.module.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.model.AboutBean;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.utils.ScreenSizeUtils;
import com.syravan.module.utils.SystemUtil;
import com.syravan.module.utils.UserUtils;

/**
 * 关于我们：版本号、联系方式等，网址点击打开，其他内容点击复制
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * This container is emptied and refilled on each reply, so it holds only the rows of the
     * latest one.
     */
    private LinearLayout aboutLayout;
    private TextView companyTv;

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        titleView.setText("关于我们");
        aboutLayout = findViewById(R.id.activity_about_us_list);
        companyTv = findViewById(R.id.activity_about_us_company);
        TextView versionTv = findViewById(R.id.activity_about_us_version);
        // The version comes from the installed app, so it shows even before the request returns.
        versionTv.setText("版本 " + UserUtils.getAppVersionName(activity));
    }

    @Override
    public void initData() {
        // Only the common params are sent; the about request carries no extras.
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.aBoutUs, readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // An empty reply leaves whatever the page showed before.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        AboutBean aboutBean = gson.fromJson(json, AboutBean.class);
        companyTv.setText(aboutBean.getCompany());
        // Clearing first keeps a second reply from adding its rows under the old ones.
        aboutLayout.removeAllViews();
        // With no about list, the company is still set and the list stays empty.
        if (aboutBean.getAbout() == null) {
            return;
        }
        for (AboutBean.About about : aboutBean.getAbout()) {
            View view = layoutInflater.inflate(R.layout.item_about_us, aboutLayout, false);
            TextView title = view.findViewById(R.id.item_about_us_title);
            TextView content = view.findViewById(R.id.item_about_us_content);
            title.setText(about.getTitle());
            // The title color follows the current theme, while the content keeps the layout's
            // color.
            title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            content.setText(about.getContent());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact action "url" opens a page; null or any other value copies the
                    // text.
                    if ("url".equals(about.getAction())) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", about.getContent());
                        intent.putExtra("title", about.getTitle());
                        startActivity(intent);
                    } else {
                        ScreenSizeUtils.getInstance(activity).copy(activity, about.getContent(), true);
                    }
                }
            });
            aboutLayout.addView(view);
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is set again before the bar and background colors are read, so they pick up
        // the new theme.
        activity.setTheme(SystemUtil.getTheme(activity));
        updateTitleBar(activity);
        rootView.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
    }
}
