/*
 * Feedback form for the local mode. submit requires a description, then packs it with the contact
 * text and an empty images value into ReaderParams as JSON and sends it to Api.PostFaceBcakContent
 * with the base class's responseListener. initInfo thanks the user and closes the screen.
 */
package com.syravan.module.ui.localshell.localapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.constant.Api;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.MyToash;

/**
 * 本地模式的意见反馈：问题描述和联系方式
 */
public class LocalFeedBackActivity extends BaseActivity {

    private EditText contentEdit;
    private EditText mobileEdit;

    @Override
    public int initContentView() {
        usePublicBar = true;
        usePublicBack = true;
        return R.layout.activity_local_feedback;
    }

    @Override
    public void initView() {
        titleView.setText("意见反馈");
        contentEdit = findViewById(R.id.activity_local_feedback_content);
        mobileEdit = findViewById(R.id.activity_local_feedback_mobile);
        findViewById(R.id.activity_local_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so blank text is refused. The contact field is optional and is sent even when
        // empty.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToash.ToashError(activity, "请描述您遇到的问题");
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("content", content);
        params.putExtraParams("mobile", mobileEdit.getText().toString().trim());
        // Always sent empty, since this screen collects no pictures.
        params.putExtraParams("images", "");
        HttpUtils.getInstance().sendRequestRequestParams(activity, Api.PostFaceBcakContent, params.generateParamsJson(), responseListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {
        // json is not read; reaching this method is treated as success, and the screen closes.
        MyToash.ToashSuccess(activity, "提交成功，感谢您的反馈");
        finish();
    }
}
