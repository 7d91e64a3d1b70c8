/*
 * Activity that only gives BaseActivity its layout, activity_local_book_info; its view, data, info
 * and theme hooks are empty.
 */
package com.syravan.module.ui.localshell.localapp;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;

public class LocalBookInfoActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_local_book_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String str) {

    }

    @Override
    public void onThemeChanged() {

    }
}
