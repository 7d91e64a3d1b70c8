/*
 * Hosts MarketFragment as a child inside its container and themes the title bar. This fragment
 * loads no data itself, so initData and initInfo are left empty.
 */
package com.syravan.module.ui.fragment;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseFragment;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;

/**
 * 商城
 * Main-screen tab of the shop: a title bar over MarketFragment (banner and goods by category).
 * pageType 2 is the main-screen tab, which leaves room for the status bar.
 */
@SuppressLint("NonConstantResourceId")
public class Public_market_fragment extends BaseFragment {

    @BindView(R.id.fragment_public_market_top)
    RelativeLayout topBar;
    @BindView(R.id.fragment_public_market_title)
    TextView title;
    @BindView(R.id.fragment_public_market_container)
    FrameLayout container;

    /**
     * pageType is 0 when the no-argument constructor is used; only 2 changes the layout.
     */
    private int pageType;

    public Public_market_fragment() {
    }

    public Public_market_fragment(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_public_market;
    }

    @Override
    public void initView() {
        if (pageType == 2) {
            // The top padding is notchHeight when that value is nonzero, and otherwise 20dp. Any
            // other page type keeps the layout's own padding.
            topBar.setPadding(0, notchHeight != 0 ? notchHeight : ImageUtil.dp2px(activity, 20), 0, 0);
        }
        topBar.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The check stops a second MarketFragment from being added when initView runs again while
        // the child manager still holds one. commitAllowingStateLoss lets the add go through even
        // after the state was saved.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_public_market_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_public_market_container, new MarketFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
