/*
 * Shows a single image: initView loads a fixed remote image into the bound iv view through
 * MyGlide, without a target size.
 */
package com.syravan.module.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.utils.MyGlide;

public class TestActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void initView() {

        // The address is fixed in code, so the screen always shows the same picture and does not
        // depend on any intent data.
        MyGlide.GlideImageNoSize(activity, "http://images.example/GetPic/gimages/cb7bdac9448c5e9f53ba8e08c497a029.jeg", iv);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Override
    public void onThemeChanged() {

    }
}
