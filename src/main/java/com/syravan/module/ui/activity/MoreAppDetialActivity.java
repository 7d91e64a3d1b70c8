/*
 * Shows a detail screen whose top-bar title and image come from the launching Intent.
 * initContentView asks for immersive, translucent display before returning the layout id. initView
 * reads the "title" and "url" extras, and the data, info and theme hooks do nothing.
 */
package com.syravan.module.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.ui.utils.MyGlide;

public class MoreAppDetialActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView mIvImg;
    @Override
    public int initContentView() {
        mImmersive = true;
        mTranslucent=true;
        return R.layout.activity_more_app_detial;
    }

    @Override
    public void initView() {
        TextView public_sns_topbar_title=findViewById(R.id.public_sns_topbar_title);
        String title=getIntent().getStringExtra("title");
        public_sns_topbar_title.setText(title);
        String icon=getIntent().getStringExtra("url");
        // The image is loaded only for a non-empty url extra, so a missing or blank extra leaves
        // the bound image view untouched.
        if(!TextUtils.isEmpty(icon)){
            MyGlide.GlideImageNoSize(mContext,icon,mIvImg);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String response) {

    }

    @Override
    public void onThemeChanged() {

    }

}
