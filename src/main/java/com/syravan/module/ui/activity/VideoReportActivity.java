/*
 * Lets the user report a video. initData fetches the reason list from "myvideo/getReport", and
 * initInfo turns each reason into a RadioButton that carries the reason id as its tag. submit
 * sends the checked reason, the video id and the trimmed note to "myvideo/setReport". mSubmitting
 * blocks repeat submits while a request is in flight.
 */
package com.syravan.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ToastUtil;

/**
 * 举报短视频：选择举报原因，可以补充说明
 */
public class VideoReportActivity extends BaseActivity {

    private String mVideoId;
    private RadioGroup mReasonGroup;
    private EditText mContent;
    private boolean mSubmitting;

    /**
     * The id travels in the "videoId" extra that initView reads back into mVideoId.
     */
    public static void forward(Context context, String videoId) {
        Intent intent = new Intent(context, VideoReportActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.report;
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        mVideoId = getIntent().getStringExtra("videoId");
        mReasonGroup = findViewById(R.id.report_reason_group);
        mContent = findViewById(R.id.report_content);
        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(this);
        HttpUtils.getInstance().sendRequestRequestParams(this, "myvideo/getReport", params.generateParamsJson(), responseListener);
    }

    /**
     * 举报原因列表，每一项有 id 和 name
     */
    @Override
    public void initInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONArray array = JSON.parseArray(json);
        // Clearing first keeps a repeated reply from doubling the buttons.
        mReasonGroup.removeAllViews();
        for (int i = 0; i < array.size(); i++) {
            JSONObject reason = array.getJSONObject(i);
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_report_reason, mReasonGroup, false);
            // Every button is inflated from the same layout and so shares one id; a fresh id per
            // button lets the RadioGroup tell them apart when tracking the checked one.
            button.setId(View.generateViewId());
            button.setText(reason.getString("name"));
            // The reason id rides on the tag and becomes the "type" parameter in submit.
            button.setTag(reason.getString("id"));
            mReasonGroup.addView(button);
        }
    }

    private void submit() {
        if (mSubmitting) {
            return;
        }
        // With nothing checked the group returns -1, the lookup finds no view, and the user is
        // asked to pick a reason.
        View checked = mReasonGroup.findViewById(mReasonGroup.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtil.show("请选择举报原因");
            return;
        }
        // Set before sending and cleared only by the error callback, so after a failure the user
        // can submit again, while a reply closes the screen.
        mSubmitting = true;
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("videoid", mVideoId);
        params.putExtraParams("type", (String) checked.getTag());
        params.putExtraParams("content", mContent.getText().toString().trim());
        HttpUtils.getInstance().sendRequestRequestParams(this, "myvideo/setReport", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                ToastUtil.show("举报成功");
                finish();
            }

            @Override
            public void onErrorResponse(String error) {
                mSubmitting = false;
            }
        });
    }

    @Override
    public void onThemeChanged() {
    }
}
