/*
 * Shows a titled announcement whose lines come from the intent's content string list, one TextView
 * for each line. onThemeChanged reapplies theme colors to the bar, the background and the back
 * icon, then rebuilds the lines so their text color follows the new theme.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AnnounceActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_announce_layout)
    LinearLayout layout;
    @BindView(R.id.activity_announce_content)
    LinearLayout contentLayout;

    private List<String> contentList;

    @Override
    public void onThemeChanged() {
        // The theme and status bar style are applied before the colors below are read from
        // ColorsUtil.
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyStatusBarStyle(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        rootView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        // contentList may be null here, because initView replaces it with the intent extra, which
        // can be absent.
        if (contentList != null && !contentList.isEmpty()) {
            setContent();
        }
    }

    @Override
    public int initContentView() {
        showToolbar = true;
        showStatusBar = true;
        return R.layout.activity_announce;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        contentList = new ArrayList<>();
        // Without a title extra, the toolbar keeps its default title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        contentList = getIntent().getStringArrayListExtra("content");
        // With no content extra, or an empty one, no lines are added.
        if (contentList == null || contentList.isEmpty()) {
            return;
        }
        setContent();
    }

    @SuppressLint("SetTextI18n")
    private void setContent() {

        // Clears old lines first, so calling this again from onThemeChanged rebuilds the lines and
        // does not duplicate them.
        contentLayout.removeAllViews();
        for (String item : contentList) {
            TextView tv = new TextView(this);
            tv.setText(item);
            // The text size is given in dip, so it scales with screen density and ignores the font
            // scale setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            tv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 3 dp margin, converted to pixels, is set on every side of each line.
            int marginPx3 = ImageUtil.dp2px(activity, 3.0f);
            params.bottomMargin = marginPx3;
            params.rightMargin = marginPx3;
            params.leftMargin = marginPx3;
            params.topMargin = marginPx3;
            contentLayout.addView(tv, params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {
    }
}
