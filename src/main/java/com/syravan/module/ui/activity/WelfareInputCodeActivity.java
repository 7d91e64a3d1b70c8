/*
 * Shows a screen where the user types an invite code to claim a welfare reward. initData requests
 * "welfare/invite-code", and initInfo shows the "title" field of the JSON text it receives as the
 * description. The submit button is disabled while the edit box is empty, and the IsEmpty flag
 * tracks its current style. A click sends the code to "user/bind-invite-code". A reply with "info"
 * is stored in reward and closes the screen, and finish then posts a WelfareCodeRefresh event
 * carrying that reward.
 */
package com.syravan.module.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravan.module.R;
import com.syravan.module.base.BaseActivity;
import com.syravan.module.eventbus.WelfareCodeRefresh;
import com.syravan.module.net.HttpUtils;
import com.syravan.module.net.ReaderParams;
import com.syravan.module.ui.utils.ColorsUtil;
import com.syravan.module.ui.utils.ImageUtil;
import com.syravan.module.ui.utils.MyShape;
import com.syravan.module.ui.utils.StatusBarUtil;
import com.syravan.module.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利-输入邀请码
 */
@SuppressLint("NonConstantResourceId")
public class WelfareInputCodeActivity extends BaseActivity {

    @BindView(R.id.activity_welfare_input_code_layout)
    LinearLayout layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.welfare_input_code_edit)
    EditText editText;

    @BindView(R.id.welfare_input_code_btn)
    TextView button;

    @BindView(R.id.activity_welfare_input_code_des)
    TextView activity_welfare_input_code_des;

    /**
     * Starts false, so the first setBtnUI(true) from initView gets past the guard and applies the
     * disabled style.
     */
    private boolean IsEmpty;

    /**
     * Stays empty until a bind succeeds, so closing the screen without binding posts no event.
     */
    private String reward = "";

    private void setBtnUI(boolean isEmpty) {
        // The style is only rebuilt when emptiness flips. For example, typing "a" then "ab"
        // restyles once, at "a".
        if (IsEmpty == isEmpty) {
            return;
        }
        IsEmpty = isEmpty;
        if (isEmpty) {
            button.setEnabled(false);
            button.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
            // The disabled background uses the app theme colour, which is why onThemeChanged
            // repaints it.
            button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
            return;
        }
        button.setEnabled(true);
        button.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // The enabled style is a fixed orange gradient with corners of 30dp converted to pixels,
        // so it does not depend on the theme.
        button.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"),
                ImageUtil.dp2px(activity, 30.0F), 0));
    }

    @Override
    public void finish() {
        // The event goes out on any close path (back button, bind success), but only after a
        // reward was received.
        if (!TextUtils.isEmpty(reward)) {
            EventBus.getDefault().post(new WelfareCodeRefresh(reward));
        }
        super.finish();
    }

    @Override
    public int initContentView() {
        showTitleBar = true;
        showBackButton = true;
        titleRes = R.string.WelfareInputCodeActivity_title;
        return R.layout.activity_welfare_input_code;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // The same params object is built fresh for each request; the bind request uses its own
        // instance.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "welfare/invite-code", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String msg) {
        // Empty or malformed text is ignored, and the description keeps its layout text.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.has("title")) {
                    activity_welfare_input_code_des.setText(object.getString("title"));
                }
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void initView() {
        // This must run first so the button starts disabled before any text is typed.
        setBtnUI(true);

        editText.setBackground(MyShape.setMyshapeStroke(activity, 20, 0, ContextCompat.getColor(activity, R.color.gray_b0), ColorsUtil.getAppBackGroundColor(activity)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Clearing the box to "" disables the button, and any
                // character enables it.
                setBtnUI(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.welfare_input_code_btn)
    public void onCodeClick(View view) {
        String code = editText.getText().toString();
        // Returns early so no request is sent with an empty code, even if a click arrives.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/bind-invite-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JSONObject object = new JSONObject(msg);
                        if (object.has("info")) {
                            // Set before finish so that finish sees a non-empty reward and posts
                            // it. A reply without "info", bad JSON, or an error response leaves
                            // the screen open with nothing shown.
                            reward = object.getString("info");
                            finish();
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }

            @Override
            public void onErrorResponse(String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyThemeColors(activity);

        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));

        topBar.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));

        editText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Only the disabled state needs a new background, since the enabled gradient uses fixed
        // colours.
        if (!button.isEnabled()) {
            button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
        }
    }
}
